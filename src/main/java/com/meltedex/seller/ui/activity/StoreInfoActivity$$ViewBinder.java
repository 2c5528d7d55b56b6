/*
 * Binds the views of a StoreInfoActivity to its fields and clears them again later. bind casts the
 * target and hands off to bindViews. bindViews looks up each view by resource id through the
 * Finder, assigns the fourteen fields, and returns a FieldClearingUnbinder that holds the
 * activity. Calling unbind on that object nulls the same fields, and a second call throws.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class StoreInfoActivity$$ViewBinder<T extends StoreInfoActivity> implements ViewBinder {
  public Unbinder bindViews(final Finder finder, final T target, Object source) {
    // Created before any lookup, but it only stores the target and changes nothing until unbind is
    // called.
    FieldClearingUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds the view by id, with the quoted text naming the field in any lookup failure
    // message, then casts it to the field's declared type. The ids must match the fields'
    // @BindView annotations and the order in clearFields.
    target._TitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
    target._ArrowviewName = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_name, "field '_ArrowviewName'"), R.id.arrowview_name, "field '_ArrowviewName'");
    target._ArrowviewMobile = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_mobile, "field '_ArrowviewMobile'"), R.id.arrowview_mobile, "field '_ArrowviewMobile'");
    target._ArrowviewPhone = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_phone, "field '_ArrowviewPhone'"), R.id.arrowview_phone, "field '_ArrowviewPhone'");
    target._ArrowviewCat = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_cat, "field '_ArrowviewCat'"), R.id.arrowview_cat, "field '_ArrowviewCat'");
    target._ArrowviewProvinceCity = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_province_city, "field '_ArrowviewProvinceCity'"), R.id.arrowview_province_city, "field '_ArrowviewProvinceCity'");
    target._ArrowviewAddress = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_address, "field '_ArrowviewAddress'"), R.id.arrowview_address, "field '_ArrowviewAddress'");
    target._ArrowviewYear = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_year, "field '_ArrowviewYear'"), R.id.arrowview_year, "field '_ArrowviewYear'");
    target._ArrowviewSale = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_sale, "field '_ArrowviewSale'"), R.id.arrowview_sale, "field '_ArrowviewSale'");
    target._ArrowviewArea = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_area, "field '_ArrowviewArea'"), R.id.arrowview_area, "field '_ArrowviewArea'");
    target._ArrowviewDelegate = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_delegate, "field '_ArrowviewDelegate'"), R.id.arrowview_delegate, "field '_ArrowviewDelegate'");
    target._ArrowviewDetail = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_detail, "field '_ArrowviewDetail'"), R.id.arrowview_detail, "field '_ArrowviewDetail'");
    target._ArrowviewShopPics = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_shop_pics, "field '_ArrowviewShopPics'"), R.id.arrowview_shop_pics, "field '_ArrowviewShopPics'");
    target._ArrowviewYyzz = finder.castView((View) finder.findRequiredView(source, R.id.arrowview_yyzz, "field '_ArrowviewYyzz'"), R.id.arrowview_yyzz, "field '_ArrowviewYyzz'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass return its own FieldClearingUnbinder, for example one whose
   * clearFields nulls extra fields.
   */
  protected FieldClearingUnbinder<T> createUnbinder(T target) {
    return new FieldClearingUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // Unchecked cast: a target that is not a StoreInfoActivity fails here with ClassCastException.
    return bindViews(finder, (T) target, source);
  }

  protected static class FieldClearingUnbinder<T extends StoreInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private T target;

    protected FieldClearingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls every field that bindViews assigned, so this list must change whenever a binding is
     * added or removed.
     */
    protected void clearFields(T target) {
      target._TitleBar = null;
      target._ArrowviewName = null;
      target._ArrowviewMobile = null;
      target._ArrowviewPhone = null;
      target._ArrowviewCat = null;
      target._ArrowviewProvinceCity = null;
      target._ArrowviewAddress = null;
      target._ArrowviewYear = null;
      target._ArrowviewSale = null;
      target._ArrowviewArea = null;
      target._ArrowviewDelegate = null;
      target._ArrowviewDetail = null;
      target._ArrowviewShopPics = null;
      target._ArrowviewYyzz = null;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference here arms the guard above.
      target = null;
    }
  }
}
