/*
 * A BasePresenter bound to ProgressView that adds no behavior of its own.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.ProgressView;
import com.torverio.app.mvp.BasePresenter;

public class ProgressPresenter extends BasePresenter<ProgressView> {
}
