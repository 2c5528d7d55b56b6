/*
 * Passes each confirmed text from an OnTextConfirmListener to sendContent on one
 * AgentDetailActivity, together with the EditText it came from.
 */
package com.meltedex.seller.ui.activity;

import android.widget.EditText;

import com.torverio.widget.common.OnTextConfirmListener;

// Wrapper for AgentDetailActivity's text confirm lambda
final class AgentDetailTextListener implements OnTextConfirmListener {
    private final AgentDetailActivity activity;

    private AgentDetailTextListener(AgentDetailActivity activity) {
        this.activity = activity;
    }

    public static OnTextConfirmListener create(AgentDetailActivity activity) {
        return new AgentDetailTextListener(activity);
    }

    @Override
    public void onTextConfirm(EditText editText, String content) {
        // No check on content happens here; empty or null text reaches sendContent as received.
        activity.sendContent(editText, content);
    }
}
