/*
 * Binds the title bar, the two area lists and the reset button of a RaiseAreaSelectActivity, and
 * returns an unbinder that nulls those four fields. Each id is found in the source, cast to its
 * field type and assigned.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

// Generated code from Butter Knife. Do not modify!
public class RaiseAreaSelectActivity$$ViewBinder<T extends RaiseAreaSelectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups; it is only returned if all four succeed.
    ActivityUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = (TitleBarTwo) view;
    // Both lists are IRecyclerView instances taken from the layout by id.
    view = finder.castView((View) finder.findRequiredView(source, R.id.recycler_one, "field 'recyclerOne'"), R.id.recycler_one, "field 'recyclerOne'");
    target.recyclerOne = (IRecyclerView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.recycler_two, "field 'recyclerTwo'"), R.id.recycler_two, "field 'recyclerTwo'");
    target.recyclerTwo = (IRecyclerView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.btn_select_city, "field 'btnSelectCity'"), R.id.btn_select_city, "field 'btnSelectCity'");
    target.btnSelectCity = (Button) view;
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends RaiseAreaSelectActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is null after the first one.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind assigns.
     */
    protected void clearViews(T target) {
      target._TitleBar = null;
      target.recyclerOne = null;
      target.recyclerTwo = null;
      target.btnSelectCity = null;
    }
  }
}
