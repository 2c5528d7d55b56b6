package com.meltedex.seller.ui.activity;

import com.torverio.utils.Msg;

/**
 * Casts the callback argument to Msg, so any other type throws ClassCastException before
 * uploadFavorite runs.
 */
final class AddPicMsgCallback implements d.c.b_2 {
    private final AddPicActivity activity;

    private AddPicMsgCallback(AddPicActivity add_pic_activity) {
        this.activity = add_pic_activity;
    }

    public static d.c.b_2 create(AddPicActivity add_pic_activity) {
        return new AddPicMsgCallback(add_pic_activity);
    }

    @Override
    public void call(Object obj) {
        AddPicActivity.uploadFavorite(this.activity, (Msg) obj);
    }
}
