/*
 * Forwards clicks on a view to editEmail of the PersonInfoActivity given to create, passing the
 * clicked view unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class PersonInfoEmailClickListener implements View.OnClickListener {
    private final PersonInfoActivity activity;

    private PersonInfoEmailClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to build one; each call returns a new
     * instance.
     */
    public static View.OnClickListener create(PersonInfoActivity activity) {
        return new PersonInfoEmailClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.editEmail(v);
    }
}
