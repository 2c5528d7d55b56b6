/*
 * Sends every click on the attached view to RegisterActivity.onRegisterClick, passing the view;
 * construction goes through the static create factory.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onRegisterClick(v);
    }
}
