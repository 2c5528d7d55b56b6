/*
 * Binds the search title bar of a GoodsContentFragment from a layout source and returns an
 * unbinder that clears it again. bind casts the target and delegates to bindViews. bindViews
 * creates the unbinder first, then looks up the required view by id and casts it into the
 * fragment's field. The unbinder holds the target until unbind, which nulls the field and drops
 * its reference, so it can be used only once.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class GoodsContentFragment$$ViewBinder<T extends GoodsContentFragment> implements ViewBinder {
  public Unbinder bindViews(final Finder finder, final T target, final Object source) {
    ContentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error the finder raises when the id is absent
    // from the source.
    view = finder.findRequiredView(source, R.id.search_title, "field 'searchTitleBar'");
    target.searchTitleBar = finder.castView(view, R.id.search_title, "field 'searchTitleBar'");
    return unbinder;
  }

  protected ContentUnbinder<T> createUnbinder(T target) {
    return new ContentUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // The cast is unchecked, so a target that is not a GoodsContentFragment fails with a
    // ClassCastException when bindViews is entered.
    return bindViews(finder, (T) target, source);
  }

  /**
   * Simple Unbinder that nulls out all views.
   */
  protected static class ContentUnbinder<T extends GoodsContentFragment> implements Unbinder {
    private T target;

    protected ContentUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.searchTitleBar = null;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the reference already dropped and throws instead of nulling the
      // fields again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      target = null;
    }
  }
}
