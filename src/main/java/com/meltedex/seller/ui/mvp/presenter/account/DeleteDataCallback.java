/*
 * Receives the delete request's response and forwards the data, the message and the list position
 * captured at creation to handleDeleteResponse, returning that method's boolean as it is.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.torverio.app.callback.DataAcceptor;


final class DeleteDataCallback implements DataAcceptor {

    private final DeleteItemPresenter presenter;
    private final int position;

    private DeleteDataCallback(final DeleteItemPresenter presenter, final int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static DataAcceptor create(final DeleteItemPresenter presenter, final int position) {
        return new DeleteDataCallback(presenter, position);
    }

    @Override
    public boolean onAcceptData(final Object data, final String msg) {
        return presenter.handleDeleteResponse(position, data, msg);
    }
}
