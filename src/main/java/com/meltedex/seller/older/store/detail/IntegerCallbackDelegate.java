package com.meltedex.seller.older.store.detail;

final class IntegerCallbackDelegate implements d.c.b_2 {
    private final StoreDetailActivity activity;

    private IntegerCallbackDelegate(StoreDetailActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(StoreDetailActivity activity) {
        return new IntegerCallbackDelegate(activity);
    }

    @Override
    public void call(Object value) {
        // The value is cast to Integer; any other type throws ClassCastException before
        // onCodeResult runs.
        activity.onCodeResult((Integer) value);
    }
}
