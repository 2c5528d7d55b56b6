/*
 * Feeds a FragmentPagerAdapter from its own list of Fragments, which setFragments refills before
 * notifying the pager; getCount and getItem read that list directly.
 */
package com.meltedex.seller.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Copies the elements into the adapter's own list, so later edits to the caller's list are not
     * seen; a null argument makes addAll throw.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        if(this.fragments!=null && this.fragments.size()>0) {
            this.fragments.clear();
        }
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
