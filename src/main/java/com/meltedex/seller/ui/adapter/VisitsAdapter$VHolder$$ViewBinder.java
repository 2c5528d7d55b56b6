/*
 * Butter Knife view binder for VisitsAdapter.VHolder. bind looks up four required views in the
 * source by resource id, casts each to its field's type and stores it on the holder, then returns
 * an Unbinder that can later clear those fields. The quoted field names are the descriptions
 * Butter Knife reports when a view is missing or has the wrong type, so a layout lacking any of
 * the four ids fails during bind rather than at first use.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class VisitsAdapter$VHolder$$ViewBinder<T extends VisitsAdapter.VHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and keeps the target. createUnbinder is protected so
    // a subclass can return its own InnerUnbinder subclass.
    VisitsAdapter$VHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up and then cast under the same id and description, so an error names
    // the holder field that could not be filled.
    view = finder.findRequiredView(source, R.id.line_top, "field '_LineTop'");
    target._LineTop = finder.castView(view, R.id.line_top, "field '_LineTop'");
    view = finder.findRequiredView(source, R.id.tv_date, "field '_TvDate'");
    target._TvDate = finder.castView(view, R.id.tv_date, "field '_TvDate'");
    view = finder.findRequiredView(source, R.id.img, "field '_Img'");
    target._Img = finder.castView(view, R.id.img, "field '_Img'");
    view = finder.findRequiredView(source, R.id.tv_name, "field '_TvName'");
    target._TvName = finder.castView(view, R.id.tv_name, "field '_TvName'");
    return unbinder;
  }

  protected VisitsAdapter$VHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new VisitsAdapter$VHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VisitsAdapter.VHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once. The first call clears the fields and drops the target, and any later
      // call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears the same four fields that bind set, so the holder no longer refers to the row's
     * views. A subclass that binds more fields can override it to clear those as well.
     */
    protected void unbind(T target) {
      target._LineTop = null;
      target._TvDate = null;
      target._Img = null;
      target._TvName = null;
    }
  }
}
