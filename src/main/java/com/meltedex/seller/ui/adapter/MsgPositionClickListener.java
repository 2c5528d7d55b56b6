package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Msg;

/**
 * Sends the position and Msg captured at creation to MsgAdapter.notifyItemClick. The position
 * is not re-read later.
 */
final class MsgPositionClickListener implements View.OnClickListener {
  private final MsgAdapter adapter;
  private final int position;
  private final Msg msg;

  private MsgPositionClickListener(MsgAdapter adapter, int position, Msg msg) {
    this.adapter = adapter;
    this.position = position;
    this.msg = msg;
  }

  public static View.OnClickListener create(MsgAdapter msgAdapter, int i, Msg msg) {
    return new MsgPositionClickListener(msgAdapter, i, msg);
  }

  @Override
  public void onClick(View view) {
    this.adapter.notifyItemClick(this.position, this.msg, view);
  }
}
