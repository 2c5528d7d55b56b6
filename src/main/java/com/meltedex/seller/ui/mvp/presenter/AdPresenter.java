/*
 * Shows home-screen index circles and ads for an IndexCircleView2, serving locally stored lists
 * first and then refreshing them from the network. Each load method reads the store. A non-empty
 * hit is shown at once and a delayed reload is posted on the handler, while an empty or null store
 * triggers an immediate request. Responses from requestNormalData arrive in onCirclesAccepted or
 * onAdsResult, which update the view and rewrite the store.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.os.Handler;

import com.meltedex.seller.ui.mvp.model.Ad;
import com.meltedex.seller.ui.mvp.model.IndexCircle;
import com.meltedex.seller.ui.mvp.view.IndexCircleView2;
import com.utils.NetEngine;
import com.torverio.app.callback.HttpResult;
import com.torverio.app.mvp.BasePresenter;

import java.util.ArrayList;

public class AdPresenter extends BasePresenter<IndexCircleView2> {
    private Handler handler = new Handler();

    /**
     * When the stored list is non-empty, the view is filled right away and a network reload
     * follows 6000 ms later, so the cached copy is replaced by fresh data. With nothing stored,
     * the request goes out immediately and no delayed reload is scheduled.
     */
    public void loadIndexCircles() {
        ArrayList<IndexCircle> circles = IndexCircle.getList();
        if (circles != null && circles.size() > 0) {
            view.showIndexCircles(circles);
            handler.postDelayed(() -> reloadIndexCircles(), 6000L);
        } else {
            requestIndexCircles();
        }
    }

    public void loadAds(int size) {
        ArrayList<Ad> ads = Ad.getList(size);
        if (ads != null && ads.size() > 0) {
            view.showAds(ads, size);
            // Same cache-then-refresh pattern as the circles, with a 5000 ms delay; the size is
            // captured so the reload and the store both use the same size key.
            handler.postDelayed(() -> reloadAds(size), 5000L);
        } else {
            requestAds(size);
        }
        // Runs on both branches, so the refresh indicator stops even though a network request may
        // still be pending.
        view.setRefreshing(false);
    }


    private void requestIndexCircles() {
        requestNormalData(NetEngine.getService().getIndexCircles(), this::onCirclesAccepted);
    }

    private void requestAds(final int size) {
        requestNormalData(NetEngine.getService().getAd(size), result -> onAdsResult(size, result));
    }

    final void reloadIndexCircles() {
        requestIndexCircles();
    }

    final void reloadAds(int size) {
        requestAds(size);
    }

    private boolean onCirclesAccepted(Object data, String url) {
        ArrayList<IndexCircle> circles = (ArrayList<IndexCircle>) data;
        // The old stored circles are deleted before saving, so the store ends up holding only this
        // response rather than a merge.
        IndexCircle.del();
        IndexCircle.saveList(circles);
        view.showIndexCircles(circles);
        return false;
    }


    private boolean onAdsResult(int size, HttpResult result) {
        if (result.isOk()) {
            ArrayList<Ad> ads = (ArrayList<Ad>) result.getData();
            view.showAds(ads, size);
            Ad.SaveList(ads, size);
        } else
            view.showAds(null, size);
        return false;
    }
}
