/*
 * Binds the title bar of a BaseMapActivity into its _TitleBar field and returns an Unbinder that
 * sets that field back to null. bind casts the untyped target and forwards to bindViews. bindViews
 * creates the unbinder first through the overridable createUnbinder, then finds and casts the
 * required view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class BaseMapActivity$$ViewBinder<T extends BaseMapActivity> implements ViewBinder {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    
    return viewBinding;
  }

  protected BaseMapActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends BaseMapActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearBinding(T target) {
      target._TitleBar = null;
    }

    @Override
    public final void unbind() {
      // Each unbinder clears its target once; after target is nulled below, a repeat call fails
      // here.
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
