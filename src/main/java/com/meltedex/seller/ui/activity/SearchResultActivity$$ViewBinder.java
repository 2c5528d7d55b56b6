/*
 * Attaches the title bar of a SearchResultActivity layout to its field and returns an Unbinder
 * that sets it back to null. The view is found with findRequiredView and converted with castView,
 * so a missing id fails during bind. A second unbind throws, because the unbinder drops its target
 * after the first.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

	protected static class ViewUnbinder<T extends SearchResultActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target._TitleBar = null;
    }
  }
}
