package com.meltedex.seller.ui.activity;

import android.widget.EditText;

import com.torverio.widget.common.OnTextConfirmListener;

/**
 * Receives the confirmed text with its EditText and passes both to submitCollectNote; empty or
 * blank text is not filtered here.
 */
final class GoodsDetailEditTextListener implements OnTextConfirmListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailEditTextListener(GoodsDetailActivity goods_detail_activity) {
        this.activity = goods_detail_activity;
    }

    public static OnTextConfirmListener create(GoodsDetailActivity goods_detail_activity) {
        return new GoodsDetailEditTextListener(goods_detail_activity);
    }

    @Override
    public void onTextConfirm(EditText editText, String str) {
        this.activity.submitCollectNote(editText, str);
    }
}
