/*
 * Binds the img and tvName fields of a StoreCatV3Adapter.VHolder, looking up each view by id and
 * casting it to the field's type. It returns an unbinder that nulls both fields on its first
 * unbind and throws IllegalStateException on any later call.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class StoreCatV3Adapter$VHolder$$ViewBinder<T extends StoreCatV3Adapter.VHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        StoreCatV3VHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");

        return unbinder;
    }

    /**
     * Overridable so that a subclass binder can supply an unbinder that also clears its own
     * fields.
     */
    protected StoreCatV3VHolderUnbinder<T> createUnbinder(
            T target) {
        return new StoreCatV3VHolderUnbinder<T>(target);
    }

    protected static class StoreCatV3VHolderUnbinder<T extends StoreCatV3Adapter.VHolder> implements Unbinder {
        private T holder;

        protected StoreCatV3VHolderUnbinder(T holder) {
            this.holder = holder;
        }

        @Override
        public final void unbind() {
            T target = this.holder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            // Clearing the held reference is what makes the next unbind call throw.
            this.holder = null;
        }

        protected void clearFields(T target) {
            target.img = null;
            target.tvName = null;
        }
    }
}
