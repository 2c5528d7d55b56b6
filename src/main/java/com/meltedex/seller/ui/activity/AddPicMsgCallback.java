package com.meltedex.seller.ui.activity;

import com.torverio.utils.Msg;

/**
 * Casts the callback argument to Msg, so any other type throws ClassCastException before
 * onImageDeleteMsg runs.
 */
final class AddPicMsgCallback implements rx.functions.Action1 {
    private final AddPicActivity activity;

    private AddPicMsgCallback(AddPicActivity add_pic_activity) {
        this.activity = add_pic_activity;
    }

    public static rx.functions.Action1 create(AddPicActivity add_pic_activity) {
        return new AddPicMsgCallback(add_pic_activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onImageDeleteMsg((Msg) obj);
    }
}
