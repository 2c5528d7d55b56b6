/*
 * A BasePresenter bound to LoadingView that adds no behavior of its own.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.LoadingView;
import com.torverio.app.mvp.BasePresenter;

public class LoadingPresenter extends BasePresenter<LoadingView> {
}
