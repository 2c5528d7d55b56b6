package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: 搜索结果
 */
public interface SearchResultView extends BaseView {

}
