/*
 * Connects RaiseOrderActivity's title bar, quantity view, address view, submit button and phone
 * field to their layout views, and returns an Unbinder that clears all five. Each lookup fails
 * with the quoted field description if its id is missing from source, so the layout must contain
 * every one of these ids. The activity's initListeners uses addrView and btnSubmmit, so those two
 * must be bound before it runs.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class RaiseOrderActivity$$ViewBinder<T extends RaiseOrderActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        OrderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar = finder.castView(view, R.id.title_bar, "field '_TitleBar'");
        view = finder.findRequiredView(source, R.id.num_view, "field 'numView'");
        // castView converts the found view to the field's declared type, here RaiseOrderNumView,
        // so the view at num_view must be of that type.
        target.numView = finder.castView(view, R.id.num_view, "field 'numView'");
        view = finder.findRequiredView(source, R.id.addr_view, "field 'addrView'");
        target.addrView = finder.castView(view, R.id.addr_view, "field 'addrView'");
        view = finder.findRequiredView(source, R.id.btn_submmit, "field 'btnSubmmit'");
        target.btnSubmmit = finder.castView(view, R.id.btn_submmit, "field 'btnSubmmit'");
        view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
        target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
        return unbinder;
    }

    protected OrderUnbinder<T> createUnbinder(T target) {
        return new OrderUnbinder<>(target);
    }

    protected static class OrderUnbinder<T extends RaiseOrderActivity> implements Unbinder {
        private T target;

        protected OrderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            target = null;
        }

        /**
         * Every field assigned in bind is nulled here. A newly bound field must be added to both
         * lists.
         */
        protected void releaseViews(T target) {
            target._TitleBar = null;
            target.numView = null;
            target.addrView = null;
            target.btnSubmmit = null;
            target.edtPhone = null;
        }
    }
}
