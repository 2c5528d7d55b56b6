/*
 * Passes each click on the attached view to MsgConentActivity.showDeleteDialog, keeping the
 * activity in a final field set once by the static create factory.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MsgContentClickListener implements View.OnClickListener {
    private final MsgConentActivity activity;

    private MsgContentClickListener(MsgConentActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MsgConentActivity activity) {
        return new MsgContentClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.showDeleteDialog(v);
    }
}
