package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to onSubmitClick on the ForgetPwdActivity given to create, passing the view
 * unchanged.
 */
final class ForgetPwdClickListener implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    private ForgetPwdClickListener(ForgetPwdActivity forget_pwd_activity) {
        this.activity = forget_pwd_activity;
    }

    public static View.OnClickListener create(ForgetPwdActivity forget_pwd_activity) {
        return new ForgetPwdClickListener(forget_pwd_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSubmitClick(view);
    }
}
