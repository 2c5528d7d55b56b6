/*
 * Binds the title bar and content field of an EditStringActivity by resource id and returns a
 * holder whose unbind() nulls both fields again. Both views are required, so a layout missing
 * either id fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class EditStringActivity$$ViewBinder<T extends EditStringActivity> implements ViewBinder<T> {
  public Unbinder bindViews(Finder finder, T target, Object source) {
    BindingHolder bindingHolder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.edt_content, "field '_EdtContent'");
    target._EdtContent = finder.castView(view, R.id.edt_content, "field '_EdtContent'");
    return bindingHolder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder,target,source);
  }

  protected static class BindingHolder<T extends EditStringActivity> implements Unbinder {
    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target._TitleBar = null;
      target._EdtContent = null;
    }

    @Override
    public final void unbind() {
      // The holder's own target is nulled after clearing, which makes this check reject a second
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
