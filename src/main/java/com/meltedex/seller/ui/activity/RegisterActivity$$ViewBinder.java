/*
 * Binds the eleven view fields of a RegisterActivity (or a subclass) from a source and returns an
 * Unbinder that later nulls them. bind casts the untyped target to T and hands off to bindViews.
 * bindViews creates the unbinder first, then looks up each required view by id and casts it into
 * its field. Clearing may happen only once.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity>
    implements ViewBinder {
  public Unbinder bindViews(final Finder finder, final T activity, Object source) {
    // The unbinder only keeps the activity reference; it reads no views until unbind.
    RegisterUnbinder unbinder = createUnbinder(activity);
    View view;
    // Butter Knife's findRequiredView fails on a missing id, so binding stops at the first absent
    // view, with earlier fields already set.
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    activity._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.imageView, "field '_ImageView'");
    activity._ImageView = finder.castView(view, R.id.imageView, "field '_ImageView'");
    view = finder.findRequiredView(source, R.id.register_user, "field '_RegisterUser'");
    activity._RegisterUser = finder.castView(view, R.id.register_user, "field '_RegisterUser'");
    view = finder.findRequiredView(source, R.id.register_pwd, "field '_RegisterPwd'");
    activity._RegisterPwd = finder.castView(view, R.id.register_pwd, "field '_RegisterPwd'");
    view = finder.findRequiredView(source, R.id.lay_pwd, "field '_LayPwd'");
    activity._LayPwd = finder.castView(view, R.id.lay_pwd, "field '_LayPwd'");
    view = finder.findRequiredView(source, R.id.register_factory, "field '_RegisterFactory'");
    activity._RegisterFactory = finder.castView(view, R.id.register_factory, "field '_RegisterFactory'");
    view = finder.findRequiredView(source, R.id.register_store, "field '_RegisterStore'");
    activity._RegisterStore = finder.castView(view, R.id.register_store, "field '_RegisterStore'");
    view = finder.findRequiredView(source, R.id.register_check_group, "field '_RegisterCheckGroup'");
    activity._RegisterCheckGroup = finder.castView(view, R.id.register_check_group, "field '_RegisterCheckGroup'");
    view = finder.findRequiredView(source, R.id.register_register, "field '_RegisterRegister'");
    activity._RegisterRegister = finder.castView(view, R.id.register_register, "field '_RegisterRegister'");
    view = finder.findRequiredView(source, R.id.register_agree_text, "field '_RegisterAgreeText'");
    activity._RegisterAgreeText = finder.castView(view, R.id.register_agree_text, "field '_RegisterAgreeText'");
    view = finder.findRequiredView(source, R.id.register_level_text, "field '_RegisterLevelText'");
    activity._RegisterLevelText = finder.castView(view, R.id.register_level_text, "field '_RegisterLevelText'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder while reusing bindViews.
   */
  protected RegisterUnbinder<T> createUnbinder(T target) {
    return new RegisterUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // T erases to RegisterActivity, so a target of another type throws ClassCastException before
    // any lookup.
    return bindViews(finder, (T)target, source);
  }

  protected static class RegisterUnbinder<T extends RegisterActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; null means they were already cleared.
     */
    private T activity;

    protected RegisterUnbinder(T target) {
      this.activity = target;
    }

    /**
     * Must clear the same eleven fields that bindViews assigns; the two lists are kept in step by
     * hand.
     */
    protected void clearViews(T target) {
        target._TitleBar = null;
        target._ImageView = null;
        target._RegisterUser = null;
        target._RegisterPwd = null;
        target._LayPwd = null;
        target._RegisterFactory = null;
        target._RegisterStore = null;
        target._RegisterCheckGroup = null;
        target._RegisterRegister = null;
        target._RegisterAgreeText = null;
        target._RegisterLevelText = null;

    }

    @Override public final void unbind() {
      // Guards against a second unbind, which would otherwise clear a dead activity.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(activity);
      // Setting this to null is what trips the guard on any later call.
      activity = null;
    }
  }
}
