/*
 * RxJava Action0 that submitByType attaches as the doOnSubscribe step for type 0; each call runs
 * showSaving, which ignores savingEnabled.
 */
package com.meltedex.seller.ui.mvp.presenter;

final class CheckSubmitDialogAction implements rx.functions.Action0 {
    private final SaveInfoPresenter presenter;

    private CheckSubmitDialogAction(SaveInfoPresenter presenter) { this.presenter = presenter; }
    public static rx.functions.Action0 create(SaveInfoPresenter p) { return new CheckSubmitDialogAction(p); }
    @Override
    @SuppressWarnings("all")
    public void call() { presenter.showSaving(); }
}
