/*
 * Bridges the confirm button of the delete dialog back to DeleteItemPresenter. It carries the item
 * key and list position captured when the dialog was built, so the presenter knows which row to
 * remove.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;


final class DeleteConfirmCallback implements OnViewClickListener {

    private final DeleteItemPresenter presenter;
    private final String itemKey;
    private final int position;

    private DeleteConfirmCallback(final DeleteItemPresenter presenter,
                                  final String itemKey,
                                  final int position) {
        this.presenter = presenter;
        this.itemKey = itemKey;
        this.position = position;
    }

    public static OnViewClickListener create(final DeleteItemPresenter presenter,
                                             final String itemKey,
                                             final int position) {
        return new DeleteConfirmCallback(presenter, itemKey, position);
    }

    @Override
    public void onItemClick(final View v, final BaseDialog dialog) {
        // The clicked view and dialog are passed through, but delete reads only the key and the
        // position.
        presenter.delete(itemKey, position, v, dialog);
    }
}
