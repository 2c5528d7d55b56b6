/*
 * Binds and clears the single title_bar field of MsgActivity. bindViews creates the unbinder,
 * finds the required view and casts it to TitleBarTwo, and unbind nulls the field once.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class MsgActivity$$ViewBinder<T extends MsgActivity> implements ViewBinder<T> {

    protected MsgUnbinder<T> createUnbinder(T target) {
        return new MsgUnbinder<T>(target);
    }

    protected static class MsgUnbinder<T extends MsgActivity> implements Unbinder {

        private T target;

        protected MsgUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means this unbinder has already run, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {

            target._TitleBar = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    protected Unbinder bindViews(Finder finder, final T target, Object source) {
        MsgUnbinder<T> unbinder = createUnbinder(target);
        View view;


        // If the layout has no title_bar, this lookup throws with _TitleBar named in the message,
        // before any unbinder is returned.
        view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar =
                (TitleBarTwo) finder.castView(view, R.id.title_bar, "field '_TitleBar'");

        return unbinder;
    }

}
