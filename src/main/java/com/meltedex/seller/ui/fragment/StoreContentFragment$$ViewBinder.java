/*
 * Binds the sort tab bar and the scroll-to-top button of a StoreContentFragment, and returns an
 * unbinder that clears both. bind casts the target and delegates to bindViews. bindViews creates
 * the unbinder, then resolves tab_sort before fab, so a missing tab_sort stops binding before fab
 * is looked up. The unbinder holds the target until unbind nulls both fields and drops its
 * reference, so it can be used once.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class StoreContentFragment$$ViewBinder<T extends StoreContentFragment> implements ViewBinder {
  public Unbinder bindViews(final Finder finder, final T target, final Object source) {
    StoreContentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error the finder reports when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.tab_sort, "field '_TabSort'");
    target._TabSort = finder.castView(view, R.id.tab_sort, "field '_TabSort'");
    view = finder.findRequiredView(source, R.id.fab, "field '_Fab'");
    target._Fab = finder.castView(view, R.id.fab, "field '_Fab'");
    return unbinder;
  }

  protected StoreContentUnbinder<T> createUnbinder(T target) {
    return new StoreContentUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // The cast is unchecked, so a target of another type fails with a ClassCastException on entry
    // to bindViews.
    return bindViews(finder, (T) target, source);
  }

  /**
   * Simple Unbinder that nulls out all views.
   */
  protected static class StoreContentUnbinder<T extends StoreContentFragment> implements Unbinder {
    private T target;

    protected StoreContentUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target._TabSort = null;
      target._Fab = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first call already cleared the target.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      target = null;
    }
  }
}
