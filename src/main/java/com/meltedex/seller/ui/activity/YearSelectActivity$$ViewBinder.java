/*
 * Butter Knife view binder for YearSelectActivity: bindViews looks up the title bar and the
 * recycler view by id and stores them in the activity's fields, and the returned unbinder later
 * sets both fields back to null.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class YearSelectActivity$$ViewBinder<T extends YearSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, T target, Object source) {
    ViewsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source layout; the quoted string names
    // the field in that error.
    target._TitleBar = (TitleBarTwo) finder.castView(view = (View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
    target.iRecyclerView = (IRecyclerView) finder.castView(view = (View) finder.findRequiredView(source, R.id.iRecyclerView, "field 'iRecyclerView'"), R.id.iRecyclerView, "field 'iRecyclerView'");
    return unbinder;
  }

  protected ViewsUnbinder<T> createUnbinder(T target) {
    return new ViewsUnbinder<T>(target);
  }

  protected static class ViewsUnbinder<T extends YearSelectActivity> implements Unbinder {
    private T target;

    protected ViewsUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target._TitleBar = null;
      target.iRecyclerView = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first call.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(target);
      target = null;
    }
  }
}
