/*
 * Turns each click on the view it is set on into a call to EditStringActivity.onConfirmClick with
 * that same view; the private constructor leaves create as the only way to build one.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class EditStringClickListener implements View.OnClickListener {
    private final EditStringActivity activity;

    private EditStringClickListener(EditStringActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EditStringActivity activity) {
        return new EditStringClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
