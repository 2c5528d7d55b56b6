/*
 * Binds a LocationActivity to its inflated layout. bindViews finds each view by resource ID, casts
 * it to the field's type, assigns it, and routes clicks on location_iv to reLocation. The returned
 * BindingUnbinder keeps the activity and that clicked view. The first unbind nulls every bound
 * field and detaches the listener, and a later call throws.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.meltedex.seller.R;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ViewBinder {
  /**
   * Each required lookup fails with an error quoting its description string when the layout lacks
   * that ID, so every ID here must be in the content view before binding. The one local view
   * variable is reused for each lookup in turn.
   */
  public Unbinder bindViews(Finder finder, T target, Object source) {
    BindingUnbinder<T> binding = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.search_et, "field '_SearchEt'");
    target._SearchEt = finder.castView(view, R.id.search_et, "field '_SearchEt'");
    view = finder.findRequiredView(source, R.id.location_iv, "field '_LocationIv' and method 'reLocation'");
    target._LocationIv = finder.castView(view, R.id.location_iv, "field '_LocationIv'");
    // Kept so releaseViews can remove this listener, because the anonymous listener holds target
    // and would keep the activity reachable from the view.
    binding.clickView = view;
    // The debouncing base class ignores a click that follows another too closely, so a quick
    // double tap runs reLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reLocation(v);
      }
    });
    view = finder.findRequiredView(source, R.id.near_address_list, "field '_NearAddressList'");
    target._NearAddressList = finder.castView(view, R.id.near_address_list, "field '_NearAddressList'");
    view = finder.findRequiredView(source, R.id.near_list_empty_ll, "field '_NearListEmptyLl'");
    target._NearListEmptyLl = finder.castView(view, R.id.near_list_empty_ll, "field '_NearListEmptyLl'");
    view = finder.findRequiredView(source, R.id.near_address_ll, "field '_NearAddressLl'");
    target._NearAddressLl = finder.castView(view, R.id.near_address_ll, "field '_NearAddressLl'");
    view = finder.findRequiredView(source, R.id.divider_line, "field '_DividerLine'");
    // No cast is needed because the field is a plain View.
    target._DividerLine = view;
    view = finder.findRequiredView(source, R.id.search_address_list_view, "field '_SearchAddressListView'");
    target._SearchAddressListView = finder.castView(view, R.id.search_address_list_view, "field '_SearchAddressListView'");
    view = finder.findRequiredView(source, R.id.search_empty_tv, "field '_SearchEmptyTv'");
    target._SearchEmptyTv = finder.castView(view, R.id.search_empty_tv, "field '_SearchEmptyTv'");
    view = finder.findRequiredView(source, R.id.search_ll, "field '_SearchLl'");
    target._SearchLl = finder.castView(view, R.id.search_ll, "field '_SearchLl'");
    view = finder.findRequiredView(source, R.id.img_back, "field '_ImgBack'");
    target._ImgBack = finder.castView(view, R.id.img_back, "field '_ImgBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'");
    target._TvTitle = finder.castView(view, R.id.tv_title, "field '_TvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field '_TvAction'");
    target._TvAction = finder.castView(view, R.id.tv_action, "field '_TvAction'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field '_TvCancel'");
    target._TvCancel = finder.castView(view, R.id.tv_cancel, "field '_TvCancel'");
    view = finder.findRequiredView(source, R.id.tv_loc, "");
    target._TvLoc = finder.castView(view, R.id.tv_loc, "");
    view = finder.findRequiredView(source, R.id.img_use_loc, "field '_ImgUseLoc'");
    target._ImgUseLoc = finder.castView(view, R.id.img_use_loc, "field '_ImgUseLoc'");
    view = finder.findRequiredView(source, R.id.edt_loc, "");
    target._EdtLoc = finder.castView(view, R.id.edt_loc, "");
    view = finder.findRequiredView(source, R.id.img_right, "field '_ImgRight'");
    target._ImgRight = finder.castView(view, R.id.img_right, "field '_ImgRight'");
    return binding;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder with more to release.
   */
  protected BindingUnbinder<T> createBinding(T target) {
    return new BindingUnbinder<T>(target);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The unchecked cast means a target that is not a LocationActivity fails with
    // ClassCastException here rather than binding anything.
    return bindViews(finder, (T) target, source);
  }

  protected static class BindingUnbinder<T extends LocationActivity> implements Unbinder {
    /**
     * Becomes null after unbind and doubles as the already-unbound marker.
     */
    private T target;

    View clickView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each field that bindViews set, so activity code that runs after unbinding must allow
     * for null views.
     */
    protected void releaseViews(T target) {
      target.mMapView = null;
      target._SearchEt = null;
      target._LocationIv = null;
      target._NearAddressList = null;
      target._NearListEmptyLl = null;
      target._NearAddressLl = null;
      target._DividerLine = null;
      target._SearchAddressListView = null;
      target._SearchEmptyTv = null;
      target._SearchLl = null;
      target._ImgBack = null;
      target._TvTitle = null;
      target._TvAction = null;
      target._TvCancel = null;
      target._TvLoc = null;
      target._ImgUseLoc = null;
      target._EdtLoc = null;
      target._ImgRight = null;

      // Depends on bindViews having set clickView.
      clickView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }

}
