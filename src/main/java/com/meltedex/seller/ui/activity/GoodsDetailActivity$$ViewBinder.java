/*
 * Looks up each view of the goods detail screen by resource id in a source object and stores it
 * into the matching field of a GoodsDetailActivity. bind walks the ids one by one and returns a
 * ViewUnbinder that remembers the activity. A later unbind clears the same fields again. The
 * unbinder accepts only one unbind call, so binding and unbinding must happen in that order, once
 * each.
 */
package com.meltedex.seller.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.AdsViewPager;
import com.torverio.utils.observablescroll.ObservableScrollView;

/**
 * Implements the Butter Knife ViewBinder contract for GoodsDetailActivity and its subclasses, so
 * the same lookups serve any activity that extends it.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.meltedex.seller.ui.activity.GoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but handed out only at the end, so if one lookup
    // fails the caller never gets an unbinder for a half-bound target.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines follows one pattern: findRequiredView fails when the id is missing from
    // source, and castView converts the view to the field's declared type. The quoted text names
    // the field so that a failure message points at it.
    view = finder.findRequiredView(source, R.id.nav_back, "field '_NavBack'");
    target._NavBack = finder.castView(view, R.id.nav_back, "field '_NavBack'");
    view = finder.findRequiredView(source, R.id.nav_title, "field '_NavTitle'");
    target._NavTitle = finder.castView(view, R.id.nav_title, "field '_NavTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field '_TvGoodsPrice'");
    target._TvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field '_TvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.head_layout, "field '_HeadLayout'");
    target._HeadLayout = finder.castView(view, R.id.head_layout, "field '_HeadLayout'");
    view = finder.findRequiredView(source, R.id.lay_head_wrapper, "field '_LayHeadWrapper'");
    target._LayHeadWrapper = finder.castView(view, R.id.lay_head_wrapper, "field '_LayHeadWrapper'");
    // The id nested_scroll fills the field observableScrollView, so the field name and the id do
    // not match here; the description string follows the field.
    view = finder.findRequiredView(source, R.id.nested_scroll, "field 'observableScrollView'");
    target.observableScrollView = finder.castView(view, R.id.nested_scroll, "field 'observableScrollView'");
    view = finder.findRequiredView(source, R.id.lay_goods_price, "field 'layGoodsPrice'");
    target.layGoodsPrice = finder.castView(view, R.id.lay_goods_price, "field 'layGoodsPrice'");
    view = finder.findRequiredView(source, R.id.lay_share, "field 'layShare'");
    target.layShare = finder.castView(view, R.id.lay_share, "field 'layShare'");
    view = finder.findRequiredView(source, R.id.slideshowView, "field 'slideshowView'");
    target.slideshowView = finder.castView(view, R.id.slideshowView, "field 'slideshowView'");
    view = finder.findRequiredView(source, R.id.product_detail_goodname, "field 'productDetailGoodname'");
    target.productDetailGoodname = finder.castView(view, R.id.product_detail_goodname, "field 'productDetailGoodname'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.product_detail_name, "field 'productDetailName'");
    target.productDetailName = finder.castView(view, R.id.product_detail_name, "field 'productDetailName'");
    view = finder.findRequiredView(source, R.id.product_detail_addr, "field 'productDetailAddr'");
    target.productDetailAddr = finder.castView(view, R.id.product_detail_addr, "field 'productDetailAddr'");
    view = finder.findRequiredView(source, R.id.tv_item_val_0, "field 'tvItemVal0'");
    target.tvItemVal0 = finder.castView(view, R.id.tv_item_val_0, "field 'tvItemVal0'");
    view = finder.findRequiredView(source, R.id.tv_item_val_1, "field 'tvItemVal1'");
    target.tvItemVal1 = finder.castView(view, R.id.tv_item_val_1, "field 'tvItemVal1'");
    view = finder.findRequiredView(source, R.id.tv_item_val_2, "field 'tvItemVal2'");
    target.tvItemVal2 = finder.castView(view, R.id.tv_item_val_2, "field 'tvItemVal2'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.product_detail_like, "field 'productDetailLike'");
    target.productDetailLike = finder.castView(view, R.id.product_detail_like, "field 'productDetailLike'");
    view = finder.findRequiredView(source, R.id.product_detail_edit, "field 'productDetailEdit'");
    target.productDetailEdit = finder.castView(view, R.id.product_detail_edit, "field 'productDetailEdit'");
    view = finder.findRequiredView(source, R.id.cb_collect, "field 'cbCollect'");
    target.cbCollect = finder.castView(view, R.id.cb_collect, "field 'cbCollect'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    // web_detail is bound like any other view; it becomes the WebView that holds the goods body
    // HTML on the first tab.
    view = finder.findRequiredView(source, R.id.web_detail, "field '_WebDetail'");
    target._WebDetail = finder.castView(view, R.id.web_detail, "field '_WebDetail'");
    view = finder.findRequiredView(source, R.id.product_detail_color, "field 'productDetailColor'");
    target.productDetailColor = finder.castView(view, R.id.product_detail_color, "field 'productDetailColor'");
    view = finder.findRequiredView(source, R.id.product_detail_quality, "field 'productDetailQuality'");
    target.productDetailQuality = finder.castView(view, R.id.product_detail_quality, "field 'productDetailQuality'");
    view = finder.findRequiredView(source, R.id.product_detail_size, "field 'productDetailSize'");
    target.productDetailSize = finder.castView(view, R.id.product_detail_size, "field 'productDetailSize'");
    // lay_detail is the last lookup; a new field must be added both here and in releaseViews, or
    // unbind would leave it set.
    view = finder.findRequiredView(source, R.id.lay_detail, "field 'layDetail'");
    target.layDetail = finder.castView(view, R.id.lay_detail, "field 'layDetail'");
    return unbinder;
  }

  /**
   * Protected hook that supplies the unbinder; a subclass can return its own ViewUnbinder subclass
   * to release extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Keeps the bound activity until unbind runs, then drops it, so one instance can release its
   * views exactly once.
   */
  protected static class ViewUnbinder<T extends com.meltedex.seller.ui.activity.GoodsDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Sets to null every field that bind assigned, in the same order, so the activity stops
     * holding its views after unbind.
     */
    protected void releaseViews(T target) {
      target._NavBack = null;
      target._NavTitle = null;
      target._TvGoodsPrice = null;
      target._HeadLayout = null;
      target._LayHeadWrapper = null;
      target.observableScrollView = null;
      target.layGoodsPrice = null;
      target.layShare = null;
      target.slideshowView = null;
      target.productDetailGoodname = null;
      target.tvShare = null;
      target.textView = null;
      target.imgAvatar = null;
      target.productDetailName = null;
      target.productDetailAddr = null;
      target.tvItemVal0 = null;
      target.tvItemVal1 = null;
      target.tvItemVal2 = null;
      target.textView6 = null;
      target.productDetailLike = null;
      target.productDetailEdit = null;
      target.cbCollect = null;
      target.tabLayout = null;
      target._WebDetail = null;
      target.productDetailColor = null;
      target.productDetailQuality = null;
      target.productDetailSize = null;
      target.layDetail = null;
    }

    @Override
    public final void unbind() {
      // A second unbind, or one after the target was dropped, throws IllegalStateException instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing the reference after releasing marks this unbinder as used and lets the activity
      // be collected.
      target = null;
    }
  }
}
