package com.meltedex.seller.ui.activity;

final class ContentWebCallback2 implements com.github.mr5.icarus.a_2 {
    private final ContentActivity activity;

    private ContentWebCallback2(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static com.github.mr5.icarus.a_2 create(ContentActivity contentActivity) {
        return new ContentWebCallback2(contentActivity);
    }

    /**
     * Passes the received string straight to ContentActivity.onSaveContent.
     */
    @Override
    public void a(String str) {
        this.activity.onSaveContent(str);
    }
}
