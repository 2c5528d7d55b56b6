/*
 * Binds the title bar of a CircleUserInfoActivity for ButterKnife and clears it on unbind. bind
 * casts its target and passes it to bindViews, which finds the view by resource ID, requires it to
 * be present and casts it. bindViews then returns a BindingUnbinder that holds the activity, and
 * unbind nulls the field once before dropping its own reference to the activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class CircleUserInfoActivity$$ViewBinder<T extends CircleUserInfoActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, T target, Object source) {
        BindingUnbinder<T> bindingUnbinder = createUnbinder(target);
        // Throws, naming the field, if the layout lacks R.id.title_bar or if that view is not a
        // TitleBarTwo.
        target._TitleBar = (TitleBarTwo) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
        return bindingUnbinder;
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (T) (CircleUserInfoActivity) target, source);
    }

    protected static class BindingUnbinder<T extends CircleUserInfoActivity> implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target._TitleBar = null;
        }

        @Override
        public final void unbind() {
            // Because target is cleared after the first call, a second unbind throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }
    }

    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder(target);
    }
}
