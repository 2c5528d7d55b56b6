package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.view.BaseView;

/**
 * Describe: swipe Refresh View
 */

public interface SwipeView extends BaseView {


}
