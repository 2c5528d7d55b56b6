/*
 * Keeps one HeaderCircleDetail and passes each click and its view to toggleLike; the listener
 * holds no like state itself, so every click reaches the header.
 */
package com.meltedex.seller.ui.widget.header;

import android.view.View;

/**
 * Forwards a click on the like icon to HeaderCircleDetail.toggleLike.
 */
final class HeaderCircleDetailLikeClickListener implements View.OnClickListener {
    private final HeaderCircleDetail header;

    private HeaderCircleDetailLikeClickListener(HeaderCircleDetail header) {
        this.header = header;
    }

    public static View.OnClickListener create(HeaderCircleDetail header) {
        return new HeaderCircleDetailLikeClickListener(header);
    }

    @Override
    public void onClick(View v) {
        header.toggleLike(v);
    }
}
