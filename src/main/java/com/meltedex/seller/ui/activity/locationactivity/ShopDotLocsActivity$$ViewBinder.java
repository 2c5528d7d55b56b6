/*
 * Binds three views of a ShopDotLocsActivity by id into its fields and returns an Unbinder that
 * sets them back to null. bind delegates to bindViews, which looks up each required view, casts it
 * to the field's type and assigns it. The quoted field names appear in the error raised when a
 * view is missing.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class ShopDotLocsActivity$$ViewBinder<T extends com.meltedex.seller.ui.activity.locationactivity.ShopDotLocsActivity> implements ViewBinder<T> {
  public Unbinder bindViews(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBarTwo'");
    target._TitleBarTwo = finder.castView(view, R.id.title_bar, "field '_TitleBarTwo'");
    view = finder.findRequiredView(source, R.id.location_iv, "field '_LocationIv'");
    target._LocationIv = finder.castView(view, R.id.location_iv, "field '_LocationIv'");
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }

  protected static class ViewUnbinder<T extends com.meltedex.seller.ui.activity.locationactivity.ShopDotLocsActivity> implements Unbinder  {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target.mMapView = null;
      target._TitleBarTwo = null;
      target._LocationIv = null;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
