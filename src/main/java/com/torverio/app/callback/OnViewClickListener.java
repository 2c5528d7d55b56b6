/*
 * Callback for a view clicked inside a BaseDialog, given both.
 */
package com.torverio.app.callback;

import android.view.View;

import com.torverio.widget.common.BaseDialog;

/**
 * dailog item 点击回调
 */
public interface OnViewClickListener {
    void onItemClick(View view, BaseDialog dialog);
}
