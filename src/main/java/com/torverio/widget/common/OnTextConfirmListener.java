/*
 * Receives EditDialog's input view and its text after the dialog has been dismissed.
 */
package com.torverio.widget.common;

import android.widget.EditText;

public interface OnTextConfirmListener {
    void onTextConfirm(EditText view, String content);
}
