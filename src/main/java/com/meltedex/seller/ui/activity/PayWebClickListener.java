/*
 * Sends every click on its view to PayWebActivity.onBackClick, unchanged; the listener holds
 * nothing but the activity it was created for.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class PayWebClickListener implements View.OnClickListener {
    private final PayWebActivity activity;

    private PayWebClickListener(PayWebActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PayWebActivity activity) {
        return new PayWebClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackClick(v);
    }
}
