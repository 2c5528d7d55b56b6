/*
 * Binds six view fields of a StoreV3Adapter.VHolder, including the StoreCatView catView, by
 * looking up each id in the row view and casting it to the field's type. The returned unbinder
 * holds the target until its first unbind, which nulls all six fields. Any later unbind throws
 * IllegalStateException.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class StoreV3Adapter$VHolder$$ViewBinder<T extends StoreV3Adapter.VHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so that it holds the same target the lookups below fill.
        StoreV3VHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // castView casts to the target field's type, so cat_view must be a StoreCatView in the
        // layout.
        view = finder.findRequiredView(source, R.id.cat_view, "field 'catView'");
        target.catView = finder.castView(view, R.id.cat_view, "field 'catView'");
        view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
        target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
        view = finder.findRequiredView(source, R.id.img_friend, "field 'imgFriend'");
        target.imgFriend = finder.castView(view, R.id.img_friend, "field 'imgFriend'");

        return unbinder;
    }

    /**
     * Subclass hook for returning an unbinder that clears additional fields.
     */
    protected StoreV3VHolderUnbinder<T> createUnbinder(
            T target) {
        return new StoreV3VHolderUnbinder<T>(target);
    }

    protected static class StoreV3VHolderUnbinder<T extends StoreV3Adapter.VHolder> implements Unbinder {
        private T holder;

        protected StoreV3VHolderUnbinder(T holder) {
            this.holder = holder;
        }

        @Override
        public final void unbind() {
            T target = this.holder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            this.holder = null;
        }

        /**
         * Lists the same six fields that bind assigns; the two lists must change together.
         */
        protected void clearFields(T target) {
            target.img = null;
            target.imgAvatar = null;
            target.tvName = null;
            target.catView = null;
            target.imgVip = null;
            target.imgFriend = null;
        }
    }
}
