/*
 * Raw rx Action1 that hands each emitted value to StoreDetailActivity.onCodeResult.
 */
package com.meltedex.seller.older.store.detail;

final class IntegerCallbackDelegate implements rx.functions.Action1 {
    private final StoreDetailActivity activity;

    private IntegerCallbackDelegate(StoreDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(StoreDetailActivity activity) {
        return new IntegerCallbackDelegate(activity);
    }

    @Override
    public void call(Object value) {
        // The cast throws ClassCastException for any value that is not an Integer, so the source
        // must emit Integers.
        activity.onCodeResult((Integer) value);
    }
}
