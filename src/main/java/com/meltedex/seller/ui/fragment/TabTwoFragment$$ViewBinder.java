/*
 * Binds the tab strip, pager, toolbar, right-hand text and location icon of a TabTwoFragment and
 * releases them later. bind casts the target to T and hands off to bindViews, which creates the
 * unbinder, fills the five fields by id, and returns it. unbind nulls the same five fields once
 * and throws if called again.
 */
package com.meltedex.seller.ui.fragment;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class TabTwoFragment$$ViewBinder<T extends TabTwoFragment> implements butterknife.internal.ViewBinder {
  protected TabTwoUnbinder<T> createUnbinder(T target) {
    return new TabTwoUnbinder<>(target);
  }

  public Unbinder bindViews(butterknife.internal.Finder finder, T target, Object source) {
    TabTwoUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field, so a failing lookup or cast reports which field it
    // was.
    target._Tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field '_Tabs'"), R.id.tabs, "field '_Tabs'");
    target._ViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field '_ViewPager'"), R.id.view_pager, "field '_ViewPager'");
    target._Toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field '_Toolbar'"), R.id.toolbar, "field '_Toolbar'");
    target._TvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field '_TvRight'"), R.id.tv_right, "field '_TvRight'");
    target._ImgLoc = finder.castView(finder.findRequiredView(source, R.id.img_loc, "field '_ImgLoc'"), R.id.img_loc, "field '_ImgLoc'");
    return unbinder;
  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return bindViews(finder, (T) target, source);
  }

  protected static class TabTwoUnbinder<T extends TabTwoFragment> implements Unbinder {
    private T target;

    protected TabTwoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Keep this list matching bindViews, because a field bound there but not nulled here would
     * still reference its view after unbind.
     */
    protected void releaseViews(T target) {
      target._Tabs = null;
      target._ViewPager = null;
      target._Toolbar = null;
      target._TvRight = null;
      target._ImgLoc = null;
    }
  }
}
