/*
 * Click listener that StoreInfoPresenter gives the view after a failed request or a non-OK status.
 * A tap calls onRetryClicked, which reloads the store info.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class RetryTapListener implements View.OnClickListener {
    private final StoreInfoPresenter presenter;

    private RetryTapListener(StoreInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(StoreInfoPresenter presenter) {
        return new RetryTapListener(presenter);
    }

    @Override
    public void onClick(View v) {
        presenter.onRetryClicked(v);
    }
}
