/*
 * Runnable that StoreInfoPresenter.onSuccess starts on a new thread for a "getArea" response. It
 * passes the raw response text to saveAreaFile, keeping the file write off the UI thread.
 */
package com.meltedex.seller.ui.mvp.presenter;

final class SaveAreaTask implements Runnable {
    private final StoreInfoPresenter presenter;
    private final String json;

    private SaveAreaTask(StoreInfoPresenter presenter, String json) {
        this.presenter = presenter;
        this.json = json;
    }

    public static Runnable create(StoreInfoPresenter presenter, String json) {
        return new SaveAreaTask(presenter, json);
    }

    @Override
    public void run() {
        presenter.saveAreaFile(json);
    }
}
