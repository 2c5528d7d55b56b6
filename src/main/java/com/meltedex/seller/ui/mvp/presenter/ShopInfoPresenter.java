/*
 * Sends sign-in requests and loads the unread message count, each as an Rx call made on an IO
 * thread whose result is handled on the main thread. Both calls ignore completion and errors, so
 * the view changes only when a result arrives. The one exception is a logged-out state, which
 * shows a count of 0 without any request.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.MApp;
import com.meltedex.seller.ui.mvp.view.UserCountView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;

public class ShopInfoPresenter extends BasePresenter<UserCountView> {
    public ShopInfoPresenter() {
    }

    /**
     * Sends the sign-in request and passes only res.info to the view. onCompleted and onError do
     * nothing, so a failed request leaves the view unchanged.
     */
    public void signIn() {
        addSubscription(NetEngine.getService().signIn()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void handleResult(RES res) {
                        view.show(res.info);
                    }

                    @Override
                    public void next(Object o) {
                        // Each emitted item is cast to RES before handling.
                        handleResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    public void loadUnreadCount() {
        // When MApp.loggedIn is false, no request is sent and the count shows 0.
        // CircleListPresenter2 clears that flag on a non-1 status.
        if (!MApp.loggedIn) {
            view.showCount(0);
            return;
        }
        addSubscription(NetEngine.getService().getMessageCount()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void handleResult(RES<Integer> res) {
                        // The count is shown only when isOk accepts the result; otherwise
                        // showCount is not called and the previous count stays.
                        if (res.isOk(view.getContext()))
                            view.showCount(res.datas);
                    }

                    @Override
                    public void next(Object o) {
                        // The cast to RES is unchecked, so datas must hold an Integer when
                        // showCount reads it.
                        handleResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
