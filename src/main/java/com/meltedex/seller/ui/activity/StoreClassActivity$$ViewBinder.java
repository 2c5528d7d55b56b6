/*
 * Binds the tag selection view and the title bar of the store class layout into
 * StoreClassActivity's fields, each found by id and cast to its widget type. bindViews creates the
 * unbinder before any lookup and returns it once both fields are set, and bind only forwards to
 * it. The unbinder keeps the activity until unbind nulls both fields and drops its reference;
 * after that, another unbind throws.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TagMultiSelectView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class StoreClassActivity$$ViewBinder<T extends StoreClassActivity> implements ViewBinder<T> {


  public Unbinder bindViews(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;

    // A missing id makes findRequiredView fail with a message naming the field, so the bad binding
    // is easy to find.
    view = (View) finder.findRequiredView(source, R.id.tag_flow_layout, "field '_TagFlowLayout'");
    target._TagFlowLayout = (TagMultiSelectView) finder.castView(view, R.id.tag_flow_layout, "field '_TagFlowLayout'");

    view = (View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = (TitleBarTwo) finder.castView(view, R.id.title_bar, "field '_TitleBar'");

    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return bindViews(finder, target, source);
  }

  protected static class ViewUnbinder<T extends StoreClassActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null every field that bindViews set, so the activity keeps no views from its layout
     * once unbound.
     */
    protected void clearViews(T target) {
      target._TagFlowLayout = null;
      target._TitleBar = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearViews(target);
        this.target = null;
      }
    }
  }
}
