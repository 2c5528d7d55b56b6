/*
 * Delegates every click on its view to PersonInfoActivity.editPhone, passing the view on; the
 * activity reference is final and given once to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class PersonInfoPhoneClickListener implements View.OnClickListener {
    private final PersonInfoActivity activity;

    private PersonInfoPhoneClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonInfoActivity activity) {
        return new PersonInfoPhoneClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.editPhone(v);
    }
}
