/*
 * Forwards each click on the image pager's save button to
 * ImagePagerActivity.checkPermissionThenSave, which asks for storage permission before saving;
 * instances come from create.
 */
package com.torverio.ui.activity;

import android.view.View;

final class SaveClickListener implements View.OnClickListener{


    private final ImagePagerActivity activity;

    private SaveClickListener(ImagePagerActivity activity){
        this.activity = activity;
    }

    public static View.OnClickListener create(ImagePagerActivity activity){
        return new SaveClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.checkPermissionThenSave(view);
    }
}
