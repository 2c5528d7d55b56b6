package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: 通用UI Content
 */
public interface StatusView extends BaseView {

}
