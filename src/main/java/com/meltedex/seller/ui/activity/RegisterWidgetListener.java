/*
 * Bridges a BaseDialog button tap to RegisterActivity.submitRegister, giving it both the tapped
 * view and the dialog, so submission runs from the dialog rather than from a plain view click.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class RegisterWidgetListener implements OnViewClickListener {
    private final RegisterActivity activity;

    private RegisterWidgetListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public static OnViewClickListener create(RegisterActivity activity) {
        return new RegisterWidgetListener(activity);
    }

    @Override
    public void onItemClick(View v, BaseDialog dialog) {
        this.activity.submitRegister(v, dialog);
    }
}
