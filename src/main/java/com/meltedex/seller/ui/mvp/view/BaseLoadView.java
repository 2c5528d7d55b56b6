/*
 * Adds loading, empty and login-finished callbacks; ListLoadView, FullScreenView and UserInfoView
 * extend it.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

public interface BaseLoadView extends BaseView {
    // 默认加载状态和空页
    void showLoading();
    void onLoginFinished();
    void showEmpty();
}
