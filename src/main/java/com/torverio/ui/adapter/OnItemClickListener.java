/*
 * Callback receiving a tapped item's position, the item as type T, and the view.
 */
package com.torverio.ui.adapter;

import android.view.View;

public abstract interface OnItemClickListener<T>
{
  public abstract void onItemClick(int position, T item, View view);
}
