/*
 * Dialog-button adapter bound to one BaseMapActivity through create; because finishOnConfirm
 * receives both the tapped view and the dialog, the activity has the dialog at hand when it reacts
 * to the tap.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

/**
 * Dialog handler that passes the clicked view and its dialog to BaseMapActivity.finishOnConfirm.
 */
final class BaseMapItemListener implements OnViewClickListener {
    private final BaseMapActivity activity;

    private BaseMapItemListener(BaseMapActivity baseMapActivity) {
        this.activity = baseMapActivity;
    }

    public static OnViewClickListener create(BaseMapActivity baseMapActivity) {
        return new BaseMapItemListener(baseMapActivity);
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        this.activity.finishOnConfirm(view, baseDialog);
    }
}
