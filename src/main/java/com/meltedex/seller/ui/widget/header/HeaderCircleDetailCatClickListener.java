/*
 * A listener created through the static factory; it holds only the header and passes the clicked
 * view on, so the header decides which circle opens.
 */
package com.meltedex.seller.ui.widget.header;

import android.view.View;

/**
 * Forwards a click on the circle name (#circle#) to HeaderCircleDetail.openCircle.
 */
final class HeaderCircleDetailCatClickListener implements View.OnClickListener {
    private final HeaderCircleDetail header;

    private HeaderCircleDetailCatClickListener(HeaderCircleDetail header) {
        this.header = header;
    }

    public static View.OnClickListener create(HeaderCircleDetail header) {
        return new HeaderCircleDetailCatClickListener(header);
    }

    @Override
    public void onClick(View v) {
        header.openCircle(v);
    }
}
