package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

/**
 * Shared single instance, since it holds no state. It calls the static ContentActivity.onDismiss.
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
        ContentActivity.onDismiss(view, baseDialog);
    }
}
