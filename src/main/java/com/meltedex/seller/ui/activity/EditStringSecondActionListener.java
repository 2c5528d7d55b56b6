package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

/**
 * Dialog button callback that hands the clicked view and its dialog to onLeaveConfirm on the
 * activity captured at creation.
 */
final class EditStringSecondActionListener implements OnViewClickListener {
    private final EditStringActivity activity;

    private EditStringSecondActionListener(EditStringActivity edit_string_activity) {
        this.activity = edit_string_activity;
    }

    public static OnViewClickListener create(EditStringActivity edit_string_activity) {
        return new EditStringSecondActionListener(edit_string_activity);
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        this.activity.onLeaveConfirm(view, baseDialog);
    }
}
