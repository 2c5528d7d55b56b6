/*
 * Sends dialog clicks to the static EditStringActivity.onLeaveCancel with the view and dialog;
 * since nothing is captured, one instance serves all callers.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class EditStringStaticActionListener implements OnViewClickListener {
    /**
     * Created when the class loads; getInstance returns this same object every time.
     */
    private static final EditStringStaticActionListener INSTANCE = new EditStringStaticActionListener();

    private EditStringStaticActionListener() {
    }

    public static OnViewClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        EditStringActivity.onLeaveCancel(view, baseDialog);
    }
}
