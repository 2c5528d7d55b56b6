/*
 * Rx action that SettingsPresenter hooks in with doOnSubscribe. When the load subscribes, it calls
 * showLoadingState, which reports code 3 to the view.
 */
package com.meltedex.seller.ui.mvp.presenter;

final class LoadingStateCall implements rx.functions.Action0 {
    private final SettingsPresenter presenter;

    private LoadingStateCall(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(SettingsPresenter presenter) {
        return new LoadingStateCall(presenter);
    }

    @Override
    public void call() {
		presenter.showLoadingState();
	}
}
