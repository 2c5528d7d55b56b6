package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: 对外的Profile
 */
public interface ProfileView extends BaseView {
}
