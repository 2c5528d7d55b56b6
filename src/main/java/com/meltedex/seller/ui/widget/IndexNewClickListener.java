/*
 * Click listener that forwards each click to IndexNewView.openUrl with the text captured at create
 * time and the clicked view.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

final class IndexNewClickListener implements View.OnClickListener {
  private final IndexNewView view;
  private final String text;
  private IndexNewClickListener(IndexNewView newView, String text) {
    super();
    this.view = newView;
    this.text = text;
  }

  /**
   * Returns a fresh instance per call.
   */
  public static View.OnClickListener create(IndexNewView newView, String text) {
    return new IndexNewClickListener(newView, text);
  }

  @Override
  public void onClick(View clicked) {
    this.view.openUrl(this.text, clicked);
  }

}
