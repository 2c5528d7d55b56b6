package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;

/**
 * Describe: Message UI Content
 */
public interface MessageView extends BaseView {
    /**
     * Takes plain text only; no title or type comes with the message.
     */
    void showMessage(String msg);
}
