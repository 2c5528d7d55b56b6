package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

/**
 * A list screen whose request object the presenter reads through getRequest.
 */
public interface SimpleListView extends ListDataView {
    Object getRequest();

}
