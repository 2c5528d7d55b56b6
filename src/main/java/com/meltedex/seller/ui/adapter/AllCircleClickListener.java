/*
 * Click handler that carries no row data and just calls AllCircleAdapter.showAlreadyAdded with the
 * clicked view, so the call is the same whatever row it is attached to.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

final class AllCircleClickListener implements View.OnClickListener {
    private final AllCircleAdapter adapter;
    private AllCircleClickListener(AllCircleAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(AllCircleAdapter adapter) {
        return new AllCircleClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        this.adapter.showAlreadyAdded(view);
    }
}
