package com.meltedex.seller.ui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

/**
 * Looks up each view field of GoodsNewAdapter.VHolder by id and assigns it. Returns an Unbinder
 * that can clear those fields once.
 */
public class GoodsNewAdapter$VHolder$$ViewBinder<T extends GoodsNewAdapter.VHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so it keeps the target even if a later lookup
        // throws.
        GoodsVHolderUnbinder<T> unbinder = createUnbinder(target);
                    View view;
                            // Fails if the inflated layout has no view with this id. The quoted
                            // field name appears in the error message.
                            view = finder.findRequiredView(source, R.id.img, "field '_Img'");
                target._Img = finder.castView(view, R.id.img, "field '_Img'");
                            view = finder.findRequiredView(source, R.id.img_special, "field '_ImgSpecial'");
                target._ImgSpecial = finder.castView(view, R.id.img_special, "field '_ImgSpecial'");
                            view = finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'");
                target._TvTitle = finder.castView(view, R.id.tv_title, "field '_TvTitle'");
                return unbinder;
    }

    /**
    * @param target Target view binder is bound to.
    * @return Fully configured unbinder instance.
    */
    protected GoodsVHolderUnbinder<T> createUnbinder(T target) {
        return new GoodsVHolderUnbinder<>(target);
    }

    protected static class GoodsVHolderUnbinder<T extends GoodsNewAdapter.VHolder> implements Unbinder {

        private T target;

        /**
        * @param target Target view binder is bound to.
        */
        protected GoodsVHolderUnbinder(T target) {
            this.target = target;
        }

        /**
        * The default unbind method to release all views.
        *
        * @param target Target view binder is bound to.
        */
        protected void releaseViews(T target) {
            // Drops the holder's view references so the holder no longer keeps the views alive.
            target._Img = null;
            target._ImgSpecial = null;
            target._TvTitle = null;
        }
    
        /**
        * User should never override this method.
        * <p>
        * If you really want to customize unbind be aware of default behaviours {@link
        * #releaseViews(GoodsNewAdapter.VHolder) releaseViews()}.
        */
        @Override
        @CallSuper
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first one.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                releaseViews(target);
                target = null;
            }
        }
    }
}
