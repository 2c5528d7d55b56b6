/*
 * Click listener that CirclePresenter passes along with error code 1. A click calls retryOnClick,
 * which runs getData again.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class CircleRetryClickListener implements View.OnClickListener {
    private final CirclePresenter presenter;

    private CircleRetryClickListener(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(CirclePresenter presenter) {
        return new CircleRetryClickListener(presenter);
    }

    @Override
    public void onClick(View v) {
		presenter.retryOnClick(v);
	}

}
