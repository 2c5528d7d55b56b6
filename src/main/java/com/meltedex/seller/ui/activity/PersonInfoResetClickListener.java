package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Clicks go to PersonInfoActivity.editDelegate with the clicked view. The activity reference is
 * the only state kept.
 */
final class PersonInfoResetClickListener implements View.OnClickListener {
    private final PersonInfoActivity activity;

    private PersonInfoResetClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonInfoActivity activity) {
        return new PersonInfoResetClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.editDelegate(v);
    }
}
