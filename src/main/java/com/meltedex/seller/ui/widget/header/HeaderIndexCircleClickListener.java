package com.meltedex.seller.ui.widget.header;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

/**
 * Forwards a click on an official circle of the home header to HeaderIndex.onCircleClick.
 */
final class HeaderIndexCircleClickListener implements OnItemClickListener {
    private final HeaderIndex header;

    private HeaderIndexCircleClickListener(HeaderIndex header) {
        this.header = header;
    }

    public static OnItemClickListener create(HeaderIndex header) {
        return new HeaderIndexCircleClickListener(header);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        header.onCircleClick(position, item, view);
    }
}
