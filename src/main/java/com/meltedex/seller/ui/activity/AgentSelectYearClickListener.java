/*
 * Click listener that calls onYearClick on the AgentSelectActivity passed to create, handing over
 * the clicked view, and holds that activity strongly for as long as a view keeps the listener.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class AgentSelectYearClickListener implements android.view.View.OnClickListener
{
    private final AgentSelectActivity activity;

    private AgentSelectYearClickListener(AgentSelectActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Private constructor, so create is the only way to build one.
     */
    public static android.view.View.OnClickListener create(AgentSelectActivity activity)
    {
        return new AgentSelectYearClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        activity.onYearClick(view);
    }
}
