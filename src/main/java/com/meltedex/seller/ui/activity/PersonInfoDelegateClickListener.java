/*
 * Routes each tap on the attached view to PersonInfoActivity.editDelegate, with the view as
 * argument; instances come only from create, as the constructor is private.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class PersonInfoDelegateClickListener implements View.OnClickListener {
    private final PersonInfoActivity activity;

    private PersonInfoDelegateClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonInfoActivity activity) {
        return new PersonInfoDelegateClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.editDelegate(v);
    }
}
