/*
 * RxJava Action0 that submitByType attaches as the doOnSubscribe step for type 2; it calls
 * showSavingOnEdit, which shows the dialog only when savingEnabled is set.
 */
package com.meltedex.seller.ui.mvp.presenter;

final class EditSubmitDialogAction implements rx.functions.Action0 {
    private final SaveInfoPresenter presenter;

    private EditSubmitDialogAction(SaveInfoPresenter presenter) { this.presenter = presenter; }
    public static rx.functions.Action0 create(SaveInfoPresenter p) { return new EditSubmitDialogAction(p); }
    @Override
    @SuppressWarnings("all")
    public void call() { presenter.showSavingOnEdit(); }
}
