/*
 * A BasePresenter bound to ContentView that adds no behavior of its own.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.ContentView;
import com.torverio.app.mvp.BasePresenter;

public class ContentPresenter extends BasePresenter<ContentView> {
}
