/*
 * Forwards each click on its view to MoreActivity.showCompanyDialog with the clicked view; the
 * activity reference is fixed at creation through create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MoreActivityCompanyClickListener implements View.OnClickListener {
    private final MoreActivity activity;

    private MoreActivityCompanyClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MoreActivity activity) {
        return new MoreActivityCompanyClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.showCompanyDialog(v);
    }
}
