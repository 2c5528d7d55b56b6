/*
 * Shows a circle's detail on a list screen, binds a comment adapter, recycler view and count label
 * to an id, supports refreshing and paging comments, and supplies the circle id.
 */
package com.meltedex.seller.ui.mvp.view;

import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.ui.adapter.CommentAdapterAdapter;
import com.meltedex.seller.ui.mvp.model.CircleDetail;
import com.torverio.app.mvp.ListDataView;

public interface CircleDetailView extends ListDataView {
    void showCircleDetail(CircleDetail circleDetail);
    void bindComment(String id, CommentAdapterAdapter adapter, IRecyclerView recyclerView, TextView countText);

    void refreshComments();

    void loadMoreComments();

    Object getCircleId();
}
