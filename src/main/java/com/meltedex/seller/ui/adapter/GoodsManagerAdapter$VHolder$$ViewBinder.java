/*
 * Looks up a managed-goods cell's image, its name text and its tv_bg text view by id, casts them,
 * and assigns them to the matching fields of a GoodsManagerAdapter.VHolder. bind takes an untyped
 * target, casts it and calls bindViews. bindViews first builds the unbinder through createUnbinder
 * and returns it after the last field is set. The unbinder clears all three fields on its single
 * allowed unbind call, and a second call throws.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class GoodsManagerAdapter$VHolder$$ViewBinder<T extends GoodsManagerAdapter.VHolder> implements butterknife.internal.ViewBinder {
  public Unbinder bindViews(butterknife.internal.Finder finder, T target, Object source) {
    GoodsManagerVHolderUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.product_gridview_item_img, "field '_ProductGridviewItemImg'"), R.id.product_gridview_item_img, "field '_ProductGridviewItemImg'");
    target._ProductGridviewItemImg = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.product_gridview_item_text, "field '_ProductGridviewItemText'"), R.id.product_gridview_item_text, "field '_ProductGridviewItemText'");
    target._ProductGridviewItemText = (TextView) view;
    // tv_bg is required just as the image and name are, so a layout without it fails here with the
    // field name in the message.
    view = finder.castView(finder.findRequiredView(source, R.id.tv_bg, "field '_TvBg'"), R.id.tv_bg, "field '_TvBg'");
    target._TvBg = (TextView) view;
    return unbinder;
  }

  protected GoodsManagerVHolderUnbinder<T> createUnbinder(T target) {
    return new GoodsManagerVHolderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class GoodsManagerVHolderUnbinder<T extends GoodsManagerAdapter.VHolder> implements Unbinder {
    private T target;

    protected GoodsManagerVHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target._ProductGridviewItemImg = null;
      target._ProductGridviewItemText = null;
      target._TvBg = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
