/*
 * Connects RaiseMineActivity's title bar to its layout view, and returns an Unbinder that nulls it
 * again. The lookup fails with the quoted field description if title_bar is absent from source,
 * and unbind throws if it is called a second time.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class RaiseMineActivity$$ViewBinder<T extends RaiseMineActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MineUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
        return unbinder;
    }

    protected MineUnbinder<T> createUnbinder(T target) {
        return new MineUnbinder<>(target);
    }

    protected static class MineUnbinder<T extends RaiseMineActivity> implements Unbinder {
        private T target;

        protected MineUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            // Nulling target makes a repeated unbind hit the IllegalStateException above, and
            // stops the unbinder from holding the activity.
            target = null;
        }

        protected void releaseViews(T target) {
            target._TitleBar = null;
        }
    }
}
