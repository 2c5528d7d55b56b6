/*
 * Binds a header and one Circle.ChildEntity when create is called, and every click opens goods
 * detail for that same entity; it is not looked up again at click time, so a row bound to another
 * theme needs a new listener.
 */
package com.meltedex.seller.ui.widget.header;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

/**
 * Forwards a click on the link card to HeaderCircleDetail.openGoodsDetail with the theme given at
 * creation.
 */
final class HeaderCircleDetailLinkClickListener implements View.OnClickListener {
    private final HeaderCircleDetail header;
    private final Circle.ChildEntity circle;

    private HeaderCircleDetailLinkClickListener(HeaderCircleDetail header, Circle.ChildEntity circle) {
        this.header = header;
        this.circle = circle;
    }

    public static View.OnClickListener create(HeaderCircleDetail header, Circle.ChildEntity circle) {
        return new HeaderCircleDetailLinkClickListener(header, circle);
    }

    @Override
    public void onClick(View v) {
        header.openGoodsDetail(circle, v);
    }
}
