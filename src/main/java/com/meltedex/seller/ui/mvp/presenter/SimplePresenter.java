/*
 * Binds a PageView to BasePresenter with no behavior of its own.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.PageView;
import com.torverio.app.mvp.BasePresenter;

public class SimplePresenter extends BasePresenter<PageView> {
}
