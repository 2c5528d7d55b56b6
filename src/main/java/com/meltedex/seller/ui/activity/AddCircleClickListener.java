/*
 * Click handler that passes the clicked view to AddCircleActivity.submit; instances come only from
 * create, which binds one activity for every later click.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class AddCircleClickListener implements View.OnClickListener {
    private final AddCircleActivity activity;

    private AddCircleClickListener(AddCircleActivity addCircleActivity) {
        this.activity = addCircleActivity;
    }

    public static View.OnClickListener create(AddCircleActivity addCircleActivity) {
        return new AddCircleClickListener(addCircleActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.submit(view);
    }
}
