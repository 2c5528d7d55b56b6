/*
 * Implements OnTextConfirmListener for GoodsDetailActivity: when text is confirmed, onTextConfirm
 * passes the EditText and its confirmed content string to submitCollectNote, which receives both
 * unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.widget.EditText;

import com.torverio.widget.common.OnTextConfirmListener;

final class GoodsDetailEditTextListener implements OnTextConfirmListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailEditTextListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public static OnTextConfirmListener create(GoodsDetailActivity activity) {
        return new GoodsDetailEditTextListener(activity);
    }

    @Override
    public void onTextConfirm(EditText editText, String content) {
        this.activity.submitCollectNote(editText, content);
    }
}
