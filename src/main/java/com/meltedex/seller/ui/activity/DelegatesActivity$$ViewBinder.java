/*
 * Looks up the four views of a DelegatesActivity layout by resource id, casts each to its field's
 * type and stores it on the activity. It then returns a holder whose unbind() nulls those same
 * four fields. Each lookup uses findRequiredView, so the layout must contain all four ids. The
 * holder may be unbound once; a second call throws.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class DelegatesActivity$$ViewBinder<T extends DelegatesActivity> implements ViewBinder<T> {
  public Unbinder bindViews(Finder finder, T target, Object source) {
    // The holder is created before any lookup and keeps the target, so unbind can later clear
    // exactly the fields set here.
    BindingHolder bindingHolder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.edt_agency, "field '_EdtAgency'");
    target._EdtAgency = finder.castView(view, R.id.edt_agency, "field '_EdtAgency'");
    view = finder.findRequiredView(source, R.id.img_add, "field '_ImgAdd'");
    target._ImgAdd = finder.castView(view, R.id.img_add, "field '_ImgAdd'");
    view = finder.findRequiredView(source, R.id.tag_flow_layout, "field '_TagFlowLayout'");
    target._TagFlowLayout = finder.castView(view, R.id.tag_flow_layout, "field '_TagFlowLayout'");
    return bindingHolder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder,target,source);
  }

  protected static class BindingHolder<T extends DelegatesActivity> implements Unbinder {
    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target._TitleBar = null;
      target._EdtAgency = null;
      target._ImgAdd = null;
      target._TagFlowLayout = null;
    }

    @Override
    public final void unbind() {
      // The holder's target field is the cleared flag: it is nulled right after clearViews, so a
      // second unbind reaches this throw instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
