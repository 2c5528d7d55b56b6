/*
 * Selection listener for a TagFlowLayout that passes the current selection set, together with the
 * list captured at creation, to AddCircleActivity.onCircleSelected.
 */
package com.meltedex.seller.ui.activity;

import com.torverio.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

final class AddCircleTagListener implements TagFlowLayout.OnSelectListener {
    private final AddCircleActivity activity;
    private final ArrayList list;

    private AddCircleTagListener(AddCircleActivity addCircleActivity, ArrayList arrayList) {
        this.activity = addCircleActivity;
        this.list = arrayList;
    }

    public static TagFlowLayout.OnSelectListener create(AddCircleActivity addCircleActivity, ArrayList arrayList) {
        return new AddCircleTagListener(addCircleActivity, arrayList);
    }

    @Override
    public void onSelected(Set set) {
        // The same list instance given to create goes along with every selection change; only the
        // set comes from the layout.
        this.activity.onCircleSelected(this.list, set);
    }
}
