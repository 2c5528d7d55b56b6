package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a view click to onConfirmClick on the EditStringActivity given to create, passing the
 * clicked view through unchanged.
 */
final class EditStringClickListener implements View.OnClickListener {
    private final EditStringActivity activity;

    private EditStringClickListener(EditStringActivity edit_string_activity) {
        this.activity = edit_string_activity;
    }

    public static View.OnClickListener create(EditStringActivity edit_string_activity) {
        return new EditStringClickListener(edit_string_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
