/*
 * Click listener for one row of a DialogHelper list dialog. It holds the dialog, the selection
 * callback, the row's TextView and its index for DialogHelper.onListItemClick.
 */
package com.torverio.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

final class ItemClickListener implements View.OnClickListener {

  private final Dialog dialog;

  private final DialogHelper.ItemSelectListener listener;

  private final TextView textView;

  private final int position;

  private ItemClickListener(Dialog dialog, DialogHelper.ItemSelectListener listener, TextView textView, int position) {
    this.dialog = dialog;
    this.listener = listener;
    this.textView = textView;
    this.position = position;
  }

  public static View.OnClickListener create(Dialog dialog, DialogHelper.ItemSelectListener listener, TextView textView, int position) {
    return new ItemClickListener(dialog, listener, textView, position);
  }

  @Override
  public void onClick(final View view) {
    // The text is read from the TextView at click time, not captured at creation.
    DialogHelper.onListItemClick(this.dialog, this.listener, this.textView, this.position, view);
  }

}
