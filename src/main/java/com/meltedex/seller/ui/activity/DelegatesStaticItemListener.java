/*
 * Dialog-button callback whose shared instance, returned by get, calls the static
 * DelegatesActivity.onLeaveCancel with the tapped view and dialog.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class DelegatesStaticItemListener implements OnViewClickListener {
    /**
     * Needs no activity reference because onLeaveCancel is static, so one instance serves every
     * dialog.
     */
    private static final DelegatesStaticItemListener INSTANCE = new DelegatesStaticItemListener();

    private DelegatesStaticItemListener() {
    }

    public static OnViewClickListener get() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        DelegatesActivity.onLeaveCancel(view, baseDialog);
    }
}
