/*
 * Click adapter for BaseMapActivity: the constructor is private and create binds one activity, so
 * every click on an attached view reaches that same activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a click to BaseMapActivity.showWarningDialog with the clicked view.
 */
final class BaseMapClickListener implements View.OnClickListener {
    private final BaseMapActivity activity;

    private BaseMapClickListener(BaseMapActivity baseMapActivity) {
        this.activity = baseMapActivity;
    }

    public static View.OnClickListener create(BaseMapActivity baseMapActivity) {
        return new BaseMapClickListener(baseMapActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.showWarningDialog(view);
    }
}
