/*
 * Binds each view field of FactoryInfoActivity to the view with the matching id inside source, and
 * returns an unbinder that later nulls those same fields. bind looks up every id through the
 * Butter Knife Finder, which throws when a required view is absent, then casts the view to the
 * field's declared type. createUnbinder supplies the Unbinder, and a subclass can override it or
 * clearViews. unbind works once per bind: it clears the target reference, so a second call throws.
 */
package com.meltedex.seller.ui.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;

public class FactoryInfoActivity$$ViewBinder<T extends com.meltedex.seller.ui.activity.FactoryInfoActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created before any lookup, but it only reaches the caller if every
		// lookup and cast below succeeds; one missing id aborts the whole bind with an exception.
		ViewUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The quoted text names the field in the exception Finder throws when the id is missing or
		// the view has another type.
		view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
		target._TitleBar = (TitleBarTwo) finder.castView(view, R.id.title_bar, "field '_TitleBar'");
		view = finder.findRequiredView(source, R.id.arrowview_name, "field '_ArrowviewName'");
		target._ArrowviewName = (ArrowRightView) finder.castView(view, R.id.arrowview_name, "field '_ArrowviewName'");
		view = finder.findRequiredView(source, R.id.arrowview_phone, "field '_ArrowviewPhone'");
		target._ArrowviewPhone = (ArrowRightView) finder.castView(view, R.id.arrowview_phone, "field '_ArrowviewPhone'");
		view = finder.findRequiredView(source, R.id.arrowview_mobile, "field '_ArrowviewMobile'");
		target._ArrowviewMobile = (ArrowRightView) finder.castView(view, R.id.arrowview_mobile, "field '_ArrowviewMobile'");
		view = finder.findRequiredView(source, R.id.arrowview_province_city, "field '_ArrowviewProvinceCity'");
		target._ArrowviewProvinceCity = (ArrowRightView) finder.castView(view, R.id.arrowview_province_city, "field '_ArrowviewProvinceCity'");
		view = finder.findRequiredView(source, R.id.arrowview_address, "field '_ArrowviewAddress'");
		target._ArrowviewAddress = (ArrowRightView) finder.castView(view, R.id.arrowview_address, "field '_ArrowviewAddress'");
		view = finder.findRequiredView(source, R.id.arrowview_year, "field '_ArrowviewYear'");
		target._ArrowviewYear = (ArrowRightView) finder.castView(view, R.id.arrowview_year, "field '_ArrowviewYear'");
		view = finder.findRequiredView(source, R.id.arrowview_sale, "field '_ArrowviewSale'");
		target._ArrowviewSale = (ArrowRightView) finder.castView(view, R.id.arrowview_sale, "field '_ArrowviewSale'");
		view = finder.findRequiredView(source, R.id.arrowview_area, "field '_ArrowviewArea'");
		target._ArrowviewArea = (ArrowRightView) finder.castView(view, R.id.arrowview_area, "field '_ArrowviewArea'");
		view = finder.findRequiredView(source, R.id.arrowview_cat, "field '_ArrowviewCat'");
		target._ArrowviewCat = (ArrowRightView) finder.castView(view, R.id.arrowview_cat, "field '_ArrowviewCat'");
		view = finder.findRequiredView(source, R.id.arrowview_avatar, "field '_ArrowviewAvatar'");
		target._ArrowviewAvatar = (ArrowRightView) finder.castView(view, R.id.arrowview_avatar, "field '_ArrowviewAvatar'");
		view = finder.findRequiredView(source, R.id.arrowview_yyzz, "field '_ArrowviewYyzz'");
		target._ArrowviewYyzz = (ArrowRightView) finder.castView(view, R.id.arrowview_yyzz, "field '_ArrowviewYyzz'");
		// The two toggles are bound as SwitchCompat, and the two entries after the detail row are
		// plain TextView overlays; each cast must match the field type declared in the activity.
		view = finder.findRequiredView(source, R.id.cb_is_retail, "field '_CbIsRetail'");
		target._CbIsRetail = (SwitchCompat) finder.castView(view, R.id.cb_is_retail, "field '_CbIsRetail'");
		view = finder.findRequiredView(source, R.id.cb_is_service, "field '_CbIsService'");
		target._CbIsService = (SwitchCompat) finder.castView(view, R.id.cb_is_service, "field '_CbIsService'");
		view = finder.findRequiredView(source, R.id.arrowview_detail, "field '_ArrowviewDetail'");
		target._ArrowviewDetail = (ArrowRightView) finder.castView(view, R.id.arrowview_detail, "field '_ArrowviewDetail'");
		view = finder.findRequiredView(source, R.id.lay_is_retail, "field '_LayIsRetail'");
		target._LayIsRetail = (TextView) finder.castView(view, R.id.lay_is_retail, "field '_LayIsRetail'");
		view = finder.findRequiredView(source, R.id.lay_is_service, "field '_LayIsService'");
		target._LayIsService = (TextView) finder.castView(view, R.id.lay_is_service, "field '_LayIsService'");
		return unbinder;
	}
	/**
	 * Hook that lets a subclass supply its own ViewUnbinder, for example one that also clears
	 * extra fields.
	 */
	protected ViewUnbinder<T> createUnbinder(T target) {
		return new ViewUnbinder<T>(target);
	}
	/**
	 * Keeps the target only until unbind; it exists to undo exactly the assignments made in bind.
	 */
	protected static class ViewUnbinder<T extends com.meltedex.seller.ui.activity.FactoryInfoActivity> implements Unbinder {
		private T target;
		protected ViewUnbinder(T target) {
			this.target = target;
		}
		@Override
		public final void unbind() {
			// A null target means unbind already ran, so repeated unbinding fails loudly instead
			// of silently doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			// Dropping the reference makes the next unbind throw and stops this object from
			// holding on to the activity.
			target = null;
		}
		/**
		 * Must null the same set of fields that bind assigns; a field added to bind but not here
		 * stays set after unbind.
		 */
		protected void clearViews(T target) {
			target._TitleBar = null;
			target._ArrowviewName = null;
			target._ArrowviewPhone = null;
			target._ArrowviewMobile = null;
			target._ArrowviewProvinceCity = null;
			target._ArrowviewAddress = null;
			target._ArrowviewYear = null;
			target._ArrowviewSale = null;
			target._ArrowviewArea = null;
			target._ArrowviewCat = null;
			target._ArrowviewAvatar = null;
			target._ArrowviewYyzz = null;
			target._CbIsRetail = null;
			target._CbIsService = null;
			target._ArrowviewDetail = null;
			target._LayIsRetail = null;
			target._LayIsService = null;
		}
	}
}
