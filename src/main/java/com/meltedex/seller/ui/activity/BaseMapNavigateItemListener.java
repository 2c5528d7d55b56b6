/*
 * Adapts BaseMapActivity to the OnViewClickListener dialog callback. Each create call builds a new
 * instance that holds its activity strongly, so a dialog keeping this listener also keeps the
 * activity reachable.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

/**
 * Dialog handler that passes the clicked view and dialog to BaseMapActivity.confirm, the
 * counterpart of BaseMapItemListener.
 */
final class BaseMapNavigateItemListener implements OnViewClickListener {
    private final BaseMapActivity activity;

    private BaseMapNavigateItemListener(BaseMapActivity baseMapActivity) {
        this.activity = baseMapActivity;
    }

    public static OnViewClickListener create(BaseMapActivity baseMapActivity) {
        return new BaseMapNavigateItemListener(baseMapActivity);
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        // This class does not dismiss the dialog; any closing has to happen in confirm.
        this.activity.confirm(view, baseDialog);
    }
}
