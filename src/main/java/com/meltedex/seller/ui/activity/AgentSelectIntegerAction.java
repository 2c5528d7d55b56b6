/*
 * Adapts an Rx Action1 callback to AgentSelectActivity: it casts each emitted value to Integer and
 * passes it to onFinishSignal, so a non-Integer value throws ClassCastException.
 */
package com.meltedex.seller.ui.activity;

import rx.functions.Action1;

final class AgentSelectIntegerAction implements Action1
{
    private final AgentSelectActivity activity;

    private AgentSelectIntegerAction(AgentSelectActivity activity)
    {
        this.activity = activity;
    }

    public static Action1 create(AgentSelectActivity activity)
    {
        return new AgentSelectIntegerAction(activity);
    }

    @Override
    public void call(Object obj)
    {
        activity.onFinishSignal((Integer)obj);
    }
}
