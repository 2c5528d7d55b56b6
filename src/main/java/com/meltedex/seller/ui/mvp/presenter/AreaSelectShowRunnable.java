/*
 * Runnable that, when run, passes the captured area name to saveAreaJson on the captured
 * AreaSelectPresenter; create is the only way to build one.
 */
package com.meltedex.seller.ui.mvp.presenter;

final class AreaSelectShowRunnable implements Runnable {
    private final AreaSelectPresenter delegate;
    private final String area_name;

    private AreaSelectShowRunnable(AreaSelectPresenter delegate, String area_name) {
        this.delegate = delegate;
        this.area_name = area_name;
    }

    public static Runnable create(AreaSelectPresenter delegate, String area_name) {
        return new AreaSelectShowRunnable(delegate, area_name);
    }

    @Override
    public void run() {
        this.delegate.saveAreaJson(this.area_name);
    }
}
