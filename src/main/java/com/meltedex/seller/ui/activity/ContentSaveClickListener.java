/*
 * Adapts ContentActivity to View.OnClickListener for saving; built only through create, it keeps
 * its activity strongly reachable for as long as a view holds it.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a click to ContentActivity.onSaveClick with the clicked view.
 */
final class ContentSaveClickListener implements View.OnClickListener {
    private final ContentActivity activity;

    private ContentSaveClickListener(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static View.OnClickListener create(ContentActivity contentActivity) {
        return new ContentSaveClickListener(contentActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSaveClick(view);
    }
}
