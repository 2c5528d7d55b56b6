/*
 * Butter Knife binder that attaches the views of AgentSelectActivity's layout to its fields and
 * can clear them again. bind casts the target and passes it to bindViews. bindViews makes a
 * BindingHolder, then looks up each required view by id, casts it and stores it in the matching
 * field of the activity. The holder it returns is the Unbinder: one unbind call sets the same
 * fields back to null and forgets the target.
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

public class AgentSelectActivity$$ViewBinder<T extends AgentSelectActivity> implements ViewBinder {
    public AgentSelectActivity$$ViewBinder() {
    }

    /**
     * Fills fifteen fields in a fixed order, each with a lookup followed by a cast. If any view
     * cannot be found or cast, the call fails at that field, and the fields before it are already
     * set. The holder is returned only after every field has been filled.
     */
    public Unbinder bindViews(Finder finder, final T target, Object source) {
        // The holder is made before any lookup. It keeps only the target, so it does not depend on
        // the lookups that follow.
        AgentSelectActivity$$ViewBinder.BindingHolder holder = this.createHolder(target);
        View view;
        // findRequiredView reports an error that includes the quoted field description when the id
        // is missing from source. castView does the same when the view is not of the declared
        // widget type, so a layout change shows up at bind time.
        view = (View) finder.findRequiredView(source, R.id.title_bar, "field \'_TitleBar\'");
        target._TitleBar = (TitleBarTwo) finder.castView(view, R.id.title_bar, "field \'_TitleBar\'");
        view = (View) finder.findRequiredView(source, R.id.edt_search_content, "field \'_EdtSearchContent\'");
        target._EdtSearchContent = (EditText) finder.castView(view, R.id.edt_search_content, "field \'_EdtSearchContent\'");
        view = (View) finder.findRequiredView(source, R.id.arrowview_cat, "field \'_ArrowviewCat\'");
        target._ArrowviewCat = (ArrowRightView) finder.castView(view, R.id.arrowview_cat, "field \'_ArrowviewCat\'");
        view = (View) finder.findRequiredView(source, R.id.arrowview_area, "field \'_ArrowviewArea\'");
        target._ArrowviewArea = (ArrowRightView) finder.castView(view, R.id.arrowview_area, "field \'_ArrowviewArea\'");
        view = (View) finder.findRequiredView(source, R.id.arrowview_year, "field \'_ArrowviewYear\'");
        target._ArrowviewYear = (ArrowRightView) finder.castView(view, R.id.arrowview_year, "field \'_ArrowviewYear\'");
        view = (View) finder.findRequiredView(source, R.id.arrowview_sales, "field \'_ArrowviewSales\'");
        target._ArrowviewSales = (ArrowRightView) finder.castView(view, R.id.arrowview_sales, "field \'_ArrowviewSales\'");
        view = (View) finder.findRequiredView(source, R.id.rbtn_one, "field \'_RbtnOne\'");
        target._RbtnOne = (CheckBoxLayout) finder.castView(view, R.id.rbtn_one, "field \'_RbtnOne\'");
        view = (View) finder.findRequiredView(source, R.id.rbtn_two, "field \'_RbtnTwo\'");
        target._RbtnTwo = (CheckBoxLayout) finder.castView(view, R.id.rbtn_two, "field \'_RbtnTwo\'");
        view = (View) finder.findRequiredView(source, R.id.rbtn_three, "field \'_RbtnThree\'");
        target._RbtnThree = (CheckBoxLayout) finder.castView(view, R.id.rbtn_three, "field \'_RbtnThree\'");
        view = (View) finder.findRequiredView(source, R.id.rbtn_four, "field \'_RbtnFour\'");
        target._RbtnFour = (CheckBoxLayout) finder.castView(view, R.id.rbtn_four, "field \'_RbtnFour\'");
        view = (View) finder.findRequiredView(source, R.id.checkboxlayoutsinglecheckview, "field \'_Checkboxlayoutsinglecheckview\'");
        target._Checkboxlayoutsinglecheckview = (CheckBoxLayoutSingleCheckVIew) finder.castView(view, R.id.checkboxlayoutsinglecheckview, "field \'_Checkboxlayoutsinglecheckview\'");
        view = (View) finder.findRequiredView(source, R.id.layo_keys, "field \'_LayoKeys\'");
        target._LayoKeys = (LinearLayout) finder.castView(view, R.id.layo_keys, "field \'_LayoKeys\'");
        view = (View) finder.findRequiredView(source, R.id.rv_history, "field \'_RvHistory\'");
        target._RvHistory = (IRecyclerView) finder.castView(view, R.id.rv_history, "field \'_RvHistory\'");
        view = (View) finder.findRequiredView(source, R.id.lay_history, "field \'_LayHistory\'");
        target._LayHistory = (LinearLayout) finder.castView(view, R.id.lay_history, "field \'_LayHistory\'");
        view = (View) finder.findRequiredView(source, R.id.check_four, "field \'_CheckFour\'");
        target._CheckFour = (CheckBoxLayoutFour) finder.castView(view, R.id.check_four, "field \'_CheckFour\'");
        return holder;
    }

    /**
     * Kept separate and protected so a subclass can return its own holder, for example one whose
     * unbindFields also clears fields it adds.
     */
    protected AgentSelectActivity$$ViewBinder.BindingHolder<T> createHolder(T target) {
        return new AgentSelectActivity$$ViewBinder.BindingHolder(target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The unchecked cast is the only bridge from the raw ViewBinder signature to the typed
        // bindViews. A target that is not an AgentSelectActivity fails here with
        // ClassCastException.
        return this.bindViews(finder, (T) (AgentSelectActivity) target, source);
    }

    /**
     * Holds the bound activity until unbind. A null target is how the holder marks that its
     * bindings are already cleared.
     */
    protected static class BindingHolder<T extends AgentSelectActivity> implements Unbinder {
        private T target;

        protected BindingHolder(T target) {
            this.target = target;
        }

        /**
         * Nulls the same fifteen fields that bindViews sets. A field added to one list must be
         * added to the other, or its view reference outlives the unbind.
         */
        protected void unbindFields(T target) {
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
            target._RvHistory = null;
            target._LayHistory = null;
            target._CheckFour = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the target already null and throws, so each holder clears its
            // fields exactly once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }
    }
}
