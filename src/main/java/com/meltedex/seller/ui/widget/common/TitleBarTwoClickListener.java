/*
 * Click listener built through the static factory; it holds the given TitleBarTwo and passes each
 * clicked view to its onBackClick method.
 */
package com.meltedex.seller.ui.widget.common;

import android.view.View;

final class TitleBarTwoClickListener implements View.OnClickListener {
    private final TitleBarTwo bar;

    private TitleBarTwoClickListener(TitleBarTwo bar) {
        this.bar = bar;
    }

    public static View.OnClickListener create(TitleBarTwo bar) {
        return new TitleBarTwoClickListener(bar);
    }

    @Override
    public void onClick(View v) {
        bar.onBackClick(v);
    }
}
