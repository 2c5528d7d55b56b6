/*
 * Adapts a plain View click to RetryClickTarget.onRetryClick on the owner captured at creation.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;


final class OwnerClickListener implements View.OnClickListener {

    private final RetryClickTarget owner;

    private OwnerClickListener(final RetryClickTarget owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(final RetryClickTarget owner) {
        return new OwnerClickListener(owner);
    }

    @Override
    public void onClick(final View view) {
        owner.onRetryClick(view);
    }
}
