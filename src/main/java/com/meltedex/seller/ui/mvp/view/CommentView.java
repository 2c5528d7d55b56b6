package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

/**
 * Adds no methods; it only gives ListDataView another name.
 */
public interface CommentView extends ListDataView {
}
