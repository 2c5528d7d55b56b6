/*
 * ButterKnife binder for GoodGridviewAdapter.VHolder. bindViews finds the image view and the text
 * view by id in the source and stores them in the holder's fields; both lookups are required, so a
 * missing view fails the bind. It returns a VHolderUnbinder tied to the holder, whose unbind nulls
 * both fields once and throws IllegalStateException on a second call. bind is the untyped entry
 * point that casts the target and delegates to bindViews.
 */
package com.meltedex.seller.older.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class GoodGridviewAdapter$VHolder$$ViewBinder<T extends GoodGridviewAdapter.VHolder> implements ViewBinder {
    public Unbinder bindViews(Finder finder, T target, Object source) {
        VHolderUnbinder<T> vHolderUnbinder = createUnbinder(target);
        target._Imageview = finder.castView(finder.findRequiredView(source, R.id.imageview, "field '_Imageview'"), R.id.imageview, "field '_Imageview'");
        target._Textvew1 = finder.castView(finder.findRequiredView(source, R.id.textvew1, "field '_Textvew1'"), R.id.textvew1, "field '_Textvew1'");
        return vHolderUnbinder;
    }

    /**
     * Protected so a subclass can supply a different unbinder.
     */
    protected VHolderUnbinder<T> createUnbinder(T target) {
        return new VHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (T) target, source);
    }

    protected static class VHolderUnbinder<T extends GoodGridviewAdapter.VHolder> implements Unbinder {
        private T target;

        protected VHolderUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target._Imageview = null;
            target._Textvew1 = null;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearFields(this.target);
            this.target = null;
        }
    }
}
