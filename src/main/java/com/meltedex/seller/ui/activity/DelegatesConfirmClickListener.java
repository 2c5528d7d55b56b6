/*
 * Adapts DelegatesActivity to View.OnClickListener for the confirm action; built only through
 * create, each instance keeps its activity strongly reachable while a view holds it.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a click to DelegatesActivity.onConfirmClick with the clicked view.
 */
final class DelegatesConfirmClickListener implements View.OnClickListener {
    private final DelegatesActivity activity;

    private DelegatesConfirmClickListener(DelegatesActivity delegatesActivity) {
        this.activity = delegatesActivity;
    }

    public static View.OnClickListener create(DelegatesActivity delegatesActivity) {
        return new DelegatesConfirmClickListener(delegatesActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
