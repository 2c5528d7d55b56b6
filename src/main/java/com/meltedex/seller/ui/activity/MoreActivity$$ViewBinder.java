/*
 * Connects each annotated view field of MoreActivity to its view in the layout and later clears
 * those fields. bind passes straight to bindViews, which creates the unbinder holding the target,
 * then looks up ten views by resource id through the Finder, casts each one to the field's type
 * and assigns it. The returned unbinder later nulls the same ten fields. createUnbinder and
 * clearViews are protected, so a subclass can extend either side, and both lists must stay in step
 * with the fields declared in MoreActivity.
 */
package com.meltedex.seller.ui.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.CheckUpdateView;
import com.meltedex.seller.ui.widget.common.ExitView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.widget.DataCleanView;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ViewBinder<T> {

    /**
     * Kept as a separate protected factory so bindViews gets its unbinder through one overridable
     * point; the unbinder only stores the target and touches no views.
     */
    protected MoreUnbinder<T> createUnbinder(T target) {
        return new MoreUnbinder<T>(target);
    }

    protected static class MoreUnbinder<T extends MoreActivity> implements Unbinder {

        /**
         * Non-null until the first unbind; null then doubles as the already-unbound marker.
         */
        private T target;

        protected MoreUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws, so each unbinder works once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {

            // Clears the same ten fields that bindViews sets, so the activity holds no view
            // references after unbinding.
            target._TitleBar = null;
            target._TextView2 = null;
            target._CbNews = null;
            target._TvClear = null;
            target._TvService = null;
            target._ArrowViewFeedBack = null;
            target._ArrowViewResetPwd = null;
            target._TvComName = null;
            target._CheckupdateView = null;
            target._ExitView = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    protected Unbinder bindViews(Finder finder, final T target, Object source) {
        // Created before any lookup but returned only once all ten views are found; if a required
        // view is missing the lookup throws, and no unbinder reaches the caller.
        MoreUnbinder<T> unbinder = createUnbinder(target);
        View view;


        // The description string names the field in the error, so a layout without title_bar fails
        // with a message pointing at _TitleBar.
        view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        // castView casts the found view and reports the id and field name if the view is not of
        // the field's type.
        target._TitleBar =
                (TitleBarTwo) finder.castView(view, R.id.title_bar, "field '_TitleBar'");


        view = finder.findRequiredView(source, R.id.textView2, "field '_TextView2'");
        target._TextView2 =
                (TextView) finder.castView(view, R.id.textView2, "field '_TextView2'");


        view = finder.findRequiredView(source, R.id.cb_news, "field '_CbNews'");
        target._CbNews =
                (SwitchCompat) finder.castView(view, R.id.cb_news, "field '_CbNews'");


        // The data_cleaner id feeds a field named _TvClear of type DataCleanView, so the id and
        // the field name do not match when searching for either.
        view = finder.findRequiredView(source, R.id.data_cleaner, "field '_TvClear'");
        target._TvClear =
                (DataCleanView) finder.castView(view, R.id.data_cleaner, "field '_TvClear'");


        view = finder.findRequiredView(source, R.id.tv_service, "field '_TvService'");
        target._TvService =
                (TextView) finder.castView(view, R.id.tv_service, "field '_TvService'");


        view = finder.findRequiredView(source, R.id.arrowview_feedback, "field '_ArrowViewFeedBack'");
        target._ArrowViewFeedBack =
                (ArrowRightView) finder.castView(view, R.id.arrowview_feedback, "field '_ArrowViewFeedBack'");


        view = finder.findRequiredView(source, R.id.arrowview_reset_pwd, "field '_ArrowViewResetPwd'");
        target._ArrowViewResetPwd =
                (ArrowRightView) finder.castView(view, R.id.arrowview_reset_pwd, "field '_ArrowViewResetPwd'");


        view = finder.findRequiredView(source, R.id.tv_com_name, "field '_TvComName'");
        target._TvComName =
                (TextView) finder.castView(view, R.id.tv_com_name, "field '_TvComName'");


        view = finder.findRequiredView(source, R.id.checkupdate_view, "field '_CheckupdateView'");
        target._CheckupdateView = (CheckUpdateView) finder.castView(view, R.id.checkupdate_view, "field '_CheckupdateView'");



        view = finder.findRequiredView(source, R.id.exit_view, "field '_ExitView'");
        target._ExitView =
                (ExitView) finder.castView(view, R.id.exit_view, "field '_ExitView'");

        // This unbinder is the caller's only handle for clearing these fields later.
        return unbinder;
    }

}
