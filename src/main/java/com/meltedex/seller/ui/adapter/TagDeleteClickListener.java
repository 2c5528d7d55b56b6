/*
 * Delete-button handler that captures a TagDeleteAdapter and a tag position. On click it asks the
 * adapter to remove the tag at that position.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

/**
 * TagDeleteAdapter 流式项删除点击 lambda.
 */
final class TagDeleteClickListener implements View.OnClickListener {

    private final TagDeleteAdapter adapter;
    private final int position;

    private TagDeleteClickListener(TagDeleteAdapter adapter, int position) {
        this.adapter = adapter;
        // The index is fixed at creation and does not follow later list changes.
        this.position = position;
    }

    public static View.OnClickListener create(TagDeleteAdapter adapter, int position) {
        return new TagDeleteClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.removeTag(position, v);
    }
}
