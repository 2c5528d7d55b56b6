/*
 * Click listener that opens the image browser of an AdsViewPager for one item. It keeps the item
 * list and position given at creation and passes them, with the clicked view, to openImageBrowser.
 */
package com.meltedex.seller.ui.widget.common;

import android.view.View;

import java.util.ArrayList;

final class AdsItemClickListener implements View.OnClickListener {
    private final AdsViewPager pager;
    private final ArrayList items;
    private final int position;

    private AdsItemClickListener(AdsViewPager pager, ArrayList items,
                                 int position) {
        super();
        this.pager = pager;
        this.items = items;
        this.position = position;
    }

    /**
     * Returns the interface type, so callers depend only on View.OnClickListener.
     */
    public static View.OnClickListener create(AdsViewPager pager,
                                              ArrayList items, int position) {
        return new AdsItemClickListener(pager, items, position);
    }

    @Override
    public void onClick(View v) {
        pager.openImageBrowser(items, position, v);
    }
}
