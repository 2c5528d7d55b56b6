/*
 * Binds the eight views of the profile screen to fields of a PersonInfoActivity and returns an
 * unbinder that nulls them again. bind looks up each id in the source, casts the view to the
 * field's type and assigns it. The ActivityUnbinder is made first and keeps the target until
 * unbind runs, so bindings and clearing stay paired one to one.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

// Generated code from Butter Knife. Do not modify!
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only holds the target here; if any lookup below fails, it is never returned to
    // the caller.
    ActivityUnbinder unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // the description used in that failure.
    view = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
    target._TitleBar = (TitleBarTwo) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_avatar, "field '_ArrowViewAvatar'"), R.id.arrowview_avatar, "field '_ArrowViewAvatar'");
    target._ArrowViewAvatar = (ArrowRightView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_account, "field '_ArrowviewAccount'"), R.id.arrowview_account, "field '_ArrowviewAccount'");
    target._ArrowviewAccount = (ArrowRightView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_contact, "field '_ArrowviewContact'"), R.id.arrowview_contact, "field '_ArrowviewContact'");
    target._ArrowviewContact = (ArrowRightView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_email, "field '_ArrowviewEmail'"), R.id.arrowview_email, "field '_ArrowviewEmail'");
    target._ArrowviewEmail = (ArrowRightView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_phone, "field '_ArrowviewPhone'"), R.id.arrowview_phone, "field '_ArrowviewPhone'");
    target._ArrowviewPhone = (ArrowRightView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_delegate, "field '_ArrowviewDelegate'"), R.id.arrowview_delegate, "field '_ArrowviewDelegate'");
    target._ArrowviewDelegate = (ArrowRightView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_wx, "field '_ArrowviewBindWx'"), R.id.arrowview_wx, "field '_ArrowviewBindWx'");
    target._ArrowviewBindWx = (ArrowRightView) view;
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass of this binder can return an unbinder that also clears its
   * own extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends PersonInfoActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Rejects a second unbind, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference ends the unbinder's hold on the activity and makes unbind usable
      // once.
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a field missed here stays pointing at its
     * view after unbind.
     */
    protected void clearViews(T target) {
      target._TitleBar = null;
      target._ArrowViewAvatar = null;
      target._ArrowviewAccount = null;
      target._ArrowviewContact = null;
      target._ArrowviewEmail = null;
      target._ArrowviewPhone = null;
      target._ArrowviewDelegate = null;
      target._ArrowviewBindWx = null;
    }
  }
}
