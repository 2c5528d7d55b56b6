/*
 * Forwards clicks from whatever view it is attached to into AgentSelectActivity.onSearch, passing
 * the clicked view along; instances are made only through the static create factory.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class AgentSelectSearchClickListener implements android.view.View.OnClickListener
{
    private final AgentSelectActivity activity;

    private AgentSelectSearchClickListener(AgentSelectActivity activity)
    {
        this.activity = activity;
    }

    public static android.view.View.OnClickListener create(AgentSelectActivity activity)
    {
        return new AgentSelectSearchClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        activity.onSearch(view);
    }
}
