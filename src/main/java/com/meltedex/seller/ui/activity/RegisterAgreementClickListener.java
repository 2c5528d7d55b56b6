/*
 * Forwards each click on its view to RegisterActivity.openAgreement with the clicked view; the
 * only state is the activity, fixed when create builds the listener.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class RegisterAgreementClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterAgreementClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterAgreementClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.openAgreement(v);
    }
}
