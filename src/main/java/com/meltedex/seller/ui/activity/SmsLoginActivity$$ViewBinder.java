/*
 * Attaches the five views of a SmsLoginActivity layout to the activity's fields and returns an
 * Unbinder that sets them back to null. Every lookup uses findRequiredView and then castView, so a
 * missing id or a view of the wrong type fails while binding. The unbinder can be used once:
 * unbind clears all five fields and drops its target, and calling it again throws
 * IllegalStateException.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class SmsLoginActivity$$ViewBinder<T extends SmsLoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field '_TvUserName'");
    target._TvUserName = finder.castView(view, R.id.tv_user_name, "field '_TvUserName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field '_TvCode'");
    target._TvCode = finder.castView(view, R.id.tv_code, "field '_TvCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field '_BtnGetCode'");
    target._BtnGetCode = finder.castView(view, R.id.btn_get_code, "field '_BtnGetCode'");
    view = finder.findRequiredView(source, R.id.btn_submmit, "field '_BtnSubmmit'");
    target._BtnSubmmit = finder.castView(view, R.id.btn_submmit, "field '_BtnSubmmit'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

	protected static class ViewUnbinder<T extends SmsLoginActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind set. The countdown's posted runnable checks _BtnGetCode
     * for null, which is the state this leaves behind.
     */
    protected void clearFields(T target) {
      target._TitleBar = null;
      target._TvUserName = null;
      target._TvCode = null;
      target._BtnGetCode = null;
      target._BtnSubmmit = null;
    }
  }
}
