/*
 * Binds CollectsActivity's title bar, tab strip and view pager from the layout into its fields and
 * returns an unbinder that clears the same three fields once. bind casts the untyped target and
 * delegates to bindViews. Each lookup fails with the quoted field description if its id is absent
 * from the layout.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class CollectsActivity$$ViewBinder<T extends CollectsActivity> implements ViewBinder {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.viewpagertab, "field '_Viewpagertab'");
    target._Viewpagertab = finder.castView(view, R.id.viewpagertab, "field '_Viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field '_Viewpager'");
    target._Viewpager = finder.castView(view, R.id.viewpager, "field '_Viewpager'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected CollectsViewUnbinder<T> createUnbinder(T target) {
    return new CollectsViewUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }


  protected static class CollectsViewUnbinder<T extends CollectsActivity> implements Unbinder {
    private T target;

    protected CollectsViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Must mirror the fields assigned in bindViews so the activity drops every view reference.
     */
    protected void unbindViews(T target) {
      target._TitleBar = null;
      target._Viewpagertab = null;
      target._Viewpager = null;
    }
  }


}
