/*
 * Adapts a FactoryInfoPresenter to Runnable so saveAreaFile can post onAreaSaved through
 * runOnUiThread; instances come only from create, since the constructor is private.
 */
package com.meltedex.seller.ui.mvp.presenter;

final class AreaSavedRunnable implements Runnable {
    private final FactoryInfoPresenter presenter;
    private AreaSavedRunnable(FactoryInfoPresenter presenter) { this.presenter = presenter; }
    public static Runnable create(FactoryInfoPresenter p) { return new AreaSavedRunnable(p); }
    @Override
    @SuppressWarnings("all")
    public void run() { presenter.onAreaSaved(); }
}
