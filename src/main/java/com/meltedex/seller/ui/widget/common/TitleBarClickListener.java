/*
 * Click listener built through the static factory; it holds the given title bar and passes each
 * clicked view to its onBackClick method.
 */
package com.meltedex.seller.ui.widget.common;

import android.view.View;

final class TitleBarClickListener implements View.OnClickListener {
    private final TitleBar bar;

    private TitleBarClickListener(TitleBar bar) {
        this.bar = bar;
    }

    public static View.OnClickListener create(TitleBar bar) {
        return new TitleBarClickListener(bar);
    }

    @Override
    public void onClick(View v) {
        bar.onBackClick(v);
    }
}
