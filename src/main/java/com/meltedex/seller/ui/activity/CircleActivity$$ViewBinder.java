/*
 * Binds and clears the two view fields of a CircleActivity for the ButterKnife library. bind casts
 * its target and hands it to bindViews, which looks up each view by resource ID, requires it to be
 * present, casts it to the field's type and assigns it. The returned BindingUnbinder holds the
 * activity until unbind nulls those same fields, so the fields set in bindViews and the fields
 * cleared in unbindViews must be changed together.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class CircleActivity$$ViewBinder<T extends CircleActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, T target, Object source) {
        BindingUnbinder<T> bindingUnbinder = createUnbinder(target);
        // findRequiredView raises an error that names the quoted field if the layout has no such
        // ID, and castView raises one if the view is of another type.
        target._TitleBar = (TitleBarTwo) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
        target._LayContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.lay_container, "field '_LayContainer'"), R.id.lay_container, "field '_LayContainer'");
        return bindingUnbinder;
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (T) (CircleActivity) target, source);
    }

    protected static class BindingUnbinder<T extends CircleActivity> implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target._TitleBar = null;
            target._LayContainer = null;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so unbind works once and any second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }
    }

    /**
     * Protected so a subclass can return an unbinder that clears further fields.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder(target);
    }
}
