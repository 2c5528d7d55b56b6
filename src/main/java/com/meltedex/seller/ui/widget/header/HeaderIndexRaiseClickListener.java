package com.meltedex.seller.ui.widget.header;

import android.view.View;

/**
 * Forwards a click on the raise (crowd funding) block to HeaderIndex.onRaiseClick.
 */
final class HeaderIndexRaiseClickListener implements View.OnClickListener {
    private final HeaderIndex header;

    private HeaderIndexRaiseClickListener(HeaderIndex header) {
        this.header = header;
    }

    public static View.OnClickListener create(HeaderIndex header) {
        return new HeaderIndexRaiseClickListener(header);
    }

    @Override
    public void onClick(View v) {
        header.onRaiseClick(v);
    }
}
