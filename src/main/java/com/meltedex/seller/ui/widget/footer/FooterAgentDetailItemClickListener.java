/*
 * Grid item-click listener that captures the footer, the showImages flag and the list when it is
 * created. Each click is forwarded, with those captured values and the click arguments, to the
 * footer's handleItemClick. A later setProductData call installs a new listener instead of
 * changing this one.
 */
package com.meltedex.seller.ui.widget.footer;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class FooterAgentDetailItemClickListener implements AdapterView.OnItemClickListener {
    private final FooterAgentDetail detail;
    private final boolean showImages;
    private final ArrayList list;

    private FooterAgentDetailItemClickListener(FooterAgentDetail detail, boolean showImages, ArrayList list) {
        this.detail = detail;
        this.showImages = showImages;
        this.list = list;
    }

    public static AdapterView.OnItemClickListener create(FooterAgentDetail detail, boolean showImages, ArrayList list) {
        return new FooterAgentDetailItemClickListener(detail, showImages, list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        detail.handleItemClick(showImages, list, parent, view, position, id);
    }
}
