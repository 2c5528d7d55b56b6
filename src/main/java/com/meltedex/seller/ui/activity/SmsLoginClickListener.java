/*
 * Forwards each click on its view to SmsLoginActivity.onSubmitClick with the clicked view; the
 * only state is the final activity reference from create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class SmsLoginClickListener implements View.OnClickListener {
    private final SmsLoginActivity activity;

    private SmsLoginClickListener(SmsLoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SmsLoginActivity activity) {
        return new SmsLoginClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onSubmitClick(v);
    }
}
