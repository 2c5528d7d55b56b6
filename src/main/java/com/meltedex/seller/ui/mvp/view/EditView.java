package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: 通用编辑UI
 */
public interface EditView extends BaseView {
}
