/*
 * Binds the four views of a goods row, two images and two texts, to _Img, _ImgSpecial, _TvTitle
 * and _TvPageView on a GoodsAdapter.VHolder, looking each one up by id and casting it. bind
 * forwards an untyped target to bindViews. bindViews creates the unbinder through createUnbinder
 * first and returns it once every field is set. Calling unbind on that object nulls the four
 * fields and drops the target, and any later call throws.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class GoodsAdapter$VHolder$$ViewBinder<T extends GoodsAdapter.VHolder> implements butterknife.internal.ViewBinder {
  public Unbinder bindViews(butterknife.internal.Finder finder, T target, Object source) {
    GoodsVHolderUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if its id is missing from the source, and the field name is given in the
    // failure.
    view = finder.castView(finder.findRequiredView(source, R.id.img, "field '_Img'"), R.id.img, "field '_Img'");
    target._Img = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.img_special, "field '_ImgSpecial'"), R.id.img_special, "field '_ImgSpecial'");
    target._ImgSpecial = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'"), R.id.tv_title, "field '_TvTitle'");
    target._TvTitle = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_page_view, "field '_TvPageView'"), R.id.tv_page_view, "field '_TvPageView'");
    target._TvPageView = (TextView) view;
    return unbinder;
  }

  protected GoodsVHolderUnbinder<T> createUnbinder(T target) {
    return new GoodsVHolderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class GoodsVHolderUnbinder<T extends GoodsAdapter.VHolder> implements Unbinder {
    private T target;

    protected GoodsVHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target._Img = null;
      target._ImgSpecial = null;
      target._TvTitle = null;
      target._TvPageView = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
