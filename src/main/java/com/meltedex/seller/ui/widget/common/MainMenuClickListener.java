package com.meltedex.seller.ui.widget.common;

import android.view.View;

final class MainMenuClickListener implements View.OnClickListener {
    private final MainMenu menu;

    private MainMenuClickListener(MainMenu menu) {
        this.menu = menu;
    }

    /**
     * Factory that hides the constructor; the listener keeps a strong reference to the menu and
     * forwards every click to selectGoodsTab.
     */
    public static View.OnClickListener create(MainMenu menu) {
        return new MainMenuClickListener(menu);
    }

    @Override
    public void onClick(View v) {
        menu.selectGoodsTab(v);
    }
}
