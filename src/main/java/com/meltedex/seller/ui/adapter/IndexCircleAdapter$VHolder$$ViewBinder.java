package com.meltedex.seller.ui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

/**
 * Looks up img, tvTitle1 and tvTitle2 of IndexCircleAdapter.VHolder by id. Returns an Unbinder
 * that clears them once.
 */
public class IndexCircleAdapter$VHolder$$ViewBinder<T extends IndexCircleAdapter.VHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first and holds the target for later release.
        IndexCircleVHolderUnbinder<T> unbinder = createUnbinder(target);
                    View view;
                            // Throws if R.id.img is not in the item layout. The quoted field name
                            // is used in the error message.
                            view = finder.findRequiredView(source, R.id.img, "field 'img'");
                target.img = finder.castView(view, R.id.img, "field 'img'");
                            // Title views are found by their own ids, so their order in the layout
                            // does not matter.
                            view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'");
                target.tvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'tvTitle1'");
                            view = finder.findRequiredView(source, R.id.tv_title_2, "field 'tvTitle2'");
                target.tvTitle2 = finder.castView(view, R.id.tv_title_2, "field 'tvTitle2'");
                return unbinder;
    }

    /**
    * @param target Target view binder is bound to.
    * @return Fully configured unbinder instance.
    */
    protected IndexCircleVHolderUnbinder<T> createUnbinder(T target) {
        return new IndexCircleVHolderUnbinder<>(target);
    }

    protected static class IndexCircleVHolderUnbinder<T extends IndexCircleAdapter.VHolder> implements Unbinder {

        private T target;

        /**
        * @param target Target view binder is bound to.
        */
        protected IndexCircleVHolderUnbinder(T target) {
            this.target = target;
        }

        /**
        * The default unbind method to release all views.
        *
        * @param target Target view binder is bound to.
        */
        protected void releaseViews(T target) {
            // Clears every bound field, leaving the holder without view references.
            target.img = null;
            target.tvTitle1 = null;
            target.tvTitle2 = null;
        }
    
        /**
        * User should never override this method.
        * <p>
        * If you really want to customize unbind be aware of default behaviours {@link
        * #releaseViews(IndexCircleAdapter.VHolder) releaseViews()}.
        */
        @Override
        @CallSuper
        public final void unbind() {
            // unbind may run only once. After the first call target is null and a repeat call
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                releaseViews(target);
                target = null;
            }
        }
    }
}
