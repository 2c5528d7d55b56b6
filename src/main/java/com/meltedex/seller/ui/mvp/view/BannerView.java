package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: Banner View
 */
public interface BannerView extends BaseView {
}
