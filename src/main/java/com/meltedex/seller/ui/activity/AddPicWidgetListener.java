/*
 * Adapts the dialog library's OnViewClickListener to AddPicActivity, forwarding each dialog button
 * tap, with the tapped view and its BaseDialog, to onDiscardClick.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class AddPicWidgetListener implements OnViewClickListener {
    private final AddPicActivity activity;

    /**
     * Private, so instances come only from create, which binds one listener to one activity.
     */
    private AddPicWidgetListener(AddPicActivity activity) {
        this.activity = activity;
    }

    public static OnViewClickListener create(AddPicActivity activity) {
        return new AddPicWidgetListener(activity);
    }

    @Override
    public void onItemClick(View v, BaseDialog dialog) {
        this.activity.onDiscardClick(v, dialog);
    }
}
