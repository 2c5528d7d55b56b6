/*
 * Sends every click on the attached view to RaiseOrderActivity.onSelectAreaClick, passing the view
 * along; one instance is bound to one activity through create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class RaiseOrderClickListener implements View.OnClickListener {
    private final RaiseOrderActivity activity;

    private RaiseOrderClickListener(RaiseOrderActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RaiseOrderActivity activity) {
        return new RaiseOrderClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onSelectAreaClick(v);
    }
}
