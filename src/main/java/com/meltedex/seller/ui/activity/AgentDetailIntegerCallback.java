/*
 * Adapts an RxJava Action1 to onRxEvent on one AgentDetailActivity, handing over each emitted
 * value as an Integer.
 */
package com.meltedex.seller.ui.activity;

import rx.functions.Action1;

final class AgentDetailIntegerCallback implements Action1 {
    private final AgentDetailActivity activity;

    private AgentDetailIntegerCallback(AgentDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AgentDetailActivity activity) {
        return new AgentDetailIntegerCallback(activity);
    }

    @Override
    public void call(Object arg) {
        // The raw Action1 accepts any Object; a non-Integer value throws ClassCastException here,
        // while null passes the cast unchanged.
        activity.onRxEvent((Integer) arg);
    }
}
