/*
 * A click handler that holds one HeaderCircleDetail and one Context, built only through create;
 * each click passes the stored context and the clicked view to openUserInfo.
 */
package com.meltedex.seller.ui.widget.header;

import android.content.Context;
import android.view.View;

/**
 * Forwards a click on the author's avatar to HeaderCircleDetail.openUserInfo with the context
 * captured at creation.
 */
final class HeaderCircleDetailAvatarClickListener implements View.OnClickListener {
    private final HeaderCircleDetail header;
    /**
     * Kept for the listener's lifetime; the click uses this context, not the clicked view's own.
     */
    private final Context context;

    private HeaderCircleDetailAvatarClickListener(HeaderCircleDetail header, Context context) {
        this.header = header;
        this.context = context;
    }

    public static View.OnClickListener create(HeaderCircleDetail header, Context context) {
        return new HeaderCircleDetailAvatarClickListener(header, context);
    }

    @Override
    public void onClick(View v) {
        header.openUserInfo(context, v);
    }
}
