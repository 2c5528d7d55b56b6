/*
 * Fills the view fields of a StoreAdapter.VHolder from an inflated item view and later clears
 * them. bind looks up each of the nine ids, casts the found view to the field's declared type and
 * stores it on the target. It then returns an unbinder that holds the same target. Calling unbind
 * on that unbinder nulls all nine fields and drops the held target, so it succeeds only once.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

/**
 * Implements ButterKnife's ViewBinder for any VHolder subtype T, so subclasses of the holder get
 * the same field bindings.
 */
public class StoreAdapter$VHolder$$ViewBinder<T extends StoreAdapter.VHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If a required view is absent,
        // findRequiredView throws and the unbinder is never returned.
        StoreAdapterVHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the target field. It appears only in the error raised when the id
        // is missing or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.store_list_line_name, "field '_StoreListLineName'");
        target._StoreListLineName = finder.castView(view, R.id.store_list_line_name, "field '_StoreListLineName'");
        view = finder.findRequiredView(source, R.id.store_list_line_vip, "field '_StoreListLineVip'");
        target._StoreListLineVip = finder.castView(view, R.id.store_list_line_vip, "field '_StoreListLineVip'");
        view = finder.findRequiredView(source, R.id.store_list_line_friend, "field '_StoreListLineFriend'");
        target._StoreListLineFriend = finder.castView(view, R.id.store_list_line_friend, "field '_StoreListLineFriend'");
        view = finder.findRequiredView(source, R.id.store_list_line_num, "field '_StoreListLineNum'");
        target._StoreListLineNum = finder.castView(view, R.id.store_list_line_num, "field '_StoreListLineNum'");
        view = finder.findRequiredView(source, R.id.store_list_line_distance, "field '_StoreListLineDistance'");
        target._StoreListLineDistance = finder.castView(view, R.id.store_list_line_distance, "field '_StoreListLineDistance'");
        view = finder.findRequiredView(source, R.id.lay_container, "field '_LayContainer'");
        target._LayContainer = finder.castView(view, R.id.lay_container, "field '_LayContainer'");
        view = finder.findRequiredView(source, R.id.lay_more, "field 'lay_more'");
        target.lay_more = finder.castView(view, R.id.lay_more, "field 'lay_more'");
        view = finder.findRequiredView(source, R.id.lay_top, "field 'lay_top'");
        target.lay_top = finder.castView(view, R.id.lay_top, "field 'lay_top'");
        view = finder.findRequiredView(source, R.id.btn_more, "field '_BtnMore'");
        target._BtnMore = finder.castView(view, R.id.btn_more, "field '_BtnMore'");

        return unbinder;
    }

    /**
     * Protected hook so that a subclass binder can return its own unbinder subclass, one that
     * clears extra fields.
     */
    protected StoreAdapterVHolderUnbinder<T> createUnbinder(
            T target) {
        return new StoreAdapterVHolderUnbinder<T>(target);
    }

    protected static class StoreAdapterVHolderUnbinder<T extends StoreAdapter.VHolder> implements Unbinder {
        /**
         * Set to null by the first unbind; that null is the flag that makes a second call fail.
         */
        private T holder;

        protected StoreAdapterVHolderUnbinder(T holder) {
            this.holder = holder;
        }

        @Override
        public final void unbind() {
            T target = this.holder;
            // A second call to unbind lands here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            this.holder = null;
        }

        /**
         * Must null every field that bind assigns. A binding added to bind but not cleared here
         * keeps its view reachable from the holder after unbind.
         */
        protected void clearFields(T target) {
            target._StoreListLineName = null;
            target._StoreListLineVip = null;
            target._StoreListLineFriend = null;
            target._StoreListLineNum = null;
            target._StoreListLineDistance = null;
            target._LayContainer = null;
            target.lay_more = null;
            target.lay_top = null;
            target._BtnMore = null;
        }
    }
}
