/*
 * Backs a goods selection screen with three network paths: loading the class list, removing one
 * goods item, and paging the user's goods filtered by the class id in the view's request. The
 * first two use RxJava directly, subscribing on the io scheduler, observing on the main thread and
 * registering each Subscription through addSubscription. Paging goes through the inherited
 * requestPageListData with handleResult as the checker.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.model.GoodsClass;
import com.meltedex.seller.ui.mvp.model.req.ReqGoodsManager;
import com.meltedex.seller.ui.mvp.view.GoodsClassSelectView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.callback.HttpResult;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.utils.Toasts;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListPresenter extends ListPresenter<GoodsClassSelectView> {

    public void loadGoodsClasses() {
        Subscription s = NetEngine.getService().getGoodsClasses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB<RES<ArrayList<GoodsClass>>>(view.getContext()) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void next(RES<ArrayList<GoodsClass>> res) {
                        // The class list is dropped when no view is attached when it arrives.
                        if (view != null)
                            view.showGoodsClasses(res.datas);
                    }
                });

        addSubscription(s);
    }


    public void removeGoods(String g_id) {
        Subscription s = NetEngine.getService().removeGoods(g_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB<RES>(view.getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        // The refresh indicator is cleared on both error and completion, so it
                        // stops however the removal stream ends.
                        view.showRefreshing(false);
                    }

                    @Override
                    public void onCompleted() {
                        view.showRefreshing(false);
                    }

                    @Override
                    public void next(RES res) {
                        // The server's info text is shown as a toast without checking the status,
                        // so failures reported by the server also appear this way.
                        Toasts.show(view.getContext(), null, res.info);
                    }
                });

        addSubscription(s);
    }


    @Override
    public void getData() {
        // view.getRequest must return a ReqGoodsManager for this screen, or the cast throws
        // ClassCastException before any request is made.
        ReqGoodsManager req = (ReqGoodsManager) view.getRequest();
        requestPageListData(NetEngine.getService().getUserGoods(page, req.cid),
                result -> handleResult(result));
    }


    private boolean handleResult(HttpResult result) {
        // The view receives only the success flag of each page result, not its data.
        view.showLoading(result.isOk());
        return false;
    }
}
