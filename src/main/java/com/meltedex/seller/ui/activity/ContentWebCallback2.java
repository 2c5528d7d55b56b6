package com.meltedex.seller.ui.activity;

final class ContentWebCallback2 implements com.github.mr5.icarus.Callback {
    private final ContentActivity activity;

    private ContentWebCallback2(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static com.github.mr5.icarus.Callback create(ContentActivity contentActivity) {
        return new ContentWebCallback2(contentActivity);
    }

    /**
     * Passes the received string straight to ContentActivity.onSaveContent.
     */
    @Override
    public void run(String str) {
        this.activity.onSaveContent(str);
    }
}
