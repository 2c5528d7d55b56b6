/*
 * Dialog button listener that calls the static RaisePayActivity.onDialogCancel with the tapped
 * view and dialog.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class RaisePayDefaultWidgetListener implements OnViewClickListener {
    /**
     * Holds no activity reference and no state, so one shared instance, built when the class
     * loads, serves every caller of getInstance.
     */
    private static final RaisePayDefaultWidgetListener INSTANCE = new RaisePayDefaultWidgetListener();

    private RaisePayDefaultWidgetListener() {
    }

    public static OnViewClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(View v, BaseDialog dialog) {
        RaisePayActivity.onDialogCancel(v, dialog);
    }
}
