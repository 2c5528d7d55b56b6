package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Clicks go to PersonInfoActivity.showAvatarPicker with the clicked view. The activity reference
 * is the only state kept.
 */
final class PersonInfoEditClickListener implements View.OnClickListener {
    private final PersonInfoActivity activity;

    private PersonInfoEditClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonInfoActivity activity) {
        return new PersonInfoEditClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.showAvatarPicker(v);
    }
}
