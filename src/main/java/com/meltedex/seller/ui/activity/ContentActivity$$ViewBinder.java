/*
 * Binds ContentActivity's only injected view, the title bar, and returns an unbinder that nulls it
 * once; bind casts the untyped target and delegates to bindViews.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class ContentActivity$$ViewBinder<T extends ContentActivity> implements ViewBinder {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A layout without title_bar makes this lookup fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    return unbinder;
  }

  protected ContentViewUnbinder<T> createUnbinder(T target) {
    return new ContentViewUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }


  protected static class ContentViewUnbinder<T extends ContentActivity> implements Unbinder {
    private T target;

    protected ContentViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target._TitleBar = null;
    }
  }


}
