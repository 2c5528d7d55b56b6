/*
 * Binds the four views of a CollectAdapter.VHolder by id through ButterKnife's Finder and returns
 * an Unbinder that nulls the same four fields. Each findRequiredView and castView pair throws if
 * its view is missing or of the wrong type, which stops the bind before the unbinder is returned.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class CollectAdapter$VHolder$$ViewBinder<T extends CollectAdapter.VHolder>
	implements ViewBinder
{
	public Unbinder bindViews(final Finder finder, final T target, Object source) {
			CollectUnbinder<T> unbinder = createUnbinder(target);
			View view;
			
					view = finder.findRequiredView(source,R.id.me_mycollection_list_img, "field '_MeMycollectionListImg'");
					target._MeMycollectionListImg = finder.castView(view, R.id.me_mycollection_list_img, "field '_MeMycollectionListImg'");
				
					view = finder.findRequiredView(source,R.id.me_mycollection_list_title, "field '_MeMycollectionListTitle'");
					target._MeMycollectionListTitle = finder.castView(view, R.id.me_mycollection_list_title, "field '_MeMycollectionListTitle'");
				
					view = finder.findRequiredView(source,R.id.me_mycollection_list_delete, "field '_MeMycollectionListDelete'");
					target._MeMycollectionListDelete = finder.castView(view, R.id.me_mycollection_list_delete, "field '_MeMycollectionListDelete'");
				
					view = finder.findRequiredView(source,R.id.store_list_store, "field '_StoreListStore'");
					target._StoreListStore = finder.castView(view, R.id.store_list_store, "field '_StoreListStore'");
				

			return unbinder;
	}

	protected CollectUnbinder<T> createUnbinder(T target) {
		return new CollectUnbinder<T>(target);
	}

	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		// Unchecked cast: target must be a CollectAdapter.VHolder, with its item view as source.
		return bindViews(finder, (T) target, source);
	}
	

	protected static class CollectUnbinder<T extends CollectAdapter.VHolder> implements Unbinder {
		private T target;

		protected CollectUnbinder(T target){
			this.target = target;
		}
		protected void clearViews(T target){
			target._MeMycollectionListImg = null;
				target._MeMycollectionListTitle = null;
				target._MeMycollectionListDelete = null;
				target._StoreListStore = null;
			
		}

		/**
		 * A second unbind throws IllegalStateException, because the first call drops the stored
		 * target after clearing the fields.
		 */
		@Override public final void unbind() {
			if(target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			target = null;
		}
	}


}
