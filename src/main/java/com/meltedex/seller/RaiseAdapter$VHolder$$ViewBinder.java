/*
 * Binds RaiseAdapter.VHolder's four view fields to their views by resource id. bind casts the
 * target and calls bindFields, which finds and casts each required view and returns a
 * HolderUnbinder. That unbinder later sets the same fields back to null. A holder must be bound
 * before its fields are read, and unbinding is allowed only once.
 */
package com.meltedex.seller;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RaiseAdapter$VHolder$$ViewBinder<T extends RaiseAdapter.VHolder> implements ViewBinder {
  public Unbinder bindFields(Finder finder, final T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field description is passed with each lookup so that a missing or wrongly typed
    // view can be reported by field name.
    target.imgBg = finder.castView(finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'"), R.id.img_bg, "field 'imgBg'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvPriceName = finder.castView(finder.findRequiredView(source, R.id.tv_price_name, "field 'tvPriceName'"), R.id.tv_price_name, "field 'tvPriceName'");
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // Unchecked cast; a target that is not a VHolder fails with ClassCastException inside
    // bindFields.
    return bindFields(finder, (T) target, source);
  }

  protected static class HolderUnbinder<T extends RaiseAdapter.VHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.imgBg = null;
      target.tvName = null;
      target.tvPrice = null;
      target.tvPriceName = null;
    }
  }
}
