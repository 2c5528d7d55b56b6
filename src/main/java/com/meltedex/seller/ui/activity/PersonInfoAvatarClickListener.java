/*
 * Forwards each click on its view to PersonInfoActivity.showAvatarPicker, passing the clicked
 * view; one listener holds one activity, set by the static create factory.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class PersonInfoAvatarClickListener implements View.OnClickListener {
    private final PersonInfoActivity activity;

    private PersonInfoAvatarClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonInfoActivity activity) {
        return new PersonInfoAvatarClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.showAvatarPicker(v);
    }
}
