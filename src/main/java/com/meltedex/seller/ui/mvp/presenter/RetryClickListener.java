/*
 * Click listener bound to a FactoryInfoPresenter; each click forwards to onRetryClick, which
 * reloads the factory info, and the presenter attaches it to its code 4 errors.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private final FactoryInfoPresenter presenter;
    private RetryClickListener(FactoryInfoPresenter presenter) { this.presenter = presenter; }
    public static View.OnClickListener create(FactoryInfoPresenter p) { return new RetryClickListener(p); }
    @Override
    @SuppressWarnings("all")
    public void onClick(View v) { presenter.onRetryClick(v); }
}
