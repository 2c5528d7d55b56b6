/*
 * Binds one Msg to a click listener, so a tap calls MsgConentActivity.openSenderDetail with that
 * message first and the clicked view second.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Msg;

final class MsgContentItemClickListener implements View.OnClickListener {
    private final MsgConentActivity activity;
    /**
     * Captured at create time and final, so the listener reports the same Msg for its whole life;
     * a reused row view needs a new listener for a new message.
     */
    private final Msg msg;

    private MsgContentItemClickListener(MsgConentActivity activity, Msg msg) {
        this.activity = activity;
        this.msg = msg;
    }

    public static View.OnClickListener create(MsgConentActivity activity, Msg msg) {
        return new MsgContentItemClickListener(activity, msg);
    }

    @Override
    public void onClick(View v) {
        this.activity.openSenderDetail(this.msg, v);
    }
}
