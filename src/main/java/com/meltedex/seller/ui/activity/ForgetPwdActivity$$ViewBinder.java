/*
 * Binds the forget-password activity's seven view fields. Each required view is looked up by its
 * resource id through the Finder and cast to the field's type. bindViews then returns an unbinder
 * that later nulls those same fields. bind simply delegates to bindViews, and the unbinder keeps a
 * reference to the activity until unbind clears it.
 */
package com.meltedex.seller.ui.activity;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.widget.TextField;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
  public Unbinder bindViews(final Finder finder, T activity, Object source) {
    ForgetPwdUnbinder<T> unbinder = createUnbinder(activity);

    // The string argument names the field in the error ButterKnife reports when the id is missing
    // from source or the view has the wrong type for the field.
    activity.titleBar = finder.<TitleBarTwo>castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
    activity._TvUserName = finder.<TextField>castView(finder.findRequiredView(source, R.id.tv_user_name, "field '_TvUserName'"), R.id.tv_user_name, "field '_TvUserName'");
    activity._TvPhone = finder.<TextField>castView(finder.findRequiredView(source, R.id.tv_phone, "field '_TvPhone'"), R.id.tv_phone, "field '_TvPhone'");
    activity._TvCode = finder.<TextField>castView(finder.findRequiredView(source, R.id.tv_code, "field '_TvCode'"), R.id.tv_code, "field '_TvCode'");
    activity._BtnGetCode = finder.<Button>castView(finder.findRequiredView(source, R.id.btn_get_code, "field '_BtnGetCode'"), R.id.btn_get_code, "field '_BtnGetCode'");
    activity._TvPwd = finder.<TextField>castView(finder.findRequiredView(source, R.id.tv_pwd, "field '_TvPwd'"), R.id.tv_pwd, "field '_TvPwd'");
    activity._BtnSubmmit = finder.<Button>castView(finder.findRequiredView(source, R.id.btn_submmit, "field '_BtnSubmmit'"), R.id.btn_submmit, "field '_BtnSubmmit'");

    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own ForgetPwdUnbinder subclass that clears extra
   * fields.
   */
  protected ForgetPwdUnbinder<T> createUnbinder(T activity) {
    return new ForgetPwdUnbinder<>(activity);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }

  protected static class ForgetPwdUnbinder<T extends ForgetPwdActivity> implements Unbinder {
    private T target;

    protected ForgetPwdUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null every field that bindViews assigns; a field added to bindViews but not here stays
     * referenced after unbind.
     */
    protected void clearFields(T target) {
      target.titleBar = null;
      target._TvUserName = null;
      target._TvPhone = null;
      target._TvCode = null;
      target._BtnGetCode = null;
      target._TvPwd = null;
      target._BtnSubmmit = null;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
