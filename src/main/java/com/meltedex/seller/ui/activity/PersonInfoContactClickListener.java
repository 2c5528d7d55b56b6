/*
 * Click listener for PersonInfoActivity that calls editContact with the clicked view on every tap;
 * it keeps no state beyond the final activity reference.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class PersonInfoContactClickListener implements View.OnClickListener {
    private final PersonInfoActivity activity;

    private PersonInfoContactClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonInfoActivity activity) {
        return new PersonInfoContactClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.editContact(v);
    }
}
