package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

/**
 * Shared single instance, since it holds no state. It stands for the "继续" button of the exit
 * dialog, which only leaves the editor open.
 */
final class ContentStaticItemListener implements OnViewClickListener {
    private static final ContentStaticItemListener INSTANCE = new ContentStaticItemListener();

    private ContentStaticItemListener() {
    }

    public static OnViewClickListener get() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        // "继续": the dialog has closed itself and the editor stays open.
    }
}
