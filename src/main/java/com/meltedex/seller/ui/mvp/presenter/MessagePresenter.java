/*
 * Runs two independent requests for a CountView. A sign-in call shows the server's info text
 * whatever the status. An unread-message count is fetched only while the app-wide MApp.loggedIn
 * flag, set by LoginPresenter, is true. Both subscribe on io, observe on the main thread and are
 * registered through addSubscription.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.MApp;
import com.meltedex.seller.ui.mvp.view.CountView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<CountView> {

    public void signIn() {
        Subscription s = NetEngine.getService().signIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB<RES>(view.getContext()) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void next(RES res) {
                        view.show(res.info);
                    }
                });

        addSubscription(s);
    }


    public void loadUnreadCount() {
        // A logged-out user sees zero immediately and no request is made.
        if (!MApp.loggedIn) {
            view.showCount(0);
            return;
        }

        Subscription s = NetEngine.getService().getMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB<RES<Integer>>(view.getContext()) {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void next(RES<Integer> json) {
                        // The count is shown only when isOk accepts the response; on a rejected
                        // response or an error the view keeps whatever count it last showed.
                        if (json.isOk(view.getContext()))
                            view.showCount(json.datas);
                    }
                });

        addSubscription(s);
    }
}
