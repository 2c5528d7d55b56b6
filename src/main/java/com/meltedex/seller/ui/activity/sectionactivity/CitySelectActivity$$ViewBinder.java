/*
 * Binds CitySelectActivity's title bar view to its field and returns an Unbinder that clears that
 * field again.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class CitySelectActivity$$ViewBinder<T extends com.meltedex.seller.ui.activity.sectionactivity.CitySelectActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		return bindViews(finder, target, source);
	}

	public Unbinder bindViews(Finder finder, final T target, Object source) {
		// The unbinder is created before binding and holds the target until unbind is called.
		ViewsUnbinder<T> viewsUnbinder = createUnbinder(target);

		View view;

		// findRequiredView throws if the layout lacks R.id.title_bar; the string names the field
		// in that error.
		view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBarTwo'");
		target.titleBarTwo = finder.castView(view, R.id.title_bar, "field 'titleBarTwo'");

		return viewsUnbinder;
	}

	protected ViewsUnbinder<T> createUnbinder(T target) {
		return new ViewsUnbinder<T>(target);
	}

	protected static class ViewsUnbinder<T extends com.meltedex.seller.ui.activity.sectionactivity.CitySelectActivity> implements Unbinder {
		private T target;

		protected ViewsUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The first call clears target, so a second unbind throws instead of running again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			target = null;
		}

		protected void releaseViews(T target) {

			// Clear out all views
			target.titleBarTwo = null;
		}
	}
}
