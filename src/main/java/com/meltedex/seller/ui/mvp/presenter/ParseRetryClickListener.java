/*
 * Click listener that StoreInfoPresenter gives the view when a response fails to parse as JSON. A
 * tap calls onRetryButtonClicked, which reloads the store info.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class ParseRetryClickListener implements View.OnClickListener {
    private final StoreInfoPresenter presenter;

    private ParseRetryClickListener(StoreInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(StoreInfoPresenter presenter) {
        return new ParseRetryClickListener(presenter);
    }

    @Override
    public void onClick(View v) {
        presenter.onRetryButtonClicked(v);
    }
}
