/*
 * Loads messages matching a query into a MsgView and removes them on request. Both actions are
 * RxJava subscriptions registered with addSubscription. loadData reports code 1 when offline and
 * code 3 once the request subscribes. It then reports code 0 after showing the messages, or code 4
 * on a bad reply or a stream error, and each error carries a listener that retries with the same
 * query. submitAction shows the server text and calls onMsgRead when the removal is ok.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Msg;
import com.meltedex.seller.ui.mvp.view.MsgView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.NetUtils;

/**
 * notification
 */
public class SettingsPresenter extends BasePresenter<MsgView> {
	
	/**
	 * In RxJava 1, a doOnSubscribe action runs on the scheduler of the subscribeOn placed after
	 * it. That is why the second subscribeOn(mainThread) keeps the loading-state view call on the
	 * main thread while the request itself runs on io. query is final so the anonymous subscriber
	 * can pass it to its retry listeners.
	 */
	public void loadData(final String query) {
		if (!NetUtils.isNetAvailable(view.getContext())) {
            view.onError(1, NoNetworkRetryClickListener.create(this, query));
		} else {
			// The LoadingStateCall hooked into this chain makes the presenter report code 3 through
			// showLoadingState.
			addSubscription(NetEngine
					.getService()
					.getMessage(query)
					.subscribeOn(rx.schedulers.Schedulers.io())
					.doOnSubscribe(LoadingStateCall.create(this))
					.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new
                    SB<Object>(view.getContext()) {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // This overrides onError without calling super, so a stream error
                            // produces only the code 4 state with a retry listener.
                            view.onError(4, StreamErrorRetryClickListener.create(SettingsPresenter.this, query));
                        }

                        @Override
                        public void next(Object data) {
                            // The subscriber is typed Object, so the reply is cast to RES<Msg>
                            // here.
                            handleResult((RES<Msg>) data);
                        }

						public void handleResult(RES<Msg> result) {
							if (result.isOk(view.getContext())) {
								view.showMsg(result.datas);
	                            view.onError(0, null);
							} else {
	                            view.onError(4, ErrorRetryClickListener.create(SettingsPresenter.this, query));
							}
						}
					}));
		}
	}
	
	/**
	 * Removes messages matching query. The server info text is always shown, onMsgRead runs only
	 * when ok, and stream errors show the network error toast.
	 */
	public void submitAction(String query) {
		addSubscription(NetEngine
				.getService()
				.removeMessage(query)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new SB<RES>(view.getContext()) {

					@Override
					public void next(RES t) {
						handleResult(t);
					}

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					public void handleResult(RES result) {
						view.show(result.info);
						if (result.isOk(view.getContext())) {
							view.onMsgRead();
						}
					}
				}));
	}
	
	/**
	 * The clicked view is ignored, and the reload reuses the query the listener stored.
	 */
	final void retryLoad(String query, View view) {
        loadData(query);
    }

	/**
	 * LoadingStateCall calls this when loadData's request subscribes.
	 */
	final void showLoadingState() {
        view.onError(3, null);
	}
}
