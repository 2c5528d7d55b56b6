/*
 * Click listener bound to one DetailTitleBarTwo that forwards each click, with the clicked view,
 * to that title bar's onBackClick; create is the only way to build one.
 */
package com.meltedex.seller.ui.widget.common;

import android.view.View;

final class DetailBackClickListener implements View.OnClickListener{
    private final DetailTitleBarTwo titleBar;

    private DetailBackClickListener(DetailTitleBarTwo titleBar) {
        this.titleBar = titleBar;
    }

    public static View.OnClickListener create(DetailTitleBarTwo titleBar) {
        return new DetailBackClickListener(titleBar);
    }

    @Override
    public void onClick(View v) {
        titleBar.onBackClick(v);
    }
}
