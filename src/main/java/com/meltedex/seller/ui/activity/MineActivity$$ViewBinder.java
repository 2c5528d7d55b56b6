/*
 * Binds MineActivity's view fields from its layout and returns an Unbinder that nulls them again.
 * bind checks the target type and calls doBind. For each of eighteen ids, doBind looks up the view
 * with findRequiredView, casts it with castView to the field's type and assigns it. The quoted
 * field name is what ButterKnife reports when a view is missing or has the wrong type. The
 * returned ViewUnbinder holds the activity only until its single allowed unbind call.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.torverio.widget.RedCircleTextView;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ViewBinder {
  /**
   * Lookups run in field order, and a missing id or wrong view type throws at that field, leaving
   * the earlier fields already assigned. The unbinder is created first and returned only after
   * every field is set.
   */
  public Unbinder doBind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; it only carries the found view into the following
    // castView call.
    View view;

    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = (View) finder.findRequiredView(source, R.id.img_msg, "field 'imgMsg'");
    target.imgMsg = (ImageView) finder.castView(view, R.id.img_msg, "field 'imgMsg'");
    view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = (ImageView) finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.lay_profile, "field 'layProfile'");
    target.layProfile = (LinearLayout) finder.castView(view, R.id.lay_profile, "field 'layProfile'");
    view = (View) finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = (ImageView) finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = (View) finder.findRequiredView(source, R.id.lay_sign, "field 'laySign'");
    target.laySign = (LinearLayout) finder.castView(view, R.id.lay_sign, "field 'laySign'");
    view = (View) finder.findRequiredView(source, R.id.lay_collect, "field 'layCollect'");
    target.layCollect = (LinearLayout) finder.castView(view, R.id.lay_collect, "field 'layCollect'");
    view = (View) finder.findRequiredView(source, R.id.lay_circle, "field 'layCircle'");
    target.layCircle = (LinearLayout) finder.castView(view, R.id.lay_circle, "field 'layCircle'");
    view = (View) finder.findRequiredView(source, R.id.imageView5, "field 'imageView5'");
    target.imageView5 = (ImageView) finder.castView(view, R.id.imageView5, "field 'imageView5'");
    view = (View) finder.findRequiredView(source, R.id.lay_com_profile, "field 'layComProfile'");
    target.layComProfile = (LinearLayout) finder.castView(view, R.id.lay_com_profile, "field 'layComProfile'");
    view = (View) finder.findRequiredView(source, R.id.lay_raise, "field 'layRaise'");
    target.layRaise = (LinearLayout) finder.castView(view, R.id.lay_raise, "field 'layRaise'");
    view = (View) finder.findRequiredView(source, R.id.lay_product_manage, "field 'layProductManage'");
    target.layProductManage = (LinearLayout) finder.castView(view, R.id.lay_product_manage, "field 'layProductManage'");
    view = (View) finder.findRequiredView(source, R.id.lay_comment, "field 'layComment'");
    target.layComment = (LinearLayout) finder.castView(view, R.id.lay_comment, "field 'layComment'");
    view = (View) finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = (ImageView) finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = (View) finder.findRequiredView(source, R.id.lay_settings, "field 'laySettings'");
    target.laySettings = (LinearLayout) finder.castView(view, R.id.lay_settings, "field 'laySettings'");
    view = (View) finder.findRequiredView(source, R.id.lay_visits, "field 'layVisits'");
    target.layVisits = (LinearLayout) finder.castView(view, R.id.lay_visits, "field 'layVisits'");
    view = (View) finder.findRequiredView(source, R.id.circle_msg, "field 'circleMsg'");
    // The unread-message dot, typed as the torverio RedCircleTextView, so the cast fails if the
    // layout holds another view type under this id.
    target.circleMsg = (RedCircleTextView) finder.castView(view, R.id.circle_msg, "field 'circleMsg'");

    return unbinder;
  }

  /**
   * A protected hook, so a binder for a subclass can return its own ViewUnbinder that releases
   * extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Entry point used by ButterKnife. Casting to MineActivity checks the target at run time, so any
   * other object throws ClassCastException before any view is looked up.
   */
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return doBind(finder, (T) (MineActivity) target, source);
  }

  /**
   * Keeps a reference to the activity until unbind, then drops it, so the unbinder no longer keeps
   * the activity reachable.
   */
  protected static class ViewUnbinder<T extends MineActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls the same eighteen fields doBind set, so the activity holds no views afterwards; a
     * subclass overriding this should call super to keep that rule.
     */
    protected void releaseViews(T target) {
      target.imgBack = null;
      target.imgMsg = null;
      target.imgAvatar = null;
      target.tvName = null;
      target.layProfile = null;
      target.imageView3 = null;
      target.laySign = null;
      target.layCollect = null;
      target.layCircle = null;
      target.imageView5 = null;
      target.layComProfile = null;
      target.layRaise = null;
      target.layProductManage = null;
      target.layComment = null;
      target.imageView4 = null;
      target.laySettings = null;
      target.layVisits = null;
      target.circleMsg = null;
    }
  }
}
