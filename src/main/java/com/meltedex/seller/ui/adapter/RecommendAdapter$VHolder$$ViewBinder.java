/*
 * Fills the five view fields of RecommendAdapter.VHolder, including the nested picture list, and
 * returns an Unbinder that clears them. Every id is required: findRequiredView throws if a view is
 * absent and castView converts it to the field's type, so the layout must contain all five. The
 * unbinder keeps the holder until unbind nulls its fields through releaseViews. A second unbind
 * throws IllegalStateException.
 */
package com.meltedex.seller.ui.adapter;

import butterknife.Unbinder;

import com.meltedex.seller.R;

public class RecommendAdapter$VHolder$$ViewBinder <T extends RecommendAdapter.VHolder> implements butterknife.internal.ViewBinder<T> {

    protected static class RecommendHolderUnbinder<T extends RecommendAdapter.VHolder> implements Unbinder {

        private T target;

        protected RecommendHolderUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target._RvPics = null;
            target._Img = null;
            target._LayImg = null;
            target._TvTitle = null;
            target._ImgApply = null;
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
        // Created first. If any required view is missing, the lookups throw before this unbinder
        // is returned.
        RecommendHolderUnbinder<T> unbinder = createUnbinder(target);
        target._RvPics = finder.castView(finder.findRequiredView(source, R.id.rv_pics, "field '_RvPics'"), R.id.rv_pics, "field '_RvPics'");
        target._Img = finder.castView(finder.findRequiredView(source, R.id.img, "field '_Img'"), R.id.img, "field '_Img'");
        target._LayImg = finder.castView(finder.findRequiredView(source, R.id.lay_img, "field '_LayImg'"), R.id.lay_img, "field '_LayImg'");
        target._TvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field '_TvTitle'"), R.id.tv_title, "field '_TvTitle'");
        target._ImgApply = finder.castView(finder.findRequiredView(source, R.id.img_apply, "field '_ImgApply'"), R.id.img_apply, "field '_ImgApply'");
        return unbinder;
    }

    protected RecommendHolderUnbinder<T> createUnbinder(T target) {
        return new RecommendHolderUnbinder<>(target);
    }
}
