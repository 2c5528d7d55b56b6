/*
 * Click listener that hands its stored text and the clicked view to IndexCircleView.openUrl; the
 * text is fixed when create is called, so there is one listener per entry.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

final class IndexCircleClickListener implements View.OnClickListener {
  private final IndexCircleView view;
  private final String text;
  private IndexCircleClickListener(IndexCircleView circleView, String text) {
    super();
    this.view = circleView;
    this.text = text;
  }

  public static View.OnClickListener create(IndexCircleView circleView, String text) {
    return new IndexCircleClickListener(circleView, text);
  }

  @Override
  public void onClick(View clicked) {
    this.view.openUrl(this.text, clicked);
  }

}
