/*
 * Butter Knife view binder for ImagesActivity. bind goes to bindViews, which looks up four
 * required views by id, casts them and stores them in the activity's fields. It returns a
 * BindingHolder whose unbind sets those same fields back to null, and it may be called only once.
 */
package com.meltedex.seller.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class ImagesActivity$$ViewBinder<T extends com.meltedex.seller.ui.activity.ImagesActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    public Unbinder bindViews(Finder finder, T target, Object source) {
        BindingHolder holder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description in its message if the layout
        // has no view with this id.
        view = finder.findRequiredView(source, R.id.pager, "field '_Pager'");
        target._Pager = (ViewPager) finder.castView(view, R.id.pager, "field '_Pager'");
        view = finder.findRequiredView(source, R.id.indicator, "field '_Indicator'");
        target._Indicator = (TextView) finder.castView(view, R.id.indicator, "field '_Indicator'");
        view = finder.findRequiredView(source, R.id.name, "field '_Name'");
        target._Name = (TextView) finder.castView(view, R.id.name, "field '_Name'");
        view = finder.findRequiredView(source, R.id.indicator_two, "field '_IndicatorTwo'");
        target._IndicatorTwo = (TextView) finder.castView(view, R.id.indicator_two, "field '_IndicatorTwo'");
        return holder;
    }

    /**
     * Protected so a subclass binder can supply its own holder.
     */
    protected BindingHolder<T> createUnbinder(T target) {
        return new BindingHolder(target);
    }

    protected static class BindingHolder<T extends com.meltedex.seller.ui.activity.ImagesActivity>
            implements
            Unbinder {
        private T target;

        protected BindingHolder(T target) {
            this.target = target;
        }

        /**
         * Must clear exactly the fields that bindViews set.
         */
        protected void unbindViews(T target) {
            target._Pager = null;
            target._Indicator = null;
            target._Name = null;
            target._IndicatorTwo = null;
        }

        /**
         * target is nulled after clearing, so a second unbind throws instead of clearing twice.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews((T) target);
            this.target = null;
        }
    }
}
