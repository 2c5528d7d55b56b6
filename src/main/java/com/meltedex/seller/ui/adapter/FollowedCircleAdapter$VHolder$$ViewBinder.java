/*
 * Finds a followed-circle row's image, title and container views by id, casts them to ImageView,
 * TextView and RelativeLayout, and stores them in _Img, _TvTitle and _ItemView of a
 * FollowedCircleAdapter.VHolder. bind accepts an untyped target and forwards it to bindViews,
 * which builds the unbinder through createUnbinder before looking up any view. That unbinder keeps
 * the target only until its one permitted unbind call, which nulls all three fields.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class FollowedCircleAdapter$VHolder$$ViewBinder<T extends FollowedCircleAdapter.VHolder> implements butterknife.internal.ViewBinder {
  public Unbinder bindViews(butterknife.internal.Finder finder, T target, Object source) {
    FollowedCircleVHolderUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.img, "field '_Img'"), R.id.img, "field '_Img'");
    target._Img = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'"), R.id.tv_title, "field '_TvTitle'");
    target._TvTitle = (TextView) view;
    // The container follows the same required-view rule as the other two views, so a row layout
    // without item_view fails here.
    view = finder.castView(finder.findRequiredView(source, R.id.item_view, "field '_ItemView'"), R.id.item_view, "field '_ItemView'");
    target._ItemView = (RelativeLayout) view;
    return unbinder;
  }

  protected FollowedCircleVHolderUnbinder<T> createUnbinder(T target) {
    return new FollowedCircleVHolderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class FollowedCircleVHolderUnbinder<T extends FollowedCircleAdapter.VHolder> implements Unbinder {
    private T target;

    protected FollowedCircleVHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target._Img = null;
      target._TvTitle = null;
      target._ItemView = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
