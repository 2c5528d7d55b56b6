/*
 * Binds a TabView to the base presenter and adds no behaviour of its own.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.TabView;
import com.torverio.app.mvp.BasePresenter;

public class TabPresenter extends BasePresenter<TabView> {
}
