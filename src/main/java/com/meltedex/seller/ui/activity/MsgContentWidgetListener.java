/*
 * Connects a BaseDialog button to MsgConentActivity.confirmDelete, handing over both the tapped
 * view and the dialog that raised the tap, so the activity receives the dialog along with the
 * view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class MsgContentWidgetListener implements OnViewClickListener {
    private final MsgConentActivity activity;

    private MsgContentWidgetListener(MsgConentActivity activity) {
        this.activity = activity;
    }

    public static OnViewClickListener create(MsgConentActivity activity) {
        return new MsgContentWidgetListener(activity);
    }

    @Override
    public void onItemClick(View v, BaseDialog dialog) {
        this.activity.confirmDelete(v, dialog);
    }
}
