/*
 * Routes a dialog button click to EditStringActivity.onLeaveConfirm, passing both the clicked view
 * and the BaseDialog it belongs to, so the activity receives the dialog as well as the view; it
 * keeps no other state.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class EditStringLeaveConfirmActionListener implements OnViewClickListener {
    private final EditStringActivity activity;

    private EditStringLeaveConfirmActionListener(EditStringActivity activity) {
        this.activity = activity;
    }

    public static OnViewClickListener create(EditStringActivity activity) {
        return new EditStringLeaveConfirmActionListener(activity);
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        this.activity.onLeaveConfirm(view, baseDialog);
    }
}
