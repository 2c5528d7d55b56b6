package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: Tab View
 */
public interface TabView extends BaseView {

}
