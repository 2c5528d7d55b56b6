package com.meltedex.seller.ui.activity;

final class ContentWebCallback implements com.github.mr5.icarus.a_2 {
    private final ContentActivity activity;

    private ContentWebCallback(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static com.github.mr5.icarus.a_2 create(ContentActivity contentActivity) {
        return new ContentWebCallback(contentActivity);
    }

    /**
     * Passes the received string straight to ContentActivity.confirmExit.
     */
    @Override
    public void a(String str) {
        this.activity.confirmExit(str);
    }
}
