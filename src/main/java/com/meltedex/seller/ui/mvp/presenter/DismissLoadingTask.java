/*
 * Runnable posted to the UI thread by StoreInfoPresenter.saveAreaFile after area.json is written,
 * so that onAreaSaved and the view's onSaved run on the main thread.
 */
package com.meltedex.seller.ui.mvp.presenter;

final class DismissLoadingTask implements Runnable {
    private final StoreInfoPresenter presenter;

    private DismissLoadingTask(StoreInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(StoreInfoPresenter presenter) {
        return new DismissLoadingTask(presenter);
    }

    @Override
    public void run() {
        presenter.onAreaSaved();
    }
}
