/*
 * Passes each click on its view to SearchActivity.onSearchClick, unchanged; the listener holds
 * only the activity given to the create factory.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    private SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchActivity activity) {
        return new SearchClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onSearchClick(v);
    }
}
