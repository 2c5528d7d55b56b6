/*
 * Binds the single city label of a CityHeaderAdapterAdapter.VHolder by id through ButterKnife's
 * Finder and returns an Unbinder that sets it back to null. A missing tv_city view, or one of the
 * wrong type, throws before the unbinder is returned. A second unbind throws IllegalStateException
 * because the first call drops the stored target.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class CityHeaderAdapterAdapter$VHolder$$ViewBinder<T extends CityHeaderAdapterAdapter.VHolder>
	implements ViewBinder
{
	public Unbinder bindViews(final Finder finder, final T target, Object source) {
			CityHeaderUnbinder<T> unbinder = createUnbinder(target);
			View view;
			
					view = finder.findRequiredView(source,R.id.tv_city, "field '_TvCity'");
					target._TvCity = finder.castView(view, R.id.tv_city, "field '_TvCity'");
				

			return unbinder;
	}

	protected CityHeaderUnbinder<T> createUnbinder(T target) {
		return new CityHeaderUnbinder<T>(target);
	}

	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		// Unchecked cast: target must be a CityHeaderAdapterAdapter.VHolder.
		return bindViews(finder, (T) target, source);
	}
	

	protected static class CityHeaderUnbinder<T extends CityHeaderAdapterAdapter.VHolder> implements Unbinder {
		private T target;

		protected CityHeaderUnbinder(T target){
			this.target = target;
		}
		protected void clearViews(T target){
			target._TvCity = null;
			
		}

		@Override public final void unbind() {
			if(target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			target = null;
		}
	}


}
