/*
 * Connects RaiseDetailActivity's title bar and apply button to their layout views, and returns an
 * Unbinder that clears them again. bind needs the activity's layout to be set first, because each
 * view is looked up in source by its id. Each bind should be matched by exactly one unbind.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class RaiseDetailActivity$$ViewBinder<T extends RaiseDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        DetailUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout without title_bar or btn_apply stops binding here.
        view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
        view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply'");
        target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
        return unbinder;
    }

    protected DetailUnbinder<T> createUnbinder(T target) {
        return new DetailUnbinder<>(target);
    }

    protected static class DetailUnbinder<T extends RaiseDetailActivity> implements Unbinder {
        private T target;

        protected DetailUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same unbinder lands here, because the first one nulled
            // target.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target._TitleBar = null;
            target.btnApply = null;
        }
    }
}
