/*
 * Routes every tap on the attached view to SmsLoginActivity.onGetCodeClick, passing the view;
 * construction happens only through create, since the constructor is private.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class SmsLoginGetCodeClickListener implements View.OnClickListener {
    private final SmsLoginActivity activity;

    private SmsLoginGetCodeClickListener(SmsLoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SmsLoginActivity activity) {
        return new SmsLoginGetCodeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onGetCodeClick(v);
    }
}
