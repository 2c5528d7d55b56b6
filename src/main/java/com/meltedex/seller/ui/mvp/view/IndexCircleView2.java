/*
 * Feeds an index screen its IndexCircle list and a list of Ad entries tagged with an int type, and
 * sets a refreshing flag on or off.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Ad;
import com.meltedex.seller.ui.mvp.model.IndexCircle;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

/**
 * Describe:index Circle 信息List
 */
public interface IndexCircleView2 extends BaseView {

    void showIndexCircles(ArrayList<IndexCircle> indexCircles);

    void showAds(ArrayList<Ad> ads,int type);

    void setRefreshing(boolean isRefreshing);
}
