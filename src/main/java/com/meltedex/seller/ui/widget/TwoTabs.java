/*
 * Radio group of two tabs kept in step with a ViewPager: setViewPager installs check listeners
 * that record the checked tab index and move the pager to it, and check(int) selects a tab by
 * index. The pager must be set before tab changes are tracked or the fragment getters are used,
 * because the constructors leave it unset.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.FragmentListPagerAdapter;
import com.meltedex.seller.ui.fragment.GoodsFragment;
import com.meltedex.seller.ui.fragment.StoreFragment;

public class TwoTabs extends RadioGroup {

    //radio group 之间对应的ViewPager

    private ViewPager viewPager;

    private RadioButton btnTabOne;

    private RadioButton btnTabTwo ;
    /**
     * Holds 0 or 1; it starts at 0 and changes only through the check listeners.
     */
    private int checkedItem = 0;

    public TwoTabs(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TwoTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_two_tabs, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        btnTabOne = ((RadioButton) findViewById(R.id.btn_tab_one));
        btnTabTwo = ((RadioButton) findViewById(R.id.btn_tab_two));
    }


    /**
     * checkedItem is updated only when a tab becomes checked, so it holds the checked tab.
     */
    final void onTabOneCheckChanged(ViewPager viewPager, final CompoundButton b, boolean isChecked) {
        if (isChecked) {
            checkedItem = 0;
            // The page is set only when it differs, which skips a redundant setCurrentItem when
            // the pager already shows this tab.
            if (viewPager.getCurrentItem() != checkedItem)
                viewPager.setCurrentItem(checkedItem);
        }
    }

    private void onTabTwoCheckChanged(ViewPager viewPager, CompoundButton b, boolean isChecked) {
        if (isChecked) checkedItem = 1;
        if (isChecked && viewPager.getCurrentItem() != checkedItem)
            viewPager.setCurrentItem(checkedItem);
    }

    @Override
    public void check(int id) {
        // Overrides RadioGroup.check so that the argument is a tab index rather than a view id;
        // any value other than 0 or 1 changes nothing.
        switch (id) {
            case 0: //设置第一个选中
                btnTabOne.setChecked(true);
                break;
            case 1:
                btnTabTwo.setChecked(true);
                break;
        }
    }

    public int getCheckedItem() {
        return checkedItem;
    }

    /**
     * Expects the pager's adapter to be a FragmentListPagerAdapter holding a GoodsFragment at
     * position 0; the tab-two getter likewise expects a StoreFragment at position 1.
     */
    public GoodsFragment getTabOneFragment() {
        return (GoodsFragment) ((FragmentListPagerAdapter) viewPager.getAdapter()).getItem(0);
    }

    public StoreFragment getTabTwoFragment() {
        return (StoreFragment) ((FragmentListPagerAdapter) viewPager.getAdapter()).getItem(1);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        btnTabOne.setOnCheckedChangeListener((buttonView, isChecked) -> onTabOneCheckChanged(viewPager, buttonView, isChecked));
        btnTabTwo.setOnCheckedChangeListener((buttonView, isChecked) -> onTabTwoCheckChanged(viewPager, buttonView, isChecked));

    }
}
