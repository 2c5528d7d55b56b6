/*
 * A ListDataView that also supplies a data-key object via getDataKey.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

/**
 * Describe: Toolbar View
 */
public interface ToolbarView extends ListDataView {
    Object getDataKey();

}
