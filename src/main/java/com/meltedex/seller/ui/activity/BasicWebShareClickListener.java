/*
 * Adapts BasicWebActivity to View.OnClickListener; the constructor is private, so instances come
 * only from create, and each holds its activity strongly while attached.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a click to BasicWebActivity.shareCurrentPage with the clicked view.
 */
final class BasicWebShareClickListener implements View.OnClickListener {
    private final BasicWebActivity activity;

    private BasicWebShareClickListener(BasicWebActivity basicWebActivity) {
        this.activity = basicWebActivity;
    }

    public static View.OnClickListener create(BasicWebActivity basicWebActivity) {
        return new BasicWebShareClickListener(basicWebActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.shareCurrentPage(view);
    }
}
