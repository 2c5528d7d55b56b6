package com.meltedex.seller.ui.activity;

import com.torverio.utils.Msg;

/**
 * Casts the callback argument to Msg, so any other type throws ClassCastException before
 * onImageDeleteMsg runs.
 */
final class AddPicMsgCallback implements rx.functions.Action1 {
    private final AddPicActivity activity;

    private AddPicMsgCallback(AddPicActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddPicActivity activity) {
        return new AddPicMsgCallback(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onImageDeleteMsg((Msg) obj);
    }
}
