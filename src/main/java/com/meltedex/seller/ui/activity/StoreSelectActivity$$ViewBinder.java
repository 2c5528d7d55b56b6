/*
 * Binds the store filter screen's layout views into the matching fields of a StoreSelectActivity
 * and returns an Unbinder that can later null those same fields. bind forwards to bindViews.
 * bindViews creates the unbinder first, then for each view id asks the Finder for a required view
 * and casts it to the field's type. The description string passed with each lookup names the field
 * in ButterKnife's error if the view is missing or has the wrong type. The unbinder holds the only
 * reference to the target, and unbind works once, clearing all seventeen fields that bindViews
 * sets.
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
import com.meltedex.seller.ui.widget.CheckBoxLayoutFour;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.CheckBoxLayoutSingleCheckVIew;

public class StoreSelectActivity$$ViewBinder<T extends StoreSelectActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target,
                         Object source) {
        // Subclasses can change binding by overriding bindViews or createUnbinder, since bind adds
        // nothing of its own.
        return bindViews(finder, target, source);
    }

    public Unbinder bindViews(Finder finder, T target, Object source) {
        // The unbinder is built before any lookup and returned only after all seventeen fields are
        // set, so a failed lookup ends the call with no unbinder returned and with the earlier
        // fields already assigned.
        Unbinder unbinder = createUnbinder(target);

        // Each binding takes two steps: findRequiredView fails if the id is absent from the
        // layout, and castView fails if the view is not the declared field type.
        View __res0 = (View) finder.findRequiredView(source, R.id.title_bar, "field '_TitleBar'");
        target._TitleBar = (TitleBarTwo) finder.castView(__res0, R.id.title_bar, "field '_TitleBar'");

        View __res1 = (View) finder.findRequiredView(source, R.id.edt_search_content, "field '_EdtSearchContent'");
        target._EdtSearchContent = (EditText) finder.castView(__res1, R.id.edt_search_content, "field '_EdtSearchContent'");

        View __res2 = (View) finder.findRequiredView(source, R.id.arrowview_cat, "field '_ArrowviewCat'");
        target._ArrowviewCat = (ArrowRightView) finder.castView(__res2, R.id.arrowview_cat, "field '_ArrowviewCat'");

        View __res3 = (View) finder.findRequiredView(source, R.id.arrowview_area, "field '_ArrowviewArea'");
        target._ArrowviewArea = (ArrowRightView) finder.castView(__res3, R.id.arrowview_area, "field '_ArrowviewArea'");

        View __res4 = (View) finder.findRequiredView(source, R.id.arrowview_year, "field '_ArrowviewYear'");
        target._ArrowviewYear = (ArrowRightView) finder.castView(__res4, R.id.arrowview_year, "field '_ArrowviewYear'");

        View __res5 = (View) finder.findRequiredView(source, R.id.arrowview_sales, "field '_ArrowviewSales'");
        target._ArrowviewSales = (ArrowRightView) finder.castView(__res5, R.id.arrowview_sales, "field '_ArrowviewSales'");

        View __res6 = (View) finder.findRequiredView(source, R.id.rbtn_one, "field '_RbtnOne'");
        target._RbtnOne = (CheckBoxLayout) finder.castView(__res6, R.id.rbtn_one, "field '_RbtnOne'");

        View __res7 = (View) finder.findRequiredView(source, R.id.rbtn_two, "field '_RbtnTwo'");
        target._RbtnTwo = (CheckBoxLayout) finder.castView(__res7, R.id.rbtn_two, "field '_RbtnTwo'");

        View __res8 = (View) finder.findRequiredView(source, R.id.rbtn_three, "field '_RbtnThree'");
        target._RbtnThree = (CheckBoxLayout) finder.castView(__res8, R.id.rbtn_three, "field '_RbtnThree'");

        View __res9 = (View) finder.findRequiredView(source, R.id.rbtn_four, "field '_RbtnFour'");
        target._RbtnFour = (CheckBoxLayout) finder.castView(__res9, R.id.rbtn_four, "field '_RbtnFour'");

        View __res10 = (View) finder.findRequiredView(source, R.id.checkboxlayoutsinglecheckview, "field '_Checkboxlayoutsinglecheckview'");
        target._Checkboxlayoutsinglecheckview = (CheckBoxLayoutSingleCheckVIew) finder.castView(__res10, R.id.checkboxlayoutsinglecheckview, "field '_Checkboxlayoutsinglecheckview'");

        View __res11 = (View) finder.findRequiredView(source, R.id.layo_keys, "field '_LayoKeys'");
        target._LayoKeys = (LinearLayout) finder.castView(__res11, R.id.layo_keys, "field '_LayoKeys'");

        View __res12 = (View) finder.findRequiredView(source, R.id.check_one, "field '_CheckOne'");
        target._CheckOne = (CheckBoxLayoutFour) finder.castView(__res12, R.id.check_one, "field '_CheckOne'");

        View __res13 = (View) finder.findRequiredView(source, R.id.check_two, "field '_CheckTwo'");
        target._CheckTwo = (CheckBoxLayoutFour) finder.castView(__res13, R.id.check_two, "field '_CheckTwo'");

        View __res14 = (View) finder.findRequiredView(source, R.id.check_four, "field '_CheckFour'");
        target._CheckFour = (CheckBoxLayoutFour) finder.castView(__res14, R.id.check_four, "field '_CheckFour'");

        View __res15 = (View) finder.findRequiredView(source, R.id.rv_history, "field '_RvHistory'");
        target._RvHistory = (IRecyclerView) finder.castView(__res15, R.id.rv_history, "field '_RvHistory'");

        View __res16 = (View) finder.findRequiredView(source, R.id.lay_history, "field '_LayHistory'");
        target._LayHistory = (LinearLayout) finder.castView(__res16, R.id.lay_history, "field '_LayHistory'");

        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears its own extra
     * fields.
     */
    protected StoreSelectActivityUnbinder<T> createUnbinder(
            T target) {
        return new StoreSelectActivityUnbinder(target);
    }

    /**
     * Keeps the bound activity until unbind, then drops it, so the unbinder does not keep the
     * activity reachable afterwards.
     */
    protected static class StoreSelectActivityUnbinder<T extends StoreSelectActivity>
            implements Unbinder {
        private T target;

        protected StoreSelectActivityUnbinder(
                T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // The clear happens before the reference is dropped; swapping these two steps would
            // pass null to clearFields.
            target = null;
        }

        /**
         * This list must match the assignments in bindViews. A field set there but missing here
         * would still hold its view after unbind.
         */
        protected void clearFields(T target) {
            target._TitleBar = null;
            target._EdtSearchContent = null;
            target._ArrowviewCat = null;
            target._ArrowviewArea = null;
            target._ArrowviewYear = null;
            target._ArrowviewSales = null;
            target._RbtnOne = null;
            target._RbtnTwo = null;
            target._RbtnThree = null;
            target._RbtnFour = null;
            target._Checkboxlayoutsinglecheckview = null;
            target._LayoKeys = null;
            target._CheckOne = null;
            target._CheckTwo = null;
            target._CheckFour = null;
            target._RvHistory = null;
            target._LayHistory = null;

        }
    }

}
