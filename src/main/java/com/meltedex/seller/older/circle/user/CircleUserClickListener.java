/*
 * Click handler for one row of CircleUserAdapter. It keeps the adapter, the row position and the
 * entry captured at bind time, and on a tap forwards them with the tapped view to onItemClicked.
 * The constructor is private, so create is the only way to build one.
 */
package com.meltedex.seller.older.circle.user;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.CircleUserInfo;

final class CircleUserClickListener implements View.OnClickListener {

    private final CircleUserInfo info;
    private final CircleUserAdapter adapter;
    private final int position;

    private CircleUserClickListener(CircleUserAdapter adapter, int position, CircleUserInfo datas) {
        this.adapter = adapter;
        this.position = position;
        this.info = datas;
    }

    public static View.OnClickListener create(CircleUserAdapter adapter, int position, CircleUserInfo datas) {
        return new CircleUserClickListener(adapter, position, datas);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(position, info, v);
    }
}
