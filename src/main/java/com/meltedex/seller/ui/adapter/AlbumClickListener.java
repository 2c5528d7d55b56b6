/*
 * Forwards a click on an album row to AlbumAdapter.dispatchItemClick, along with the position and
 * Album captured when the listener was made.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Album;

final class AlbumClickListener implements View.OnClickListener {
    private final AlbumAdapter adapter;
    /**
     * Fixed at creation; if rows move without a rebind, the click still reports this old value.
     */
    private final int position;
    private final Album album;
    private AlbumClickListener(AlbumAdapter adapter, int position, Album album) {
        this.adapter = adapter;
        this.position = position;
        this.album = album;
    }

    public static View.OnClickListener create(AlbumAdapter adapter, int position, Album album) {
        return new AlbumClickListener(adapter, position, album);
    }

    @Override
    public void onClick(View view) {
        this.adapter.dispatchItemClick(position, album, view);
    }
}
