/*
 * Looks up the four views the pay page needs from a source by resource id, casts each one to its
 * field type and stores it in the activity. It then returns an unbinder that nulls those same four
 * fields when asked.
 */
package com.meltedex.seller.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

// Generated code from Butter Knife. Do not modify!
public class PayWebActivity$$ViewBinder<T extends PayWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup but is returned only after all four required views
    // are found, so a missing view stops bind before the caller gets an unbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target._WebProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.web_progress, "field '_WebProgress'"), R.id.web_progress, "field '_WebProgress'");
    target._PayWeb = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.pay_web, "field '_PayWeb'"), R.id.pay_web, "field '_PayWeb'");
    target._TitleBar = (TitleBarTwo) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
    target._RefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field '_RefreshLayout'"), R.id.refresh_layout, "field '_RefreshLayout'");
    return unbinder;
  }

  protected static class ViewUnbinder<T extends PayWebActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target._WebProgress = null;
      target._PayWeb = null;
      target._TitleBar = null;
      target._RefreshLayout = null;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind a one-shot call: the first call clears the views and drops the
      // target, and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }

  /**
   * This protected factory lets a subclass binder supply its own ViewUnbinder whose clearViews
   * also clears extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }
}
