package com.meltedex.seller.ui.widget.common;

import android.view.View;

final class MainMenuRefreshGoodsTabClickListener implements View.OnClickListener {
    private final MainMenu menu;

    private MainMenuRefreshGoodsTabClickListener(MainMenu menu) {
        this.menu = menu;
    }

    /**
     * Factory that hides the constructor; the listener keeps a strong reference to the menu and
     * forwards every click to refreshGoodsTab.
     */
    public static View.OnClickListener create(MainMenu menu) {
        return new MainMenuRefreshGoodsTabClickListener(menu);
    }

    @Override
    public void onClick(View v) {
        menu.refreshGoodsTab(v);
    }
}
