/*
 * Binds AlbumActivity's title bar field through a holder and clears it on unbind, following the
 * same bind, holder and unbind pattern as the other screen binders.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class AlbumActivity$$ViewBinder<T extends AlbumActivity> implements ViewBinder {
    public AlbumActivity$$ViewBinder() {
    }

    public Unbinder bindViews(Finder finder, final T target, Object source) {
        AlbumActivity$$ViewBinder.BindingHolder holder = this.createHolder(target);
        View view;
        // The only required view. A missing id or a non-TitleBarTwo view fails here and names the
        // field in the error.
        view = (View) finder.findRequiredView(source, R.id.title_bar, "field \'_TitleBar\'");
        target._TitleBar = (TitleBarTwo) finder.castView(view, R.id.title_bar, "field \'_TitleBar\'");
        return holder;
    }

    protected AlbumActivity$$ViewBinder.BindingHolder<T> createHolder(T target) {
        return new AlbumActivity$$ViewBinder.BindingHolder(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindViews(finder, (T) (AlbumActivity) target, source);
    }

    protected static class BindingHolder<T extends AlbumActivity> implements Unbinder {
        private T target;

        protected BindingHolder(T target) {
            this.target = target;
        }

        protected void unbindFields(T target) {
            target._TitleBar = null;
        }

        @Override
        public final void unbind() {
            // The target is nulled after its field is cleared, so calling unbind a second time
            // throws instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }
    }
}
