/*
 * DataAcceptor that passes each accepted result and its id to AgentPresenter.onAgentLoaded and
 * returns that method's answer unchanged.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class ForwardingAcceptor implements DataAcceptor {
    private final AgentPresenter delegate;

    private ForwardingAcceptor(AgentPresenter delegate) {
        this.delegate = delegate;
    }

    /**
     * Built only through create, since the constructor is private.
     */
    public static DataAcceptor create(AgentPresenter delegate) {
        return new ForwardingAcceptor(delegate);
    }

    @Override
    public boolean onAcceptData(Object t, String id) {
        return this.delegate.onAgentLoaded(t, id);
    }
}
