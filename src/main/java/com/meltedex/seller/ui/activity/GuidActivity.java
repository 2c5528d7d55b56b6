/*
 * Sets up a guide screen on top of BaseGuideActivity, supplying the pager view, four page layouts
 * and MainActivity as the next screen. It turns off swipe-back and makes the status bar
 * translucent over the pager. The ButterKnife hooks and error callbacks are left as no-ops.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.meltedex.seller.R;
import com.torverio.ui.activity.BaseGuideActivity;
import com.torverio.utils.AList;

import java.util.ArrayList;

public class GuidActivity extends BaseGuideActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guide;
    }


    @Override
    protected ViewPager getViewPager() {
        // The pager is found with findViewById because no views are bound through ButterKnife
        // here.
        return (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected Class getNextActivity() {
        return MainActivity.class;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Turned off after the base setup has run, so a swipe cannot close the guide.
        setSwipeBackEnable(false);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 1, getViewPager());
    }

    @Override
    protected ArrayList<Integer> getGuideLayouts() {
        // The four guide pages are returned in this list order.
        return new AList<Integer>()
                .add(R.layout.guide_one)
                .add(R.layout.guide_two)
                .add(R.layout.guide_three)
                .add(R.layout.guide_four)
                .ok();
    }

    /**
     * Left empty because this activity binds no fields with ButterKnife, so there is nothing to
     * bind or release.
     */
    @Override
    protected void destroyButterKnife() {
    }

    @Override
    protected void initButterKnife() {
    }

    @Override
    public void onErrorFail(int code, View.OnClickListener clickListener) {

    }

    @Override
    public void onErrorFail(int code, String failmsg, View.OnClickListener clickListener) {

    }
}
