/*
 * Attaches the four views of a ResetPwdActivity layout to the activity's fields and returns an
 * Unbinder that detaches them again. bind looks up each id with findRequiredView and then
 * castView, so a missing id or a view of the wrong type fails at bind time rather than later. The
 * returned unbinder keeps the target only until its first unbind.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, but it is only returned once all four views have
    // been found and cast.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.tv_old_pwd, "field '_TvOldPwd'");
    target._TvOldPwd = finder.castView(view, R.id.tv_old_pwd, "field '_TvOldPwd'");
    view = finder.findRequiredView(source, R.id.tv_new_pwd, "field '_TvNewPwd'");
    target._TvNewPwd = finder.castView(view, R.id.tv_new_pwd, "field '_TvNewPwd'");
    view = finder.findRequiredView(source, R.id.btn_submmit, "field '_BtnSubmmit'");
    target._BtnSubmmit = finder.castView(view, R.id.btn_submmit, "field '_BtnSubmmit'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

	protected static class ViewUnbinder<T extends ResetPwdActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after clearing, so a second unbind call lands here and throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target._TitleBar = null;
      target._TvOldPwd = null;
      target._TvNewPwd = null;
      target._BtnSubmmit = null;
    }
  }
}
