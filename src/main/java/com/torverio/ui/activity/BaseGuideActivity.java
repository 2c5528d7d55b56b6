package com.torverio.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torverio.app.mvp.BasePresenter;
import com.torverio.refresh.BaseActivity;
import com.torverio.ui.adapter.GuidePagerAdapter;

import java.util.ArrayList;

/**
 * First-run guide: one page per layout of getGuideLayouts(). The last page's start button (the
 * second child of its RelativeLayout root) marks the guide as seen and opens getNextActivity().
 */
public abstract class BaseGuideActivity extends BaseActivity {

    protected abstract ArrayList<Integer> getGuideLayouts();

    protected abstract ViewPager getViewPager();

    protected abstract Class getNextActivity();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ArrayList<View> pages = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Integer layout : getGuideLayouts()) {
            pages.add(inflater.inflate(layout, null));
        }
        getViewPager().setAdapter(new GuidePagerAdapter(pages, this, getNextActivity()));
    }

    @Override
    protected ViewGroup getBody() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean getisUseAutoLayout() {
        return false;
    }

    @Override
    public void goToLoginActivity() {
    }
}
