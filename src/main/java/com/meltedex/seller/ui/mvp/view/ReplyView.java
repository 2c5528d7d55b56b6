package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe:回复
 */
public interface ReplyView extends BaseView {

}
