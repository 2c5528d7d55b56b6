/*
 * Binds MineCircleActivity's title bar from R.id.title_bar into its _TitleBar field and returns an
 * Unbinder that clears it. A missing view, or one that is not a TitleBarTwo, throws at bind time,
 * and unbind may run only once.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class MineCircleActivity$$ViewBinder<T extends MineCircleActivity> implements ViewBinder {
  public Unbinder doBind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = (View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = (TitleBarTwo) finder.castView(view, R.id.title_bar, "field '_TitleBar'");

    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return doBind(finder, (T) (MineCircleActivity) target, source);
  }

  /**
   * Holds the activity until unbind nulls _TitleBar and drops the reference; a second unbind
   * throws.
   */
  protected static class ViewUnbinder<T extends MineCircleActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target._TitleBar = null;
    }
  }
}
