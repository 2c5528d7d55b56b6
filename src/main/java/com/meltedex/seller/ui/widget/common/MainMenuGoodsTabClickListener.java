/*
 * Click listener built through the static factory; it holds the menu it was given and passes each
 * clicked view to that menu's selectGoodsTab method.
 */
package com.meltedex.seller.ui.widget.common;

import android.view.View;

final class MainMenuGoodsTabClickListener implements View.OnClickListener {
    private final MainMenu menu;

    private MainMenuGoodsTabClickListener(MainMenu menu) {
        this.menu = menu;
    }

    public static View.OnClickListener create(MainMenu menu) {
        return new MainMenuGoodsTabClickListener(menu);
    }

    @Override
    public void onClick(View v) {
        menu.selectGoodsTab(v);
    }
}
