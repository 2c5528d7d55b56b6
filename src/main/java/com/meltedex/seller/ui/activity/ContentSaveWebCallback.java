/*
 * Adapts ContentActivity to the Icarus editor's Callback interface. The constructor is private, so
 * instances come only from create, and each holds its activity strongly.
 */
package com.meltedex.seller.ui.activity;

final class ContentSaveWebCallback implements com.github.mr5.icarus.Callback {
    private final ContentActivity activity;

    private ContentSaveWebCallback(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static com.github.mr5.icarus.Callback create(ContentActivity contentActivity) {
        return new ContentSaveWebCallback(contentActivity);
    }

    /**
     * Passes the received string straight to ContentActivity.onSaveContent.
     */
    @Override
    public void run(String str) {
        this.activity.onSaveContent(str);
    }
}
