package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

/**
 * Stateless shared instance. It calls the static ContentActivity.onKeepOpen with the view and
 * dialog.
 */
final class ContentStaticItemListener2 implements OnViewClickListener {
    private static final ContentStaticItemListener2 INSTANCE = new ContentStaticItemListener2();

    private ContentStaticItemListener2() {
    }

    public static OnViewClickListener get() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(View view, BaseDialog baseDialog) {
        ContentActivity.onKeepOpen(view, baseDialog);
    }
}
