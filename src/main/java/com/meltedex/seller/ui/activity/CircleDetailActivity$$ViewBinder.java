/*
 * Binds the title bar, comment input and submit button of a CircleDetailActivity for ButterKnife,
 * and clears them on unbind. bind casts its target and passes it to bindViews, which finds each
 * view by resource ID, requires it to be present and casts it to the field type before assigning
 * it. The BindingUnbinder keeps the activity until unbind, and unbindViews nulls the same three
 * fields that bindViews sets, so both lists must be changed together.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class CircleDetailActivity$$ViewBinder<T extends CircleDetailActivity> implements ViewBinder {
    public Unbinder bindViews(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so if a required view is missing the lookup
        // throws and this unbinder is never returned.
        BindingUnbinder<T> bindingUnbinder = createUnbinder(target);
        target._TitleBar = (TitleBarTwo) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
        target._EdtComment = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_comment, "field '_EdtComment'"), R.id.edt_comment, "field '_EdtComment'");
        // R.id.btn_submmit must match the ID in the activity's layout, or the lookup fails at bind
        // time.
        target._BtnSubmmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_submmit, "field '_BtnSubmmit'"), R.id.btn_submmit, "field '_BtnSubmmit'");
        return bindingUnbinder;
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (T) (CircleDetailActivity) target, source);
    }

    protected static class BindingUnbinder<T extends CircleDetailActivity> implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target._TitleBar = null;
            target._EdtComment = null;
            target._BtnSubmmit = null;
        }

        @Override
        public final void unbind() {
            // Guards against clearing twice, since target is set to null after the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }
    }

    /**
     * Protected so a subclass can supply an unbinder that clears more fields.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder(target);
    }
}
