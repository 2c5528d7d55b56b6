/*
 * Passes each click on its view to RaiseAreaSelectActivity.resetSelection, leaving all selection
 * state in the activity; the listener only stores the activity it forwards to.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class RaiseAreaSelectClickListener implements View.OnClickListener {
    private final RaiseAreaSelectActivity activity;

    private RaiseAreaSelectClickListener(RaiseAreaSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RaiseAreaSelectActivity activity) {
        return new RaiseAreaSelectClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.resetSelection(v);
    }
}
