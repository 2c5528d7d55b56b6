/*
 * Click handler bound through create to one DelegatesActivity; each click passes its view to
 * onAddClick.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class DelegatesClickListener implements View.OnClickListener {
    private final DelegatesActivity activity;

    private DelegatesClickListener(DelegatesActivity delegatesActivity) {
        this.activity = delegatesActivity;
    }

    public static View.OnClickListener create(DelegatesActivity delegatesActivity) {
        return new DelegatesClickListener(delegatesActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAddClick(view);
    }
}
