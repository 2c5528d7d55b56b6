package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: swipe Refresh View
 */

public interface SwipeView extends BaseView {


}
