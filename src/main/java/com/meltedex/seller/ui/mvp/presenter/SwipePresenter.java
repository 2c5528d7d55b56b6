/*
 * Binds a SwipeView to the base presenter and adds no behaviour of its own.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.SwipeView;
import com.torverio.app.mvp.BasePresenter;

public class SwipePresenter extends BasePresenter<SwipeView> {
}
