package com.meltedex.seller.ui.widget.header;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.torverio.utils.UiUtils;

/**
 * Header row of the shop list tab (TabStoreFragment), added above the first shop. The tab only
 * builds it and adds it to the list, and nothing in the tree tells of any content of its own, so
 * it keeps the list's first row clear of the title bar by the same 3dp gap that the embedded shop
 * list (AgentListFragment) puts between its rows.
 */
public class StoreHeaderView extends LinearLayout {

    public StoreHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                UiUtils.dp2px(context, 3)));
    }
}
