/*
 * Hands each click on its view to ForgetPwdActivity.onSubmitClick; the listener holds only the
 * activity reference passed to create and no other state.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class ForgetPwdClickListener implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    private ForgetPwdClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetPwdActivity activity) {
        return new ForgetPwdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSubmitClick(view);
    }
}
