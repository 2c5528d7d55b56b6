package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: Placeholder
 */
public interface PlaceholderView extends BaseView {

}
