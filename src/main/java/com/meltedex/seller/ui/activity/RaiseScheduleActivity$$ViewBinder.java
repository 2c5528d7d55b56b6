/*
 * Binds the ten view fields of a RaiseScheduleActivity (or a subclass) to views found in a source,
 * and returns an Unbinder that later sets those same fields back to null. bind casts the untyped
 * target to T and hands off to bindViews. bindViews first creates the unbinder, then for each
 * field looks up the required view by id and casts it into the field. The unbinder keeps the
 * activity until its single allowed unbind call.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class RaiseScheduleActivity$$ViewBinder<T extends RaiseScheduleActivity>
    implements ViewBinder {
  /**
   * Butter Knife's findRequiredView fails when an id is absent from the source, so a layout
   * missing one of these ids stops binding partway, leaving earlier fields already assigned.
   */
  public Unbinder bindViews(final Finder finder, final T activity, Object source) {
    // The unbinder is made before any lookup; it only keeps the activity reference and touches no
    // views until unbind.
    RaiseScheduleUnbinder unbinder = createUnbinder(activity);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
    activity._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    activity.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    activity.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_person_num, "field 'tvPersonNum'");
    activity.tvPersonNum = finder.castView(view, R.id.tv_person_num, "field 'tvPersonNum'");
    view = finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'");
    activity.tvDayNum = finder.castView(view, R.id.tv_day_num, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_orde_time, "field 'tvOrdeTime'");
    activity.tvOrdeTime = finder.castView(view, R.id.tv_orde_time, "field 'tvOrdeTime'");
    view = finder.findRequiredView(source, R.id.tv_zc_begin_time, "field 'tvZcBeginTime'");
    activity.tvZcBeginTime = finder.castView(view, R.id.tv_zc_begin_time, "field 'tvZcBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_zc_end_time, "field 'tvZcEndTime'");
    activity.tvZcEndTime = finder.castView(view, R.id.tv_zc_end_time, "field 'tvZcEndTime'");
    view = finder.findRequiredView(source, R.id.tv_zc_name, "field 'tvZcName'");
    activity.tvZcName = finder.castView(view, R.id.tv_zc_name, "field 'tvZcName'");
    view = finder.findRequiredView(source, R.id.img_zc, "field 'imgZc'");
    activity.imgZc = finder.castView(view, R.id.img_zc, "field 'imgZc'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type while bindViews
   * stays unchanged.
   */
  protected RaiseScheduleUnbinder<T> createUnbinder(T target) {
    return new RaiseScheduleUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // T erases to RaiseScheduleActivity, so a target of any other type fails with
    // ClassCastException here, before any view is looked up.
    return bindViews(finder, (T)target, source);
  }

  protected static class RaiseScheduleUnbinder<T extends RaiseScheduleActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; null marks them as already cleared.
     */
    private T activity;

    protected RaiseScheduleUnbinder(T target) {
      this.activity = target;
    }

    /**
     * Clears exactly the ten fields that bindViews assigns; a field added to one list must be
     * added to the other.
     */
    protected void clearViews(T target) {
        target._TitleBar = null;
        target.tvOrderNum = null;
        target.tvNum = null;
        target.tvPersonNum = null;
        target.tvDayNum = null;
        target.tvOrdeTime = null;
        target.tvZcBeginTime = null;
        target.tvZcEndTime = null;
        target.tvZcName = null;
        target.imgZc = null;

    }

    @Override public final void unbind() {
      // A second unbind call throws instead of clearing again.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(activity);
      // Dropping the reference is what makes a later call hit the check above.
      activity = null;
    }
  }
}
