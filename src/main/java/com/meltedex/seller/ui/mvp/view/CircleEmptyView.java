package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe:Circle EmptyView
 */
public interface CircleEmptyView extends BaseView {
}
