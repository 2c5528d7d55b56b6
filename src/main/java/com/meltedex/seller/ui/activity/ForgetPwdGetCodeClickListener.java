/*
 * Forwards clicks on a view to onGetCodeClick of the ForgetPwdActivity given to create, passing
 * the clicked view unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class ForgetPwdGetCodeClickListener implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    private ForgetPwdGetCodeClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to build one; each call returns a new
     * instance.
     */
    public static View.OnClickListener create(ForgetPwdActivity activity) {
        return new ForgetPwdGetCodeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onGetCodeClick(view);
    }
}
