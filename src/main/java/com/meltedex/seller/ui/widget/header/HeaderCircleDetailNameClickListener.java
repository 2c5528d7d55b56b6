package com.meltedex.seller.ui.widget.header;

import android.content.Context;
import android.view.View;

/**
 * Forwards a click on the author's name to HeaderCircleDetail.openMemberInfo with the context
 * captured at creation.
 */
final class HeaderCircleDetailNameClickListener implements View.OnClickListener {
    private final HeaderCircleDetail header;
    private final Context context;

    private HeaderCircleDetailNameClickListener(HeaderCircleDetail header, Context context) {
        this.header = header;
        this.context = context;
    }

    public static View.OnClickListener create(HeaderCircleDetail header, Context context) {
        return new HeaderCircleDetailNameClickListener(header, context);
    }

    @Override
    public void onClick(View v) {
        header.openMemberInfo(context, v);
    }
}
