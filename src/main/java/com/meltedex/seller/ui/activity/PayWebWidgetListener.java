/*
 * Adapts a BaseDialog button tap to PayWebActivity.onReloadConfirmed, passing along the view that
 * was tapped and the dialog it belongs to, with no processing of its own in between.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class PayWebWidgetListener implements OnViewClickListener {
    private final PayWebActivity activity;

    private PayWebWidgetListener(PayWebActivity activity) {
        this.activity = activity;
    }

    public static OnViewClickListener create(PayWebActivity activity) {
        return new PayWebWidgetListener(activity);
    }

    @Override
    public void onItemClick(View v, BaseDialog dialog) {
        this.activity.onReloadConfirmed(v, dialog);
    }
}
