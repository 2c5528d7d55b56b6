/*
 * Connects the two view fields of GoodsManagerActivity to their layout views and later detaches
 * them. bind finds each required view by id through the Finder, casts it and stores it on the
 * activity. It returns an Unbinder that keeps the activity until unbind sets both fields back to
 * null.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.TabSort;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class GoodsManagerActivity$$ViewBinder<T extends GoodsManagerActivity> implements ViewBinder {

    protected static class ViewUnbinder<T extends GoodsManagerActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target._TitleBar = null;
            target._SortTab = null;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first call clears target after nulling the
            // fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> viewUnbinder = createUnbinder(target);
        View view;

        view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
        view = finder.findRequiredView(source, R.id.tabsort, "field '_SortTab'");
        target._SortTab = finder.castView(view, R.id.tabsort, "field '_SortTab'");
        return viewUnbinder;
    }

    @Override
    public Unbinder bind(Finder finder, Object source, Object target) {
        // The second argument is cast to the activity type and filled. The third argument is
        // passed on as the source that views are searched in.
        return bind(finder, (T) source, target);
    }
}
