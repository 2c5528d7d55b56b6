/*
 * Click listener that captures the header and the Context it was built with; on each click it asks
 * the header to build and show its send dialog using that Context.
 */
package com.meltedex.seller.ui.widget.header;

import android.content.Context;
import android.view.View;

final class HeaderAgentDetailClickListener implements View.OnClickListener {
    private final HeaderAgentDetail detail;
    private final Context context;

    private HeaderAgentDetailClickListener(HeaderAgentDetail detail, Context context) {
        this.detail = detail;
        this.context = context;
    }

    public static View.OnClickListener create(HeaderAgentDetail detail, Context context) {
        return new HeaderAgentDetailClickListener(detail, context);
    }

    @Override
    public void onClick(View v) {
        detail.showInfoDialog(context, v);
    }
}
