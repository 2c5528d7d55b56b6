/*
 * Callback for a view clicked within a dialog, carrying an int type and a KeyValue.
 */
package com.torverio.app.callback;

import android.view.View;

import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.common.Dialogable;

/**
 * item 点击回调
 */
public interface OnItemViewListener {
    void onItemViewClick(View view, Dialogable dialog, int type, KeyValue keyValue);
}
