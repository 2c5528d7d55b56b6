/*
 * Binds the search bar of a StoreFragment and returns an unbinder that clears it. The view is
 * looked up by the search_bar id, not search_title, and is stored in the searchTitleBar field.
 * bind casts the target and delegates to bindViews, which creates the unbinder before the lookup.
 * unbind nulls the field and drops the target, so calling it again throws.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class StoreFragment$$ViewBinder<T extends StoreFragment> implements ViewBinder {
  public Unbinder bindViews(final Finder finder, final T target, final Object source) {
    StoreUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The finder reports a missing id using this field description.
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchTitleBar'");
    target.searchTitleBar = finder.castView(view, R.id.search_bar, "field 'searchTitleBar'");
    return unbinder;
  }

  protected StoreUnbinder<T> createUnbinder(T target) {
    return new StoreUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // The cast is unchecked, so a target of the wrong type fails with a ClassCastException on
    // entry to bindViews.
    return bindViews(finder, (T) target, source);
  }

  /**
   * Simple Unbinder that nulls out all views.
   */
  protected static class StoreUnbinder<T extends StoreFragment> implements Unbinder {
    private T target;

    protected StoreUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.searchTitleBar = null;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      // Dropping the reference makes this unbinder single-use.
      target = null;
    }
  }
}
