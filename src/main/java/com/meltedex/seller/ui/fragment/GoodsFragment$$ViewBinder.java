/*
 * Binds the scroll-to-top button and the search title bar of a GoodsFragment, and returns an
 * unbinder that clears both. bind casts the target and passes it to bindViews. bindViews creates
 * the unbinder first and then resolves the two required views in order, fab before search_title,
 * so a missing fab stops binding before the title bar is touched. The unbinder keeps the target
 * until unbind nulls both fields and drops it.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ViewBinder {
  public Unbinder bindViews(final Finder finder, final T target, final Object source) {
    GoodsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error the finder raises if this id is absent.
    view = finder.findRequiredView(source, R.id.fab, "field '_Fab'");
    target._Fab = finder.castView(view, R.id.fab, "field '_Fab'");
    view = finder.findRequiredView(source, R.id.search_title, "field 'searchTitleBar'");
    target.searchTitleBar = finder.castView(view, R.id.search_title, "field 'searchTitleBar'");
    return unbinder;
  }

  protected GoodsUnbinder<T> createUnbinder(T target) {
    return new GoodsUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // The cast is unchecked, so a wrong target type fails with a ClassCastException when bindViews
    // is entered.
    return bindViews(finder, (T) target, source);
  }

  /**
   * Simple Unbinder that nulls out all views.
   */
  protected static class GoodsUnbinder<T extends GoodsFragment> implements Unbinder {
    private T target;

    protected GoodsUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target._Fab = null;
      target.searchTitleBar = null;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws here, because the reference was already dropped by the
      // first call.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      target = null;
    }
  }
}
