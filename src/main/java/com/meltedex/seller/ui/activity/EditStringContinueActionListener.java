/*
 * Bridges the dialog callback OnViewClickListener to EditStringActivity: onItemClick hands the
 * clicked view and the BaseDialog that raised the click to onContinueClick unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class EditStringContinueActionListener implements OnViewClickListener {
    /**
     * Bound once in create, so every click on this listener reaches the same activity.
     */
    private final EditStringActivity activity;

    private EditStringContinueActionListener(EditStringActivity activity) {
        this.activity = activity;
    }

    public static OnViewClickListener create(EditStringActivity activity) {
        return new EditStringContinueActionListener(activity);
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        this.activity.onContinueClick(view, baseDialog);
    }
}
