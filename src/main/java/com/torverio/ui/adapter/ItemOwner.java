package com.torverio.ui.adapter;

import android.view.View;

import com.torverio.ui.cache.Option;

/**
 * Receives the clicks of an item list's rows, passed on by the Item*ClickListener classes.
 */
public interface ItemOwner {
    void onItemActionClick(int position, View view);

    void onItemButtonClick(int position, View view);

    void dispatchOptionClick(int position, Option option, View view);

    void onItemViewClick(int position, View view);

    void onViewClick(View view);
}
