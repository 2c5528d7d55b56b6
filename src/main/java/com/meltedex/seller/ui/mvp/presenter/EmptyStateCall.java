package com.meltedex.seller.ui.mvp.presenter;

/**
 * Callback that makes its presenter report code 3 when call() is invoked.
 */
final class EmptyStateCall implements d.c.a_2 {
    private final SettingsPresenter presenter;

    private EmptyStateCall(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static d.c.a_2 create(SettingsPresenter presenter) {
        return new EmptyStateCall(presenter);
    }

    @Override
    public void call() {
		presenter.showEmptyState();
	}
}
