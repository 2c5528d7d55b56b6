/*
 * Binds StoreDetailActivity's view fields to the inflated layout for ButterKnife, and clears them
 * again later. bind looks up each id in source, casts the view to the field's type and assigns it,
 * then returns a ClearableUnbinder that holds the activity. Calling unbind on that object nulls
 * the same fields. bind and clearViews each touch the same 26 fields, so a new bound field needs a
 * line in both places, or it stays unset or keeps its view after unbinding.
 */
package com.meltedex.seller.older.store.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

/**
 * The raw ClearableUnbinder types used in bind and createUnbinder are why the unchecked and
 * raw-type warnings are silenced.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but a failing lookup below aborts bind, so the
    // caller never receives it.
    ClearableUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id in source, failing with the quoted field description if the
    // layout lacks it. It then casts the view to the declared field type, so a view of another
    // type fails at castView.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_item_val_0, "field 'tvItemVal0'");
    target.tvItemVal0 = finder.castView(view, R.id.tv_item_val_0, "field 'tvItemVal0'");
    view = finder.findRequiredView(source, R.id.tv_item_val_1, "field 'tvItemVal1'");
    target.tvItemVal1 = finder.castView(view, R.id.tv_item_val_1, "field 'tvItemVal1'");
    view = finder.findRequiredView(source, R.id.tv_item_val_2, "field 'tvItemVal2'");
    target.tvItemVal2 = finder.castView(view, R.id.tv_item_val_2, "field 'tvItemVal2'");
    view = finder.findRequiredView(source, R.id.detail_addr, "field 'detailAddr'");
    target.detailAddr = finder.castView(view, R.id.detail_addr, "field 'detailAddr'");
    // detail_detail keeps its underscore name here and in clearViews, matching the activity field
    // exactly.
    view = finder.findRequiredView(source, R.id.detail_detail, "field 'detail_detail'");
    target.detail_detail = finder.castView(view, R.id.detail_detail, "field 'detail_detail'");
    view = finder.findRequiredView(source, R.id.detail_phone, "field 'detailPhone'");
    target.detailPhone = finder.castView(view, R.id.detail_phone, "field 'detailPhone'");
    view = finder.findRequiredView(source, R.id.detail_mobile, "field 'detailMobile'");
    target.detailMobile = finder.castView(view, R.id.detail_mobile, "field 'detailMobile'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.rv_like, "field 'rvLike'");
    target.rvLike = finder.castView(view, R.id.rv_like, "field 'rvLike'");
    view = finder.findRequiredView(source, R.id.img_goods_more, "field 'imgGoodsMore'");
    target.imgGoodsMore = finder.castView(view, R.id.img_goods_more, "field 'imgGoodsMore'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
    view = finder.findRequiredView(source, R.id.tv_is_has_more, "field 'tvIsHasMore'");
    target.tvIsHasMore = finder.castView(view, R.id.tv_is_has_more, "field 'tvIsHasMore'");
    view = finder.findRequiredView(source, R.id.tv_page_view, "field 'tvPageView'");
    target.tvPageView = finder.castView(view, R.id.tv_page_view, "field 'tvPageView'");
    view = finder.findRequiredView(source, R.id.lay_visitor, "field 'layVisitor'");
    target.layVisitor = finder.castView(view, R.id.lay_visitor, "field 'layVisitor'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.lay_body, "field 'layBody'");
    target.layBody = finder.castView(view, R.id.lay_body, "field 'layBody'");
    view = finder.findRequiredView(source, R.id.icontv_send, "field 'iconTvView'");
    target.iconTvView = finder.castView(view, R.id.icontv_send, "field 'iconTvView'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.ictv_retail, "field 'ictvRetail'");
    target.ictvRetail = finder.castView(view, R.id.ictv_retail, "field 'ictvRetail'");
    view = finder.findRequiredView(source, R.id.ictv_service, "field 'ictvService'");
    target.ictvService = finder.castView(view, R.id.ictv_service, "field 'ictvService'");
    view = finder.findRequiredView(source, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    target.tagFlowLayout = finder.castView(view, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    view = finder.findRequiredView(source, R.id.lay_tag, "field 'layTag'");
    target.layTag = finder.castView(view, R.id.lay_tag, "field 'layTag'");
    view = finder.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.lineOne = finder.castView(view, R.id.line_one, "field 'lineOne'");
    // The returned unbinder is the caller's only way to clear these fields later.
    return unbinder;
  }

  // This is protected so a subclass can return its own ClearableUnbinder whose clearViews clears
  // further fields.
  protected ClearableUnbinder<T> createUnbinder(T target) {
    return new ClearableUnbinder(target);
  }

  // Holds the bound activity until unbind. Being a static nested class, it keeps no reference to
  // the binder that created it.
  protected static class ClearableUnbinder<T extends StoreDetailActivity> implements Unbinder {
    private T target;

    protected ClearableUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears its views
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference after clearing means the unbinder no longer holds the activity.
      target = null;
    }

    /**
     * This must list every field assigned in bind. Order does not matter, because each line only
     * writes null.
     */
    protected void clearViews(T target) {
      target.titleBar = null;
      target.imgAvatar = null;
      target.tvItemVal0 = null;
      target.tvItemVal1 = null;
      target.tvItemVal2 = null;
      target.detailAddr = null;
      target.detail_detail = null;
      target.detailPhone = null;
      target.detailMobile = null;
      target.imageView2 = null;
      target.rvLike = null;
      target.imgGoodsMore = null;
      target.rvGoods = null;
      target.tvIsHasMore = null;
      target.tvPageView = null;
      target.layVisitor = null;
      target.imgMore = null;
      target.layout = null;
      target.layBody = null;
      target.iconTvView = null;
      target.ratingbar = null;
      target.ictvRetail = null;
      target.ictvService = null;
      target.tagFlowLayout = null;
      target.layTag = null;
      target.lineOne = null;
    }
  }
}
