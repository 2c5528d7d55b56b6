/*
 * RxJava Action0 that submitByType attaches as the doOnSubscribe step for type 1; it calls
 * showSavingIfNeeded, so the dialog appears only when savingEnabled is set.
 */
package com.meltedex.seller.ui.mvp.presenter;

final class CreateSubmitDialogAction implements rx.functions.Action0 {
    private final SaveInfoPresenter presenter;

    private CreateSubmitDialogAction(SaveInfoPresenter presenter) { this.presenter = presenter; }
    public static rx.functions.Action0 create(SaveInfoPresenter p) { return new CreateSubmitDialogAction(p); }
    @Override
    @SuppressWarnings("all")
    public void call() { presenter.showSavingIfNeeded(); }
}
