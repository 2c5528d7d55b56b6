/*
 * Delegates each tap on its view to RegisterActivity.openGradeRules, passing the view along; it
 * keeps a final reference to one activity and nothing else.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class RegisterGradeRulesClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterGradeRulesClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterGradeRulesClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.openGradeRules(v);
    }
}
