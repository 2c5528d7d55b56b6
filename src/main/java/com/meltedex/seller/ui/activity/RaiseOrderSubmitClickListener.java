/*
 * Forwards each click on its view to RaiseOrderActivity.submitOrder with the clicked view; create
 * is the only way to build one, since the constructor is private.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class RaiseOrderSubmitClickListener implements View.OnClickListener {
    private final RaiseOrderActivity activity;

    private RaiseOrderSubmitClickListener(RaiseOrderActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RaiseOrderActivity activity) {
        return new RaiseOrderSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.submitOrder(v);
    }
}
