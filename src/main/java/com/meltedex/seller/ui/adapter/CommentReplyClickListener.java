/*
 * Forwards a click on a reply to CommentAdapterAdapter.notifyItemClick with the position and Reply
 * captured at creation and the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Reply;

final class CommentReplyClickListener implements View.OnClickListener {
    private final CommentAdapterAdapter adapter;
    private final int position;
    private final Reply reply;
    private CommentReplyClickListener(CommentAdapterAdapter adapter, int position, Reply reply) {
        this.adapter = adapter;
        this.position = position;
        this.reply = reply;
    }

    /**
     * Static factory over the private constructor; build a new listener on each bind so position
     * and reply match the row shown.
     */
    public static View.OnClickListener create(CommentAdapterAdapter adapter, int position, Reply reply) {
        return new CommentReplyClickListener(adapter, position, reply);
    }

    @Override
    public void onClick(View view) {
        this.adapter.notifyItemClick(position, reply, view);
    }
}
