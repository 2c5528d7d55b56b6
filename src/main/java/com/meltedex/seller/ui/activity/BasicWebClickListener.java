/*
 * Click handler bound through create to one BasicWebActivity; each click is passed, with its view,
 * to that activity's onBackClick.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class BasicWebClickListener implements View.OnClickListener {
    private final BasicWebActivity activity;

    private BasicWebClickListener(BasicWebActivity basicWebActivity) {
        this.activity = basicWebActivity;
    }

    public static View.OnClickListener create(BasicWebActivity basicWebActivity) {
        return new BasicWebClickListener(basicWebActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
