/*
 * Item-click adapter for the theme's pictures: OnItemClickListener reports position, item and
 * view, and this adds the theme fixed at creation before calling openImageBrowser. The position is
 * passed as given, so its range is whatever the reporting adapter uses.
 */
package com.meltedex.seller.ui.widget.header;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.ui.adapter.OnItemClickListener;

/**
 * Forwards a click on one of the theme's pictures to HeaderCircleDetail.openImageBrowser with the
 * theme given at creation.
 */
final class HeaderCircleDetailPicClickListener implements OnItemClickListener {
    private final HeaderCircleDetail header;
    private final Circle.ChildEntity circle;

    private HeaderCircleDetailPicClickListener(HeaderCircleDetail header, Circle.ChildEntity circle) {
        this.header = header;
        this.circle = circle;
    }

    public static OnItemClickListener create(HeaderCircleDetail header, Circle.ChildEntity circle) {
        return new HeaderCircleDetailPicClickListener(header, circle);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        header.openImageBrowser(circle, position, item, view);
    }
}
