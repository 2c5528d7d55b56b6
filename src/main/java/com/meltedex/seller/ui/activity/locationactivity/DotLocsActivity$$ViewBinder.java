/*
 * Fills the activity's map view, title bar and location icon fields from the inflated layout by
 * resource id, and returns an unbinder that nulls those fields again. bind delegates to
 * bindFields, which creates the unbinder first and then looks up, casts and assigns each required
 * view in turn. The unbinder works only once: after the first unbind its target is null, so a
 * second call throws IllegalStateException instead of touching the activity.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class DotLocsActivity$$ViewBinder<T extends DotLocsActivity> implements ViewBinder<T>
{
    protected ViewBinderUnbinder<T> createUnbinder(T target)
    {
        return new ViewBinderUnbinder<>(target);
    }

    public Unbinder bindFields(final Finder finder, T target, Object source)
    {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout; castView then checks the found view against MapView and reports failures with
        // the same description.
        target.mMapView = (MapView)finder.castView((View)finder.findRequiredView(source, R.id.map_view, "field 'mMapView'"), R.id.map_view, "field 'mMapView'");
        target._TitleBarTwo = (TitleBarTwo)finder.castView((View)finder.findRequiredView(source, R.id.title_bar, "field '_TitleBarTwo'"), R.id.title_bar, "field '_TitleBarTwo'");
        target._LocationIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.location_iv, "field '_LocationIv'"), R.id.location_iv, "field '_LocationIv'");

        return unbinder;
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        return this.bindFields(finder, target, source);
    }

    protected static class ViewBinderUnbinder<T extends DotLocsActivity> implements Unbinder
    {
        private T target;

        protected ViewBinderUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            if (this.target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            else
            {
                this.unbindViews(this.target);
                // Clearing the target here is what makes a repeated unbind throw rather than null
                // the fields a second time.
                this.target = null;
            }
        }

        protected void unbindViews(T target)
        {
            target.mMapView = null;
            target._TitleBarTwo = null;
            target._LocationIv = null;
        }
    }
}
