/*
 * Binds the category-selection activity's single title bar field to the required view with id
 * title_bar. It returns an unbinder that nulls that field again. bind delegates to bindViews, and
 * unbind throws if called a second time.
 */
package com.meltedex.seller.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class GoodsCatSelectActivity$$ViewBinder<T extends GoodsCatSelectActivity> implements ViewBinder<T> {
  public Unbinder bindViews(final Finder finder, T activity, Object source) {
    GoodsCatSelectUnbinder<T> unbinder = createUnbinder(activity);

    activity._TitleBar = finder.<TitleBarTwo>castView(finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");

    return unbinder;
  }

  protected GoodsCatSelectUnbinder<T> createUnbinder(T activity) {
    return new GoodsCatSelectUnbinder<>(activity);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }

  protected static class GoodsCatSelectUnbinder<T extends GoodsCatSelectActivity> implements Unbinder {
    private T target;

    protected GoodsCatSelectUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must cover every field bindViews assigns, which here is only _TitleBar.
     */
    protected void clearFields(T target) {
      target._TitleBar = null;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, which turns any repeat call into an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
