/*
 * Binds fourteen views from a layout source onto the matching fields of a GoodsSelectActivity,
 * then returns an unbinder that sets the same fields back to null. bind looks up each view by id
 * through the Finder and casts it to the field's declared type. The returned BindingUnbinder holds
 * the target until unbind runs once.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.CheckBoxLayoutSingleCheckVIew;

public class GoodsSelectActivity$$ViewBinder<T extends GoodsSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can return its own
    // BindingUnbinder that clears extra fields; it is created first and returned once all views
    // are bound.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // and castView reports a type mismatch the same way, so a layout change surfaces here naming
    // the field rather than as a later null.
    target._TitleBar = finder.castView(view = finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'"), R.id.title_bar, "field '_TitleBar'");
    target._EdtSearchContent = finder.castView(view = finder.findRequiredView(source, R.id.edt_search_content, "field '_EdtSearchContent'"), R.id.edt_search_content, "field '_EdtSearchContent'");
    target._LayoKeys = finder.castView(view = finder.findRequiredView(source, R.id.layo_keys, "field '_LayoKeys'"), R.id.layo_keys, "field '_LayoKeys'");
    target._ArrowviewCat = finder.castView(view = finder.findRequiredView(source, R.id.arrowview_cat, "field '_ArrowviewCat'"), R.id.arrowview_cat, "field '_ArrowviewCat'");
    target._ArrowviewArea = finder.castView(view = finder.findRequiredView(source, R.id.arrowview_area, "field '_ArrowviewArea'"), R.id.arrowview_area, "field '_ArrowviewArea'");
    target._ArrowviewYear = finder.castView(view = finder.findRequiredView(source, R.id.arrowview_year, "field '_ArrowviewYear'"), R.id.arrowview_year, "field '_ArrowviewYear'");
    target._ArrowviewSales = finder.castView(view = finder.findRequiredView(source, R.id.arrowview_sales, "field '_ArrowviewSales'"), R.id.arrowview_sales, "field '_ArrowviewSales'");
    target._RbtnOne = finder.castView(view = finder.findRequiredView(source, R.id.rbtn_one, "field '_RbtnOne'"), R.id.rbtn_one, "field '_RbtnOne'");
    target._RbtnTwo = finder.castView(view = finder.findRequiredView(source, R.id.rbtn_two, "field '_RbtnTwo'"), R.id.rbtn_two, "field '_RbtnTwo'");
    target._RbtnThree = finder.castView(view = finder.findRequiredView(source, R.id.rbtn_three, "field '_RbtnThree'"), R.id.rbtn_three, "field '_RbtnThree'");
    target._RbtnFour = finder.castView(view = finder.findRequiredView(source, R.id.rbtn_four, "field '_RbtnFour'"), R.id.rbtn_four, "field '_RbtnFour'");
    target._Checkboxlayoutsinglecheckview = finder.castView(view = finder.findRequiredView(source, R.id.checkboxlayoutsinglecheckview, "field '_Checkboxlayoutsinglecheckview'"), R.id.checkboxlayoutsinglecheckview, "field '_Checkboxlayoutsinglecheckview'");
    target._RvHistory = finder.castView(view = finder.findRequiredView(source, R.id.rv_history, "field '_RvHistory'"), R.id.rv_history, "field '_RvHistory'");
    target._LayHistory = finder.castView(view = finder.findRequiredView(source, R.id.lay_history, "field '_LayHistory'"), R.id.lay_history, "field '_LayHistory'");
    return unbinder;
  }

  /**
   * This is the factory hook bind calls; the returned object is the only handle able to clear
   * these bindings.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /** Unbinder that clears the bound fields of the target. */
  protected static class BindingUnbinder<T extends GoodsSelectActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null so a second call can be
     * detected.
     */
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the fields that bind assigns, so a view added to bind needs a matching line
     * here or it stays referenced after unbind.
     */
    protected void clearFields(T target) {
      target._TitleBar = null;
      target._EdtSearchContent = null;
      target._LayoKeys = null;
      target._ArrowviewCat = null;
      target._ArrowviewArea = null;
      target._ArrowviewYear = null;
      target._ArrowviewSales = null;
      target._RbtnOne = null;
      target._RbtnTwo = null;
      target._RbtnThree = null;
      target._RbtnFour = null;
      target._Checkboxlayoutsinglecheckview = null;
      target._RvHistory = null;
      target._LayHistory = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently clearing an already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Cleared only after clearFields succeeds, so the unbinder drops its own reference to the
      // activity as well.
      this.target = null;
    }
  }
}
