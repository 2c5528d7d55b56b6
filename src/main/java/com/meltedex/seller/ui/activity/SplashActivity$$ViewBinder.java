/*
 * Binds the splash layout's image view with id img into the activity's _Img field through
 * ButterKnife's Finder, and returns an unbinder that later sets that field back to null. bind only
 * forwards to bindViews, which builds the unbinder first through createUnbinder so a subclass can
 * supply its own clearing. The unbinder holds the target until its one allowed unbind call.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {


    public Unbinder bindViews(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // findRequiredView fails when the layout has no view with this id, and the string names
        // the field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.img, "field '_Img'");
        target._Img = (ImageView) finder.castView(view, R.id.img, "field '_Img'");

        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return bindViews(finder, target, source);
    }

    protected static class ViewUnbinder<T extends SplashActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        protected void clearViews(T target) {
            target._Img = null;
        }

        @Override
        public final void unbind() {
            // Reading the field into a local once lets the check and the clearing use the same
            // value; a second unbind finds null and throws.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                this.target = null;
            }
        }
    }
}
