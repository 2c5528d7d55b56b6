/*
 * Binds NormalActivity's single title_bar field and clears it on unbind. bindViews throws with the
 * field name in the message if the layout lacks title_bar, and the returned unbinder throws if it
 * is used a second time.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class NormalActivity$$ViewBinder<T extends NormalActivity> implements ViewBinder<T> {

    protected NormalUnbinder<T> createUnbinder(T target) {
        return new NormalUnbinder<T>(target);
    }

    protected static class NormalUnbinder<T extends NormalActivity> implements Unbinder {

        private T target;

        protected NormalUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {

            // The only field to clear; it must match the field assigned in bindViews.
            target._TitleBar = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    protected Unbinder bindViews(Finder finder, final T target, Object source) {
        NormalUnbinder<T> unbinder = createUnbinder(target);
        View view;


        view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar =
                (TitleBarTwo) finder.castView(view, R.id.title_bar, "field '_TitleBar'");

        return unbinder;
    }

}
