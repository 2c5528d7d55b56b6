/*
 * Attaches the six views of a SearchActivity layout to its fields and returns an Unbinder that
 * sets them back to null. Each view is found with findRequiredView and converted with castView, so
 * a missing id or a wrong view type fails during bind. The unbinder keeps its own reference to the
 * target and can be used once: unbind clears the fields and drops the reference, and any later
 * unbind throws.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field '_EditSearch'");
    target._EditSearch = finder.castView(view, R.id.edit_search, "field '_EditSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field '_BtnSearch'");
    target._BtnSearch = finder.castView(view, R.id.btn_search, "field '_BtnSearch'");
    view = finder.findRequiredView(source, R.id.search_history, "field '_SearchHistory'");
    target._SearchHistory = finder.castView(view, R.id.search_history, "field '_SearchHistory'");
    view = finder.findRequiredView(source, R.id.rv_history, "field '_RvHistory'");
    target._RvHistory = finder.castView(view, R.id.rv_history, "field '_RvHistory'");
    view = finder.findRequiredView(source, R.id.lay_history, "field '_LayHistory'");
    target._LayHistory = finder.castView(view, R.id.lay_history, "field '_LayHistory'");
    view = finder.findRequiredView(source, R.id.lay_search, "field '_LaySearch'");
    target._LaySearch = finder.castView(view, R.id.lay_search, "field '_LaySearch'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

	protected static class ViewUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is set to null right after the fields are
      // cleared.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Clears the same six fields that bind assigned. A field added to bind without a matching line
     * here stays referenced after unbind.
     */
    protected void clearFields(T target) {
      target._EditSearch = null;
      target._BtnSearch = null;
      target._SearchHistory = null;
      target._RvHistory = null;
      target._LayHistory = null;
      target._LaySearch = null;
    }
  }
}
