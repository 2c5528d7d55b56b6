/*
 * Binds the title bar and recycler view fields of a RaiselistActivity (or a subclass) from a
 * source and returns an Unbinder that nulls those two fields. bind casts the target and hands off
 * to bindViews. A missing id makes findRequiredView fail.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class RaiselistActivity$$ViewBinder<T extends RaiselistActivity>
    implements ViewBinder {
  public Unbinder bindViews(final Finder finder, final T activity, Object source) {
    // Created before the lookups; it holds only the activity reference until unbind.
    RaiseListUnbinder unbinder = createUnbinder(activity);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    activity._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    activity.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    return unbinder;
  }

  protected RaiseListUnbinder<T> createUnbinder(T target) {
    return new RaiseListUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // T erases to RaiselistActivity, so a target of another type fails here with
    // ClassCastException.
    return bindViews(finder, (T)target, source);
  }

  protected static class RaiseListUnbinder<T extends RaiselistActivity> implements Unbinder {
    private T activity;

    protected RaiseListUnbinder(T target) {
      this.activity = target;
    }

    protected void clearViews(T target) {
        target._TitleBar = null;
        target.recyclerView = null;

    }

    @Override public final void unbind() {
      // Unbind works once; a second call throws because activity is set to null below.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(activity);
      activity = null;
    }
  }
}
