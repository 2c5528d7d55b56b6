package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards clicks to editMobile on the activity it was created with, and holds that activity
 * strongly.
 */
final class StoreInfoCClickListener implements View.OnClickListener {
    private final StoreInfoActivity activity;

    private StoreInfoCClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreInfoActivity activity) {
        return new StoreInfoCClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.editMobile(view);
    }
}
