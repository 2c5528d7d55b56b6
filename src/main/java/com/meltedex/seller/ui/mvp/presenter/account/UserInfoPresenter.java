package com.meltedex.seller.ui.mvp.presenter.account;

import android.content.Context;
import android.view.View;

import com.meltedex.seller.MApp;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.view.UserInfoView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.config.AppConfig;
import com.torverio.utils.TelephoneUtil;

import java.util.Timer;
import java.util.TimerTask;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    PushTimerTask timerTask;
    Timer timer;

    /**
     * The base run does nothing; startPolling supplies the real work through an anonymous
     * subclass.
     */
    public class PushTimerTask extends TimerTask {

        public Context appContext = null;

        public PushTimerTask(Context context) {
            this.appContext = context;
        }

        @Override
        public void run() {
        }
    }

    /**
     * Each call creates a fresh timer and task, then fetches user info. Both the success and the
     * rejected outcomes schedule push setup.
     */
    public void startPolling() {
        if (timer != null) {
            timer.cancel();
        }
        final Timer ownTimer = new Timer();
        timer = ownTimer;
        timerTask = new PushTimerTask(view.getContext().getApplicationContext()) {
            @Override
            public void run() {
                UserInfo.setPush(appContext);
                // one-shot task: release the task and its timer once push is set up
                cancel();
                ownTimer.cancel();
                if (timerTask == this) {
                    timerTask = null;
                }
                if (timer == ownTimer) {
                    timer = null;
                }
            }
        };

        addSubscription(NetEngine.getService().getUserInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SB<RES<UserInfo>>(view.getContext()) {

                    // The retry paths report error code 3 and restart the whole sequence with a
                    // new timer.
                    private void onRetry(View v) {
                        view.onError(3, null);
                        startPolling();
                    }

                    final void onRetryClick(View v) {
                        view.onError(3, null);
                        startPolling();
                    }

                    public void handleUserInfo(RES<UserInfo> res) {
                        // Status 1 means accepted: the user is stored and member_id becomes the
                        // member id. Any other status falls back to the IMEI and turns
                        // loggedIn off.
                        if (res.status == RES.STATUS_OK) {
                            MApp.loggedIn = true;
                            UserInfo.saveUserInfo(view.getContext(), res.datas);
                            view.showUserInfo(res.datas);
                            AppConfig.memberId = res.datas.member_id;
                        } else {
                            view.onError(4,
                                    v -> onRetryClick(v));
                            AppConfig.memberId = TelephoneUtil.getIMEI(view.getContext());
                            MApp.loggedIn = false;
                            view.showLoading();
                        }
                        // This runs on both branches and fires once after 10 * 1000 ms = 10 s.
                        // Timer.schedule throws IllegalStateException for an already-scheduled
                        // task or a cancelled timer, so it can run only once per startPolling
                        // call.
                        // Skipped once a later startPolling has replaced this call's timer and task.
                        if (timer == ownTimer) {
                            timer.purge();
                            timer.schedule(timerTask, 10 * 1000);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void next(RES<UserInfo> res) {
                        handleUserInfo(res);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error schedules no push setup; only onRetry starts over.
                        e.printStackTrace();
                        view.onError(4,
                                v -> onRetry(v));
                    }
                }));
    }
}
