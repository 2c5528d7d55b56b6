/*
 * Dialog-button callback that passes both the tapped view and the dialog to
 * DelegatesActivity.onLeaveConfirm, on the activity instance captured by create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class DelegatesItemListener implements OnViewClickListener {
    private final DelegatesActivity activity;

    private DelegatesItemListener(DelegatesActivity delegatesActivity) {
        this.activity = delegatesActivity;
    }

    public static OnViewClickListener create(DelegatesActivity delegatesActivity) {
        return new DelegatesItemListener(delegatesActivity);
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        this.activity.onLeaveConfirm(view, baseDialog);
    }
}
