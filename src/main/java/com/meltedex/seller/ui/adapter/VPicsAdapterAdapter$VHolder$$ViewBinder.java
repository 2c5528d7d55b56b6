/*
 * Binds the single _Img field of a VPicsAdapterAdapter.VHolder to the img view. It returns an
 * unbinder that nulls that field on its first unbind and throws IllegalStateException on a second.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class VPicsAdapterAdapter$VHolder$$ViewBinder<T extends VPicsAdapterAdapter.VHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        VPicsVHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.img, "field '_Img'");
        target._Img = finder.castView(view, R.id.img, "field '_Img'");

        return unbinder;
    }

    /**
     * Subclass hook for an unbinder that clears more fields.
     */
    protected VPicsVHolderUnbinder<T> createUnbinder(
            T target) {
        return new VPicsVHolderUnbinder<T>(target);
    }

    protected static class VPicsVHolderUnbinder<T extends VPicsAdapterAdapter.VHolder> implements Unbinder {
        private T holder;

        protected VPicsVHolderUnbinder(T holder) {
            this.holder = holder;
        }

        @Override
        public final void unbind() {
            T target = this.holder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            // Dropping the reference marks the bindings as cleared.
            this.holder = null;
        }

        protected void clearFields(T target) {
            target._Img = null;
        }
    }
}
