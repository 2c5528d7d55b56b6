package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreSelectActivity's onClickListener (category picker)
final class StoreSelectFClickListener implements View.OnClickListener {
    /**
     * Strong reference, so this listener keeps the activity reachable as long as the category view
     * holds it.
     */
    private final StoreSelectActivity activity;

    private StoreSelectFClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreSelectActivity activity) {
        return new StoreSelectFClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCategoryClick(view);
    }
}
