package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Msg;

/**
 * Sends the Msg and position captured at creation to MsgAdapter.markReadAndOpen. The position is
 * not refreshed on click.
 */
final class MsgClickListener implements View.OnClickListener {
  private final MsgAdapter adapter;
  private final Msg msg;
  private final int position;

  private MsgClickListener(MsgAdapter adapter, Msg msg, int position) {
    this.adapter = adapter;
    this.msg = msg;
    this.position = position;
  }

  public static View.OnClickListener create(MsgAdapter msgAdapter, Msg msg, int i) {
    return new MsgClickListener(msgAdapter, msg, i);
  }

  @Override
  public void onClick(View view) {
    this.adapter.markReadAndOpen(this.msg, this.position, view);
  }
}
