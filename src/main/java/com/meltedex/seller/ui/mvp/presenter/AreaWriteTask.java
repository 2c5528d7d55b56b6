/*
 * Carries a FactoryInfoPresenter and the response string onto a new thread, where run hands the
 * string to saveAreaFile so the file write stays off the UI thread.
 */
package com.meltedex.seller.ui.mvp.presenter;

final class AreaWriteTask implements Runnable {
    private final FactoryInfoPresenter presenter;
    private final String areaJson;
    private AreaWriteTask(FactoryInfoPresenter presenter, String areaJson) { this.presenter = presenter; this.areaJson = areaJson; }
    public static Runnable create(FactoryInfoPresenter p, String s) { return new AreaWriteTask(p, s); }
    @Override
    @SuppressWarnings("all")
    public void run() { presenter.saveAreaFile(areaJson); }
}
