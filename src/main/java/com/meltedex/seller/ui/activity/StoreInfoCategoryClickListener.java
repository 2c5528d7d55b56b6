/*
 * Each click calls editCategory on one StoreInfoActivity, passing the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreInfoActivity's onClickListener lambda (edit category)
final class StoreInfoCategoryClickListener implements View.OnClickListener {
    private final StoreInfoActivity activity;

    private StoreInfoCategoryClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor makes this factory the only entry; it returns the
     * View.OnClickListener type.
     */
    public static View.OnClickListener create(StoreInfoActivity activity) {
        return new StoreInfoCategoryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.editCategory(view);
    }
}
