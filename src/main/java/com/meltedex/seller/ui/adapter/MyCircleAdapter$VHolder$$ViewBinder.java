/*
 * Connects a MyCircleAdapter.VHolder to the views of its row layout, and later disconnects it.
 * bind finds each of the sixteen view ids under the source, casts each view to its field's type
 * and stores it in the holder. It returns an unbinder that it makes before any lookup. Calling
 * unbind on that unbinder nulls the same sixteen fields, and it may run only once.
 */
package com.meltedex.seller.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

/**
 * The type bound lets this binder fill any subclass of VHolder. The fields it assigns are
 * package-private in VHolder, so this class has to stay in the same package.
 */
public class MyCircleAdapter$VHolder$$ViewBinder<T extends MyCircleAdapter.VHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder _target = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the layout lacks the id.
    // castView fails the same way when the view is not of the field's type. So a renamed id or a
    // changed view type shows up here, when the row is bound.
    target._Img = finder.castView(finder.findRequiredView(source, R.id.img, "field '_Img'"), R.id.img, "field '_Img'");
    target._LayTop = finder.castView(finder.findRequiredView(source, R.id.lay_top, "field '_LayTop'"), R.id.lay_top, "field '_LayTop'");
    target._TvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'"), R.id.tv_title, "field '_TvTitle'");
    target._TvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field '_TvDesc'"), R.id.tv_desc, "field '_TvDesc'");
    target._TvContentOne = finder.castView(finder.findRequiredView(source, R.id.tv_content_one, "field '_TvContentOne'"), R.id.tv_content_one, "field '_TvContentOne'");
    target._IRecyclerView = finder.castView(finder.findRequiredView(source, R.id.iRecyclerView, "field '_IRecyclerView'"), R.id.iRecyclerView, "field '_IRecyclerView'");
    target._TvContentTwo = finder.castView(finder.findRequiredView(source, R.id.tv_content_two, "field '_TvContentTwo'"), R.id.tv_content_two, "field '_TvContentTwo'");
    target._IRecyclerViewTwo = finder.castView(finder.findRequiredView(source, R.id.iRecyclerView_two, "field '_IRecyclerViewTwo'"), R.id.iRecyclerView_two, "field '_IRecyclerViewTwo'");
    target._BtnMore = finder.castView(finder.findRequiredView(source, R.id.btn_more, "field '_BtnMore'"), R.id.btn_more, "field '_BtnMore'");
    target._LayMore = finder.castView(finder.findRequiredView(source, R.id.lay_more, "field '_LayMore'"), R.id.lay_more, "field '_LayMore'");
    target._ImgLinkOne = finder.castView(finder.findRequiredView(source, R.id.img_link_one, "field '_ImgLinkOne'"), R.id.img_link_one, "field '_ImgLinkOne'");
    target._TvLineOne = finder.castView(finder.findRequiredView(source, R.id.tv_line_one, "field '_TvLineOne'"), R.id.tv_line_one, "field '_TvLineOne'");
    target._LayLinkOne = finder.castView(finder.findRequiredView(source, R.id.lay_link_one, "field '_LayLinkOne'"), R.id.lay_link_one, "field '_LayLinkOne'");
    target._ImgLinkTwo = finder.castView(finder.findRequiredView(source, R.id.img_link_two, "field '_ImgLinkTwo'"), R.id.img_link_two, "field '_ImgLinkTwo'");
    target._TvLineTwo = finder.castView(finder.findRequiredView(source, R.id.tv_line_two, "field '_TvLineTwo'"), R.id.tv_line_two, "field '_TvLineTwo'");
    target._LayLinkTwo = finder.castView(finder.findRequiredView(source, R.id.lay_link_two, "field '_LayLinkTwo'"), R.id.lay_link_two, "field '_LayLinkTwo'");
    return _target;
  }

  /**
   * Subclasses can return their own unbinder here, and override the protected clearViews to clear
   * extra fields as well.
   */
  protected CircleViewUnbinder<T> createUnbinder(T target) {
    return new CircleViewUnbinder<>(target);
  }

  protected static class CircleViewUnbinder<T extends MyCircleAdapter.VHolder> implements Unbinder {
    private T target;

    protected CircleViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of passing quietly. target is set to null only after every
      // field has been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * This has to list the same fields that bind assigns. A field left out here keeps its view
     * after unbind.
     */
    protected void clearViews(T target) {
      target._Img = null;
      target._LayTop = null;
      target._TvTitle = null;
      target._TvDesc = null;
      target._TvContentOne = null;
      target._IRecyclerView = null;
      target._TvContentTwo = null;
      target._IRecyclerViewTwo = null;
      target._BtnMore = null;
      target._LayMore = null;
      target._ImgLinkOne = null;
      target._TvLineOne = null;
      target._LayLinkOne = null;
      target._ImgLinkTwo = null;
      target._TvLineTwo = null;
      target._LayLinkTwo = null;
    }
  }
}
