/*
 * Connects a MsgAdapter.VHolder to the views of its message row: bind looks up nine views by id,
 * casts each to the type of its field and stores it on the holder, then returns an Unbinder that
 * was made before any lookup. Calling unbind on that Unbinder nulls the same nine fields and drops
 * its reference to the holder, so it can run once; a second call throws. releaseViews and
 * createUnbinder are protected so that a subclass can change what is released or which Unbinder is
 * returned.
 */
package com.meltedex.seller.ui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class MsgAdapter$VHolder$$ViewBinder<T extends MsgAdapter.VHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        MsgVHolderUnbinder<T> unbinder = createUnbinder(target);
                    View view;
                            // findRequiredView throws when the id is not found in the source, and
                            // castView throws when the view is not of the field's type; the quoted
                            // field name goes into the error message, and a failure stops binding
                            // with the later fields unassigned.
                            view = finder.findRequiredView(source, R.id.img_icon, "field '_ImgIcon'");
                target._ImgIcon = finder.castView(view, R.id.img_icon, "field '_ImgIcon'");
                            view = finder.findRequiredView(source, R.id.img_isReaded, "field '_ImgIsReaded'");
                target._ImgIsReaded = finder.castView(view, R.id.img_isReaded, "field '_ImgIsReaded'");
                            view = finder.findRequiredView(source, R.id.lay_icon, "field '_LayIcon'");
                target._LayIcon = finder.castView(view, R.id.lay_icon, "field '_LayIcon'");
                            view = finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'");
                target._TvTitle = finder.castView(view, R.id.tv_title, "field '_TvTitle'");
                            view = finder.findRequiredView(source, R.id.tv_content, "field '_TvContent'");
                target._TvContent = finder.castView(view, R.id.tv_content, "field '_TvContent'");
                            view = finder.findRequiredView(source, R.id.tv_date, "field '_TvDate'");
                target._TvDate = finder.castView(view, R.id.tv_date, "field '_TvDate'");
                            view = finder.findRequiredView(source, R.id.tv_del, "field '_TvDel'");
                target._TvDel = finder.castView(view, R.id.tv_del, "field '_TvDel'");
                            view = finder.findRequiredView(source, R.id.lay_body, "field '_LayBody'");
                target._LayBody = finder.castView(view, R.id.lay_body, "field '_LayBody'");
                            view = finder.findRequiredView(source, R.id.swipe, "field '_Swipe'");
                target._Swipe = finder.castView(view, R.id.swipe, "field '_Swipe'");
                return unbinder;
    }

    /**
    * @param target Target view binder is bound to.
    * @return Fully configured unbinder instance.
    */
    protected MsgVHolderUnbinder<T> createUnbinder(T target) {
        return new MsgVHolderUnbinder<>(target);
    }

    protected static class MsgVHolderUnbinder<T extends MsgAdapter.VHolder> implements Unbinder {

        /**
         * Non-null from construction until the first unbind; null marks the bindings as cleared.
         */
        private T target;

        /**
        * @param target Target view binder is bound to.
        */
        protected MsgVHolderUnbinder(T target) {
            this.target = target;
        }

        /**
        * The default unbind method to release all views.
        *
        * @param target Target view binder is bound to.
        */
        protected void releaseViews(T target) {
            // Sets each field that bind assigned back to null so the holder no longer refers to
            // the row's views; a field added to bind needs a matching line here.
            target._ImgIcon = null;
            target._ImgIsReaded = null;
            target._LayIcon = null;
            target._TvTitle = null;
            target._TvContent = null;
            target._TvDate = null;
            target._TvDel = null;
            target._LayBody = null;
            target._Swipe = null;
        }
    
        /**
        * User should never override this method.
        * <p>
        * If you really want to customize unbind be aware of default behaviours {@link
        * #releaseViews(MsgAdapter.VHolder) releaseViews()}.
        */
        @Override
        @CallSuper
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                releaseViews(target);
                // Cleared after releaseViews, so releaseViews still receives the holder and any
                // later unbind meets the null check above.
                target = null;
            }
        }
    }
}
