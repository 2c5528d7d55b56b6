package com.meltedex.seller.ui.widget.common;

import android.view.View;

final class MainMenuTabStoreClickListener implements View.OnClickListener {
    private final MainMenu menu;

    private MainMenuTabStoreClickListener(MainMenu menu) {
        this.menu = menu;
    }

    /**
     * Factory that hides the constructor; the listener keeps a strong reference to the menu and
     * forwards every click to selectTabStore.
     */
    public static View.OnClickListener create(MainMenu menu) {
        return new MainMenuTabStoreClickListener(menu);
    }

    @Override
    public void onClick(View v) {
        menu.selectTabStore(v);
    }
}
