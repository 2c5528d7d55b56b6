package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Clicks call RegisterActivity.openGradeRules with the clicked view. Each create call builds a new
 * instance.
 */
final class RegisterSendCodeClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterSendCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterSendCodeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.openGradeRules(v);
    }
}
