/*
 * Click handler that passes the clicked view to ContentActivity.chooseImage; create supplies the
 * activity once, and every later click uses it.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
    private final ContentActivity activity;

    private ContentClickListener(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static View.OnClickListener create(ContentActivity contentActivity) {
        return new ContentClickListener(contentActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.chooseImage(view);
    }
}
