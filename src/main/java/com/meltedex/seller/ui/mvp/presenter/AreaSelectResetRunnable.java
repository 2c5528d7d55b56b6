package com.meltedex.seller.ui.mvp.presenter;

/**
 * When run, calls refreshListOnUi on the captured AreaSelectPresenter. It takes no arguments.
 */
final class AreaSelectResetRunnable implements Runnable {
    private final AreaSelectPresenter delegate;

    private AreaSelectResetRunnable(AreaSelectPresenter delegate) {
        this.delegate = delegate;
    }

    public static Runnable create(AreaSelectPresenter delegate) {
        return new AreaSelectResetRunnable(delegate);
    }

    @Override
    public void run() {
        this.delegate.refreshListOnUi();
    }
}
