/*
 * Click listener that calls StoreDetailActivity.openAlbum with the clicked View. Unlike the
 * store-bound delegates, it captures only the activity.
 */
package com.meltedex.seller.older.store.detail;

import android.view.View;

final class OpenAlbumClickDelegate implements View.OnClickListener {
    private final StoreDetailActivity activity;

    private OpenAlbumClickDelegate(StoreDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * No store argument is taken, so the album opened does not depend on which store the listener
     * was built for.
     */
    public static View.OnClickListener create(StoreDetailActivity activity) {
        return new OpenAlbumClickDelegate(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAlbum(view);
    }
}
