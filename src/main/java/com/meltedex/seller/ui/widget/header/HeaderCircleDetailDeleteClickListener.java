/*
 * Holds a single HeaderCircleDetail and hands each click, with its view, to deleteTheme; any
 * confirming or request that follows is the header's, since nothing else happens here.
 */
package com.meltedex.seller.ui.widget.header;

import android.view.View;

/**
 * Forwards a click on the delete button to HeaderCircleDetail.deleteTheme.
 */
final class HeaderCircleDetailDeleteClickListener implements View.OnClickListener {
    private final HeaderCircleDetail header;

    private HeaderCircleDetailDeleteClickListener(HeaderCircleDetail header) {
        this.header = header;
    }

    public static View.OnClickListener create(HeaderCircleDetail header) {
        return new HeaderCircleDetailDeleteClickListener(header);
    }

    @Override
    public void onClick(View v) {
        header.deleteTheme(v);
    }
}
