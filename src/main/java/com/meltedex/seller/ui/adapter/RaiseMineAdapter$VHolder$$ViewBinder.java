/*
 * Fills the eight view fields of RaiseMineAdapter.VHolder from a row layout and returns an
 * Unbinder that clears them later. bind first creates the unbinder through createUnbinder. It then
 * looks up each id with findRequiredView, casts the view with castView and stores it on the
 * holder. The description string names the field in any failure message. The unbinder keeps the
 * holder until unbind, which nulls every field through releaseViews and then drops its own
 * reference.
 */
package com.meltedex.seller.ui.adapter;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class RaiseMineAdapter$VHolder$$ViewBinder <T extends RaiseMineAdapter.VHolder> implements butterknife.internal.ViewBinder<T> {

    /**
     * Holds the bound holder only until unbind. A second unbind call finds target null and throws,
     * so each binding can be cleared only once.
     */
    protected static class RaiseMineHolderUnbinder<T extends RaiseMineAdapter.VHolder> implements Unbinder {

        private T target;

        protected RaiseMineHolderUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.tvStatus = null;
            target.tvTime = null;
            target.imgAvatar = null;
            target.tvName = null;
            target.tvOrderNum = null;
            target.tvPrice = null;
            target.layTop = null;
            target.layBottom = null;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            target = null;
        }
    }

    @Override
    public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
        // Created before any lookup. If a later required view is missing, findRequiredView throws
        // and this unbinder is never returned.
        RaiseMineHolderUnbinder<T> unbinder = createUnbinder(target);
        target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.imgAvatar = finder.castView(finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'"), R.id.img_avatar, "field 'imgAvatar'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.layTop = finder.castView(finder.findRequiredView(source, R.id.lay_top, "field 'layTop'"), R.id.lay_top, "field 'layTop'");
        target.layBottom = finder.castView(finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'"), R.id.lay_bottom, "field 'layBottom'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder, for example one whose
     * releaseViews clears extra fields.
     */
    protected RaiseMineHolderUnbinder<T> createUnbinder(T target) {
        return new RaiseMineHolderUnbinder<>(target);
    }
}
