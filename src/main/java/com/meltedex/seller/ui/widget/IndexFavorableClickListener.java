/*
 * Click listener that passes the text captured by create, plus the clicked view, to
 * IndexFavorableView.openUrl on every click; each create call builds a new instance.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

final class IndexFavorableClickListener implements View.OnClickListener {
  private final IndexFavorableView view;
  private final String text;
  private IndexFavorableClickListener(IndexFavorableView favorableView, String text) {
    super();
    this.view = favorableView;
    this.text = text;
  }

  public static View.OnClickListener create(IndexFavorableView favorableView, String text) {
    return new IndexFavorableClickListener(favorableView, text);
  }

  @Override
  public void onClick(View clicked) {
    this.view.openUrl(this.text, clicked);
  }

}
