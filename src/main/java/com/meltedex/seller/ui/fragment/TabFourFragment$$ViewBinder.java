/*
 * Binds the tab strip and view pager of a TabFourFragment and returns an unbinder that clears
 * both. bind casts the target and delegates to bindViews. bindViews creates the unbinder first,
 * then resolves viewpagertab before viewpager, so a missing tab strip stops binding before the
 * pager is looked up. unbind nulls both fields and drops the target, so the unbinder can be used
 * once.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class TabFourFragment$$ViewBinder<T extends TabFourFragment> implements ViewBinder {
  public Unbinder bindViews(final Finder finder, final T target, final Object source) {
    TabFourUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the finder's error when the id is missing.
    view = finder.findRequiredView(source, R.id.viewpagertab, "field '_Viewpagertab'");
    target._Viewpagertab = finder.castView(view, R.id.viewpagertab, "field '_Viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field '_Viewpager'");
    target._Viewpager = finder.castView(view, R.id.viewpager, "field '_Viewpager'");
    return unbinder;
  }

  protected TabFourUnbinder<T> createUnbinder(T target) {
    return new TabFourUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // The cast is unchecked, so a target of another type fails with a ClassCastException when
    // bindViews is entered.
    return bindViews(finder, (T) target, source);
  }

  /**
   * Simple Unbinder that nulls out all views.
   */
  protected static class TabFourUnbinder<T extends TabFourFragment> implements Unbinder {
    private T target;

    protected TabFourUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target._Viewpagertab = null;
      target._Viewpager = null;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws because the target was already cleared.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      target = null;
    }
  }
}
