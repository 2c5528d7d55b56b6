/*
 * Connects the two layout views of a TabStoreFragment to its fields and clears them again later.
 * bind casts the untyped target and hands off to bindViews, which creates the unbinder first,
 * looks up each view by id, and returns that unbinder. Calling unbind on it releases the same two
 * fields.
 */
package com.meltedex.seller.ui.fragment;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class TabStoreFragment$$ViewBinder<T extends TabStoreFragment> implements butterknife.internal.ViewBinder {
  protected TabStoreUnbinder<T> createUnbinder(T target) {
    return new TabStoreUnbinder<>(target);
  }

  public Unbinder bindViews(butterknife.internal.Finder finder, T target, Object source) {
    TabStoreUnbinder<T> unbinder = createUnbinder(target);
    // The field description is passed so a missing view is reported by field name, and castView
    // then converts the found view to the field's declared type.
    target._TitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
    target.coordinatorLayout = finder.castView(finder.findRequiredView(source, R.id.coordinateorlayout, "field 'coordinatorLayout'"), R.id.coordinateorlayout, "field 'coordinatorLayout'");
    return unbinder;
  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class TabStoreUnbinder<T extends TabStoreFragment> implements Unbinder {
    private T target;

    protected TabStoreUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching the fragment again, because the first
      // call drops the target reference.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target._TitleBar = null;
      target.coordinatorLayout = null;
    }
  }
}
