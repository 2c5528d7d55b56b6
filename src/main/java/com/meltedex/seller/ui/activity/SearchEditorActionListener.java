/*
 * Forwards the soft keyboard's editor actions on a TextView to SearchActivity.onEditorAction.
 */
package com.meltedex.seller.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchActivity activity;

    private SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(SearchActivity activity) {
        return new SearchEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's boolean is returned as is; TextView treats true as the action consumed,
        // and event is null when the action did not come from an enter key.
        return this.activity.onEditorAction(v, actionId, event);
    }
}
