/*
 * Supplies pager pages and titles from a list of TabInfo entries, each holding a prebuilt
 * fragment, its arguments and a title.
 */
package com.torverio.refresh;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torverio.app.mvp.TabInfo;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<TabInfo> tabs = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, ArrayList<TabInfo> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Attaches the entry's arguments to its stored fragment each time the pager asks for that
        // position, then returns that same fragment instance.
        tabs.get(position).fragment.setArguments(tabs.get(position).args);
        return tabs.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
