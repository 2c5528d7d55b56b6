/*
 * Adapts the library's OnViewClickListener to ExitView: each onItemClick goes, with the clicked
 * view and the BaseDialog it came from, to ExitView.onLogoutConfirmed.
 */
package com.meltedex.seller.ui.widget.common;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class ExitViewCallback implements OnViewClickListener {
    private final ExitView view;

    private ExitViewCallback(ExitView view) {
        this.view = view;
    }

    public static OnViewClickListener create(ExitView view) {
        return new ExitViewCallback(view);
    }

    @Override
    public void onItemClick(View v, BaseDialog dia) {
        view.onLogoutConfirmed(v, dia);
    }
}
