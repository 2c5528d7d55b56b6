/*
 * Binds four views of a BasicWebActivity (progress bar, web view, title bar and refresh layout)
 * into its underscore-prefixed fields. Each one goes through findRequiredView and then castView.
 * bindViews returns an Unbinder that nulls all four. bind casts the untyped target and forwards to
 * bindViews, and the unbinder is created first by the overridable createUnbinder. A binding can be
 * cleared once; a second unbind throws because the target reference is gone.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class BasicWebActivity$$ViewBinder<T extends BasicWebActivity> implements ViewBinder {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    
    View view;
    view = finder.findRequiredView(source, R.id.web_progress, "field '_WebProgress'");
    target._WebProgress = finder.castView(view, R.id.web_progress, "field '_WebProgress'");
    
    view = finder.findRequiredView(source, R.id.pay_web, "field '_PayWeb'");
    target._PayWeb = finder.castView(view, R.id.pay_web, "field '_PayWeb'");
    
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    
    view = finder.findRequiredView(source, R.id.refresh_layout, "field '_RefreshLayout'");
    target._RefreshLayout = finder.castView(view, R.id.refresh_layout, "field '_RefreshLayout'");
    
    return viewBinding;
  }

  protected BasicWebActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends BasicWebActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the same four fields that bindViews sets, so a field added there must also be cleared
     * here.
     */
    protected void clearBinding(T target) {
      target._WebProgress = null;
      target._PayWeb = null;
      target._TitleBar = null;
      target._RefreshLayout = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBinding(target);
      target = null;
    }
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }
}
