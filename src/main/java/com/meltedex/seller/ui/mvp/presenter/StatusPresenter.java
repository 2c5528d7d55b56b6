package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.StatusView;
import com.torverio.app.mvp.BasePresenter;

/**
 * A BasePresenter bound to StatusView that adds no behavior of its own.
 */
public class StatusPresenter extends BasePresenter<StatusView> {
}
