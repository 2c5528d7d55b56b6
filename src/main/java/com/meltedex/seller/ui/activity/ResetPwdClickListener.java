/*
 * Forwards each click on its view to ResetPwdActivity.onSubmitClick with the clicked view; the
 * activity reference is final and set through create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class ResetPwdClickListener implements View.OnClickListener {
    private final ResetPwdActivity activity;

    private ResetPwdClickListener(ResetPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ResetPwdActivity activity) {
        return new ResetPwdClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onSubmitClick(v);
    }
}
