/*
 * Routes a BaseDialog button tap to RaisePayActivity.onOpenMineClick, passing the tapped view and
 * its dialog; unlike the default listener, it is bound to a specific activity instance.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class RaisePayWidgetListener implements OnViewClickListener {
    private final RaisePayActivity activity;

    private RaisePayWidgetListener(RaisePayActivity activity) {
        this.activity = activity;
    }

    public static OnViewClickListener create(RaisePayActivity activity) {
        return new RaisePayWidgetListener(activity);
    }

    @Override
    public void onItemClick(View v, BaseDialog dialog) {
        this.activity.onOpenMineClick(v, dialog);
    }
}
