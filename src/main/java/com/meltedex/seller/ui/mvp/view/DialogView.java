package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: Dialog
 */
public interface DialogView extends BaseView {

}
