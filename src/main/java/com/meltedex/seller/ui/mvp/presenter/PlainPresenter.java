/*
 * Binds a PlaceholderView to BasePresenter without adding any behavior.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.PlaceholderView;
import com.torverio.app.mvp.BasePresenter;

public class PlainPresenter extends BasePresenter<PlaceholderView> {
}
