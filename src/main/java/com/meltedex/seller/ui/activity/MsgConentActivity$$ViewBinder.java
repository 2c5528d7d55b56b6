/*
 * Binds the five view fields of MsgConentActivity by resource id and clears them again on unbind.
 * bindViews creates the unbinder first, then finds each required view, casts it to the field's
 * type and assigns it. clearViews nulls the same five fields, so both lists must follow the fields
 * declared in the activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class MsgConentActivity$$ViewBinder<T extends MsgConentActivity> implements ViewBinder<T> {

    /**
     * Overridable factory; bindViews obtains its unbinder only through this method.
     */
    protected MsgContentUnbinder<T> createUnbinder(T target) {
        return new MsgContentUnbinder<T>(target);
    }

    protected static class MsgContentUnbinder<T extends MsgConentActivity> implements Unbinder {

        private T target;

        protected MsgContentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second unbind because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {

            // Nulls exactly the fields that bindViews assigns, in the same order.
            target._TitleBar = null;
            target._TvMsgTitle = null;
            target._TvDesc = null;
            target._TvContent = null;
            target._TvCheck = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    protected Unbinder bindViews(Finder finder, final T target, Object source) {
        MsgContentUnbinder<T> unbinder = createUnbinder(target);
        View view;


        // Lookups run in order and stop at the first missing id, so fields bound before that
        // failure stay assigned.
        view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar =
                (TitleBarTwo) finder.castView(view, R.id.title_bar, "field '_TitleBar'");


        view = finder.findRequiredView(source, R.id.tv_msg_title, "field '_TvMsgTitle'");
        target._TvMsgTitle =
                (TextView) finder.castView(view, R.id.tv_msg_title, "field '_TvMsgTitle'");


        view = finder.findRequiredView(source, R.id.tv_desc, "field '_TvDesc'");
        target._TvDesc =
                (TextView) finder.castView(view, R.id.tv_desc, "field '_TvDesc'");


        view = finder.findRequiredView(source, R.id.tv_content, "field '_TvContent'");
        target._TvContent =
                (TextView) finder.castView(view, R.id.tv_content, "field '_TvContent'");


        view = finder.findRequiredView(source, R.id.tv_check, "field '_TvCheck'");
        target._TvCheck =
                (TextView) finder.castView(view, R.id.tv_check, "field '_TvCheck'");

        // Returned only after all five fields are set.
        return unbinder;
    }

}
