/*
 * Listener that hands one message row to MsgAdapter.deleteItem. It carries the row's VHolder, the
 * position and Msg captured by create, and the clicked view, so the adapter has both the holder
 * and the data for that row.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Msg;

final class MsgHolderClickListener implements View.OnClickListener {
  private final MsgAdapter adapter;
  private final MsgAdapter.VHolder holder;
  private final int position;
  private final Msg msg;

  private MsgHolderClickListener(MsgAdapter adapter, MsgAdapter.VHolder holder, int position, Msg msg) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
    this.msg = msg;
  }

  public static View.OnClickListener create(MsgAdapter msgAdapter, MsgAdapter.VHolder vHolder, int i, Msg msg) {
    return new MsgHolderClickListener(msgAdapter, vHolder, i, msg);
  }

  @Override
  public void onClick(View view) {
    // The argument order is holder, position, message, then view, matching the order of the
    // fields, and create takes them in that same order.
    this.adapter.deleteItem(this.holder, this.position, this.msg, view);
  }
}
