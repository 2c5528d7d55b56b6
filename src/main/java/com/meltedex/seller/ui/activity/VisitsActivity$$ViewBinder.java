/*
 * Binds the visitors screen's title bar and scroll-to-top view into a VisitsActivity through the
 * Finder, and returns an unbinder that nulls both fields again. The unbinder can run once; a
 * second unbind throws.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.widget.ScrollToTopView;

public class VisitsActivity$$ViewBinder<T extends VisitsActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target,
                         Object source) {
        return bindViews(finder, target, source);
    }

    public Unbinder bindViews(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        View __res0 = (View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar = (TitleBarTwo) finder.castView(__res0, R.id.title_bar, "field '_TitleBar'");

        // The same find-then-cast steps as the title bar. A missing id or a view of another type
        // stops binding with the title bar already set.
        View __res1 = (View) finder.findRequiredView(source, R.id.fab, "field '_Fab'");
        target._Fab = (ScrollToTopView) finder.castView(__res1, R.id.fab, "field '_Fab'");

        return unbinder;
    }

    protected VisitsActivityUnbinder<T> createUnbinder(
            T target) {
        return new VisitsActivityUnbinder(target);
    }

    protected static class VisitsActivityUnbinder<T extends VisitsActivity>
            implements Unbinder {
        private T target;

        protected VisitsActivityUnbinder(
                T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // The target is dropped after its fields are cleared, so the unbinder stops keeping
            // the activity reachable.
            target = null;
        }

        protected void clearFields(T target) {
            target._TitleBar = null;
            target._Fab = null;

        }
    }

}
