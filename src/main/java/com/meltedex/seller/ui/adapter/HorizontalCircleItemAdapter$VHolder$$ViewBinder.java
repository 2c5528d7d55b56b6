package com.meltedex.seller.ui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

/**
 * Looks up the image and title views of HorizontalCircleItemAdapter.VHolder by id. Returns an
 * Unbinder that can clear them once.
 */
public class HorizontalCircleItemAdapter$VHolder$$ViewBinder<T extends HorizontalCircleItemAdapter.VHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder holds the target from the start and does not depend on the lookups below
        // succeeding.
        HorizontalCircleVHolderUnbinder<T> unbinder = createUnbinder(target);
                    View view;
                            // Throws if the layout lacks this id. The quoted field name goes into
                            // the error message.
                            view = finder.findRequiredView(source, R.id.img, "field '_Img'");
                // castView checks that the found view fits the field's declared type.
                target._Img = finder.castView(view, R.id.img, "field '_Img'");
                            view = finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'");
                target._TvTitle = finder.castView(view, R.id.tv_title, "field '_TvTitle'");
                return unbinder;
    }

    /**
    * @param target Target view binder is bound to.
    * @return Fully configured unbinder instance.
    */
    protected HorizontalCircleVHolderUnbinder<T> createUnbinder(T target) {
        return new HorizontalCircleVHolderUnbinder<>(target);
    }

    protected static class HorizontalCircleVHolderUnbinder<T extends HorizontalCircleItemAdapter.VHolder> implements Unbinder {

        private T target;

        /**
        * @param target Target view binder is bound to.
        */
        protected HorizontalCircleVHolderUnbinder(T target) {
            this.target = target;
        }

        /**
        * The default unbind method to release all views.
        *
        * @param target Target view binder is bound to.
        */
        protected void releaseViews(T target) {
            // Nulling both fields releases the views held by the holder.
            target._Img = null;
            target._TvTitle = null;
        }
    
        /**
        * User should never override this method.
        * <p>
        * If you really want to customize unbind be aware of default behaviours {@link
        * #releaseViews(HorizontalCircleItemAdapter.VHolder) releaseViews()}.
        */
        @Override
        @CallSuper
        public final void unbind() {
            // Only one unbind is allowed. target is null afterwards, so a repeat call throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                releaseViews(target);
                target = null;
            }
        }
    }
}
