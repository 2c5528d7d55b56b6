/*
 * Behaves like ContentItemListener: the dialog button it serves ends ContentActivity through
 * finish, using the activity given to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

/**
 * Dialog handler that finishes ContentActivity; the clicked view and dialog are not used.
 */
final class ContentItemListener2 implements OnViewClickListener {
    private final ContentActivity activity;

    private ContentItemListener2(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static OnViewClickListener create(ContentActivity contentActivity) {
        return new ContentItemListener2(contentActivity);
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        this.activity.finish();
    }
}
