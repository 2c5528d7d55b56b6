/*
 * Connects a NewStoreAdapter.VHolder to the fourteen views of its store row, and later disconnects
 * it. bind finds each id under the source, casts the view to its field's type and stores it in the
 * holder. It returns an unbinder that nulls the same fourteen fields once, and throws if unbind is
 * called again.
 */
package com.meltedex.seller.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

/**
 * The fields it assigns are package-private in VHolder, so this binder has to stay in the same
 * package. Any subclass of VHolder can be filled.
 */
public class NewStoreAdapter$VHolder$$ViewBinder<T extends NewStoreAdapter.VHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder _target = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the layout lacks the id.
    // castView fails the same way when the view has the wrong type. So a layout change shows up
    // here, when the row is bound.
    target._TvEnter = finder.castView(finder.findRequiredView(source, R.id.tv_enter, "field '_TvEnter'"), R.id.tv_enter, "field '_TvEnter'");
    target._StoreListLineName = finder.castView(finder.findRequiredView(source, R.id.store_list_line_name, "field '_StoreListLineName'"), R.id.store_list_line_name, "field '_StoreListLineName'");
    target._StoreListLineVip = finder.castView(finder.findRequiredView(source, R.id.store_list_line_vip, "field '_StoreListLineVip'"), R.id.store_list_line_vip, "field '_StoreListLineVip'");
    target._StoreListLineFriend = finder.castView(finder.findRequiredView(source, R.id.store_list_line_friend, "field '_StoreListLineFriend'"), R.id.store_list_line_friend, "field '_StoreListLineFriend'");
    target._StoreListLineNum = finder.castView(finder.findRequiredView(source, R.id.store_list_line_num, "field '_StoreListLineNum'"), R.id.store_list_line_num, "field '_StoreListLineNum'");
    target._StoreListLineDistance = finder.castView(finder.findRequiredView(source, R.id.store_list_line_distance, "field '_StoreListLineDistance'"), R.id.store_list_line_distance, "field '_StoreListLineDistance'");
    target._LayRight = finder.castView(finder.findRequiredView(source, R.id.lay_right, "field '_LayRight'"), R.id.lay_right, "field '_LayRight'");
    target._LayTop = finder.castView(finder.findRequiredView(source, R.id.lay_top, "field '_LayTop'"), R.id.lay_top, "field '_LayTop'");
    target._TvBrief = finder.castView(finder.findRequiredView(source, R.id.tv_brief, "field '_TvBrief'"), R.id.tv_brief, "field '_TvBrief'");
    target._LayContainer = finder.castView(finder.findRequiredView(source, R.id.lay_container, "field '_LayContainer'"), R.id.lay_container, "field '_LayContainer'");
    target._BtnMore = finder.castView(finder.findRequiredView(source, R.id.btn_more, "field '_BtnMore'"), R.id.btn_more, "field '_BtnMore'");
    target._LaySc = finder.castView(finder.findRequiredView(source, R.id.lay_sc, "field '_LaySc'"), R.id.lay_sc, "field '_LaySc'");
    target._TvInfo = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field '_TvInfo'"), R.id.tv_info, "field '_TvInfo'");
    target._LayMore = finder.castView(finder.findRequiredView(source, R.id.lay_more, "field '_LayMore'"), R.id.lay_more, "field '_LayMore'");
    return _target;
  }

  /**
   * Subclasses can return their own unbinder here, and override clearViews to clear extra fields
   * as well.
   */
  protected StoreViewUnbinder<T> createUnbinder(T target) {
    return new StoreViewUnbinder<>(target);
  }

  protected static class StoreViewUnbinder<T extends NewStoreAdapter.VHolder> implements Unbinder {
    private T target;

    protected StoreViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. target is set to null only after the fields have been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * This has to list the same fields that bind assigns. A field left out keeps its view after
     * unbind.
     */
    protected void clearViews(T target) {
      target._TvEnter = null;
      target._StoreListLineName = null;
      target._StoreListLineVip = null;
      target._StoreListLineFriend = null;
      target._StoreListLineNum = null;
      target._StoreListLineDistance = null;
      target._LayRight = null;
      target._LayTop = null;
      target._TvBrief = null;
      target._LayContainer = null;
      target._BtnMore = null;
      target._LaySc = null;
      target._TvInfo = null;
      target._LayMore = null;
    }
  }
}
