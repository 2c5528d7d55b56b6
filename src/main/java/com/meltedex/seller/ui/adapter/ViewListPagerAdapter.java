/*
 * Shows a list of prebuilt Views as pages: each View is itself the page key, so isViewFromObject
 * compares by identity and destroyItem removes that key from the container.
 */
package com.meltedex.seller.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {
    public ArrayList<View> views = new ArrayList<View>();
    private int pageIndex = 0;

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it are seen; a null argument
     * keeps the old list but still notifies.
     */
    public void setViews(ArrayList<View> views) {
        if(views!=null) {
            this.views = views;
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
