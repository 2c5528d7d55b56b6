/*
 * Connects RaisePayActivity's title bar and two payment buttons to their layout views, and returns
 * an Unbinder that clears them. Each lookup fails with the quoted field description when its id is
 * missing. castView gives each field its type, which is ImageButton for btn_alipay and btn_wx.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class RaisePayActivity$$ViewBinder<T extends RaisePayActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        PayUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
        view = finder.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay'");
        target.btnAlipay = finder.castView(view, R.id.btn_alipay, "field 'btnAlipay'");
        view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx'");
        target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'");
        return unbinder;
    }

    protected PayUnbinder<T> createUnbinder(T target) {
        return new PayUnbinder<>(target);
    }

    protected static class PayUnbinder<T extends RaisePayActivity> implements Unbinder {
        private T target;

        protected PayUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reached by a second unbind, because the first one nulls target after releasing the
            // views.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            target = null;
        }

        /**
         * Nulls the same three fields that bind assigned; keep the two lists in step.
         */
        protected void releaseViews(T target) {
            target._TitleBar = null;
            target.btnAlipay = null;
            target.btnWx = null;
        }
    }
}
