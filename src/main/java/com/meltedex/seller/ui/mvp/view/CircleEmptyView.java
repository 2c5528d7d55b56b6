package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.view.BaseView;

/**
 * Describe:Circle EmptyView
 */
public interface CircleEmptyView extends BaseView {
}
