/*
 * Home-page header that inflates its layout and looks up every section once in initView.
 * setAdsData routes each ad list by a numeric slot to the ad pager, the new-items view, the
 * favorable view, the circle view, or the three crowd-funding cards. A separate list of circles
 * feeds a RecyclerView that does not scroll on its own. Listener objects built from this view are
 * attached to the crowd-funding block and the circle adapter; onRaiseClick opens the raise list
 * screen, and onCircleClick opens the circle screen for a chosen circle.
 */
package com.meltedex.seller.ui.widget.header;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.activity.RaiselistActivity;
import com.meltedex.seller.ui.adapter.IndexCircleAdapter;
import com.meltedex.seller.ui.mvp.model.Ad;
import com.meltedex.seller.ui.mvp.model.IndexCircle;
import com.meltedex.seller.ui.widget.CrowdBundingView;
import com.meltedex.seller.ui.widget.IndexCircleView;
import com.meltedex.seller.ui.widget.IndexFavorableView;
import com.meltedex.seller.ui.widget.IndexNewView;
import com.meltedex.seller.ui.widget.common.AdsViewPager;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;

public class HeaderIndex extends RelativeLayout {
    private AdsViewPager adsPager;
    private TextView crowdTimeView;
    private LinearLayout crowdLayout;
    private CrowdBundingView crowdOneView, crowdTwoView, crowdThreeView;

    // circle
    private RecyclerView recyclerView;
    private IndexCircleAdapter circleAdapter;

    public HeaderIndex(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HeaderIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);

    }

    public HeaderIndex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * o must be an IndexCircle or the cast throws; its circle_id and circle_name are passed to the
     * circle screen under the same keys.
     */
    void onCircleClick(int pos, Object o, View v) {
        Bundle extra = new Bundle();
        IndexCircle item = (IndexCircle) o;
        extra.putString("circle_id", item.circle_id);
        extra.putString("circle_name", item.circle_name);

        UiSwitch.bundle(getContext(), CirclesActivity.class, extra);
    }


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.header_home, this);
        adsPager = (AdsViewPager) findViewById(R.id.ad_viewpager);

        crowdLayout = (LinearLayout) findViewById(R.id.lay_crowd_funding);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        crowdOneView = (CrowdBundingView) findViewById(R.id.crowd_one);
        crowdTwoView = (CrowdBundingView) findViewById(R.id.crowd_two);
        crowdThreeView = (CrowdBundingView) findViewById(R.id.crowd_three);


        crowdTimeView = (TextView) findViewById(R.id.tv_crowdbunding_time);

        circleView = (IndexCircleView) findViewById(R.id.circle_view);
        newView = (IndexNewView) findViewById(R.id.new_view);
        favorableView = (IndexFavorableView) findViewById(R.id.favorable_view);

        crowdLayout.setOnClickListener(HeaderIndexRaiseClickListener.create(this));

        // The circle list neither starts nested scrolling nor takes focus, so scrolling is left to
        // the containing view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);

        circleAdapter = new IndexCircleAdapter(getContext());
        recyclerView.setAdapter(circleAdapter);

        circleAdapter.setmOnItemClickListener(HeaderIndexCircleClickListener.create(this));


    }


    //众筹入口
    final void onRaiseClick(View v) {
        UiSwitch.single(getContext(), RaiselistActivity.class);
    }

    /**
     * 设置首页图片的data数据
     */
    public void setAdsData(ArrayList<Ad> data, int pos) {
        // Null or empty lists return early, leaving the target section with its previous data.
        if (data == null || data.size() <= 0) return;
        // pos picks the section: 1 is the ad pager, 2 new items, 3 favorable, 4 the circle view
        // and 5 the crowd cards; any other value is ignored. For example, pos 5 with two ads fills
        // the first two crowd cards.
        switch (pos) {
            case 1:
                adsPager.setData(data);
                break;
            case 2:
                newView.setData(data);
                break;
            case 3:
                favorableView.setData(data);
                break;
            case 4:
                circleView.setData(data);
                break;
            case 5:
                this.setIndexRaise(data);
                break;
        }

    }

    /**
     * Hands the list straight to the circle adapter, without the null or empty check that
     * setAdsData makes.
     */
    public void setCircles(ArrayList<IndexCircle> data) {
        circleAdapter.setData(data);
    }

    /**
     * Uses only indices 0 to 2, one ad per crowd card in order; later entries are skipped by the
     * switch, and with fewer than three ads the remaining cards keep what they had. The list must
     * be non-null when this is called directly.
     */
    public void setIndexRaise(ArrayList<Ad> data) {
        for (int i = 0; i < data.size(); i++) {
            Ad ad = data.get(i);
            switch (i) {
                case 0:
                    crowdOneView.setData(ad);
                    break;
                case 1:
                    crowdTwoView.setData(ad);
                    break;
                case 2:
                    crowdThreeView.setData(ad);
                    break;
            }

        }

    }

    /**
     * Declared after the methods but assigned in initView with the other views, so setAdsData can
     * use them once construction is done.
     */
    private IndexNewView newView;
    private IndexCircleView circleView;
    // 优惠活动
    private IndexFavorableView favorableView;
}
