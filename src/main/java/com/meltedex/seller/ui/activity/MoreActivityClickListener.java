/*
 * Click listener that forwards every tap on the view it is attached to into
 * MoreActivity.onResetPwdClick, holding only a final reference to that activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MoreActivityClickListener implements View.OnClickListener {
    private final MoreActivity activity;

    private MoreActivityClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MoreActivity activity) {
        return new MoreActivityClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onResetPwdClick(v);
    }
}
