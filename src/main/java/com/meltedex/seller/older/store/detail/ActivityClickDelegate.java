package com.meltedex.seller.older.store.detail;

import android.view.View;

/**
 * Forwards each click, with its view, to openAlbum on the held activity.
 */
final class ActivityClickDelegate implements View.OnClickListener {
    private final StoreDetailActivity activity;

    private ActivityClickDelegate(StoreDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivity activity) {
        return new ActivityClickDelegate(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAlbum(view);
    }
}
