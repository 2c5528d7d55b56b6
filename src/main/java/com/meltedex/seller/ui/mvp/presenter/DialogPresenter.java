/*
 * Binds a DialogView to the base presenter and adds no behaviour of its own.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.DialogView;
import com.torverio.app.mvp.BasePresenter;

public class DialogPresenter extends BasePresenter<DialogView> {
}
