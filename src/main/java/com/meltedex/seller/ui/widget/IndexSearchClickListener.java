/*
 * Click listener that calls the static IndexSearchView.openSearch with the Context captured at
 * create time, so it needs no IndexSearchView instance.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.view.View;

final class IndexSearchClickListener implements View.OnClickListener {
  private final Context context;
  private IndexSearchClickListener(Context context) {
    super();
    this.context = context;
  }

  public static View.OnClickListener create(Context context) {
    return new IndexSearchClickListener(context);
  }

  @Override
  public void onClick(View view) {
    IndexSearchView.openSearch(this.context, view);
  }

}
