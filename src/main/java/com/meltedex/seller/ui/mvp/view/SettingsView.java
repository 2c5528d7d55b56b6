package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: 设置列表
 */

public interface SettingsView extends BaseView {

}
