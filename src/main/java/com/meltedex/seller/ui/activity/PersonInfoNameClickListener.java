package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Clicks go to PersonInfoActivity.editPhone with the clicked view. The activity reference is the
 * only state kept.
 */
final class PersonInfoNameClickListener implements View.OnClickListener {
    private final PersonInfoActivity activity;

    private PersonInfoNameClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonInfoActivity activity) {
        return new PersonInfoNameClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.editPhone(v);
    }
}
