/*
 * Icarus editor callback that receives a JSON string and passes it unchanged to
 * ContentActivity.confirmExit on the activity given to create.
 */
package com.meltedex.seller.ui.activity;

final class ContentWebCallback implements com.github.mr5.icarus.Callback {
    private final ContentActivity activity;

    private ContentWebCallback(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static com.github.mr5.icarus.Callback create(ContentActivity contentActivity) {
        return new ContentWebCallback(contentActivity);
    }

    @Override
    public void run(String json) {
        this.activity.confirmExit(json);
    }
}
