/*
 * Adapts a context into an OnViewClickListener; an item click passes the clicked view, the dialog
 * and that context to ApiRequestCallback.openWifiSettings.
 */
package com.welralia;

import android.content.Context;
import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class ViewContextHandler implements OnViewClickListener {
    private final Context context;

    private ViewContextHandler(Context context) {
        this.context = context;
    }

    /**
     * The only way to build one, because the constructor is private.
     */
    public static OnViewClickListener create(Context context) {
        return new ViewContextHandler(context);
    }

    @Override
    public void onItemClick(View view, BaseDialog dialog) {
        ApiRequestCallback.openWifiSettings(context, view, dialog);
    }
}
