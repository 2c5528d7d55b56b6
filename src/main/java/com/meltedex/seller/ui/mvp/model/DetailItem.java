/*
 * Pairs a label and its detail text with a click handler, so the row can react to a tap.
 */
package com.meltedex.seller.ui.mvp.model;

import android.view.View;

public class DetailItem {
    public String name;
    public String detail;
    public View.OnClickListener onClickListener;

    public DetailItem(String name, String detail, View.OnClickListener onClickListener) {
        this.name = name;
        this.detail = detail;
        this.onClickListener = onClickListener;
    }
}
