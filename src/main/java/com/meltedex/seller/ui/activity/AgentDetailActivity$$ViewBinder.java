/*
 * Binds each of the activity's fifteen view fields to the view with the matching id under the
 * given source, and returns an unbinder that later sets the same fields back to null. bind only
 * casts the target and hands off to bindViews, which looks each view up as required and casts it
 * to the field's declared type. The unbinder keeps the target until unbind runs once, which clears
 * the fields and drops its own reference.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class AgentDetailActivity$$ViewBinder<T extends AgentDetailActivity> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast to T checks against AgentDetailActivity, so any other target object fails here with
    // a ClassCastException.
    return bindViews(finder, (T) target, source);
  }

  protected Unbinder bindViews(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all fifteen views have
    // been found and cast.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field so that a missing or wrongly typed view can be
    // reported against it; the same pattern repeats for every field below.
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.header, "field '_Header'");
    target._Header = finder.castView(view, R.id.header, "field '_Header'");
    view = finder.findRequiredView(source, R.id.footer, "field '_Footer'");
    target._Footer = finder.castView(view, R.id.footer, "field '_Footer'");
    view = finder.findRequiredView(source, R.id.store_list_line_friend, "field 'store_list_line_friend'");
    target.store_list_line_friend = finder.castView(view, R.id.store_list_line_friend, "field 'store_list_line_friend'");
    view = finder.findRequiredView(source, R.id.detail_addr, "field 'detailAddr'");
    target.detailAddr = finder.castView(view, R.id.detail_addr, "field 'detailAddr'");
    view = finder.findRequiredView(source, R.id.detail_mobile, "field 'detailMobile'");
    target.detailMobile = finder.castView(view, R.id.detail_mobile, "field 'detailMobile'");
    view = finder.findRequiredView(source, R.id.detail_phone, "field 'detailPhone'");
    target.detailPhone = finder.castView(view, R.id.detail_phone, "field 'detailPhone'");
    view = finder.findRequiredView(source, R.id.detail_area, "field 'detailArea'");
    target.detailArea = finder.castView(view, R.id.detail_area, "field 'detailArea'");
    view = finder.findRequiredView(source, R.id.lay_tag, "field 'layTag'");
    target.layTag = finder.castView(view, R.id.lay_tag, "field 'layTag'");
    view = finder.findRequiredView(source, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    target.tagFlowLayout = finder.castView(view, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    view = finder.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.lineOne = finder.castView(view, R.id.line_one, "field 'lineOne'");
    view = finder.findRequiredView(source, R.id.detail_time, "field 'detailTime'");
    target.detailTime = finder.castView(view, R.id.detail_time, "field 'detailTime'");
    view = finder.findRequiredView(source, R.id.detail_sale, "field 'detailSale'");
    target.detailSale = finder.castView(view, R.id.detail_sale, "field 'detailSale'");
    view = finder.findRequiredView(source, R.id.detail_detail, "field 'detailDetail'");
    target.detailDetail = finder.castView(view, R.id.detail_detail, "field 'detailDetail'");
    view = finder.findRequiredView(source, R.id.lay_body, "field 'layBody'");
    target.layBody = finder.castView(view, R.id.lay_body, "field 'layBody'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can supply its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class ActivityUnbinder<T extends AgentDetailActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly the fifteen fields that bindViews assigns, so the activity no longer holds
     * any of those views.
     */
    protected void clearViews(T target) {
        target._TitleBar = null;
        target._Header = null;
        target._Footer = null;
        target.store_list_line_friend = null;
        target.detailAddr = null;
        target.detailMobile = null;
        target.detailPhone = null;
        target.detailArea = null;
        target.layTag = null;
        target.tagFlowLayout = null;
        target.lineOne = null;
        target.detailTime = null;
        target.detailSale = null;
        target.detailDetail = null;
        target.layBody = null;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference is what arms the guard above for any later call.
      target = null;
    }
  }
}
