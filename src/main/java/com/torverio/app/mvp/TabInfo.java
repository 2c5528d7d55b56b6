package com.torverio.app.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One page of a TabPagerAdapter: its title, its fragment and the arguments the fragment gets.
 */
public class TabInfo {
    public String title;
    public Fragment fragment;
    public Bundle args;

    public TabInfo(String title, Fragment fragment, Bundle args) {
        this.title = title;
        this.fragment = fragment;
        this.args = args;
    }
}
