package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: Loading UI Content
 */
public interface LoadingView extends BaseView {

}
