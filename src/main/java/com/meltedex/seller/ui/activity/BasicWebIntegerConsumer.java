package com.meltedex.seller.ui.activity;

final class BasicWebIntegerConsumer implements d.c.b_2 {
    private final BasicWebActivity activity;

    private BasicWebIntegerConsumer(BasicWebActivity basicWebActivity) {
        this.activity = basicWebActivity;
    }

    public static d.c.b_2 create(BasicWebActivity basicWebActivity) {
        return new BasicWebIntegerConsumer(basicWebActivity);
    }

    /**
     * Casts the value to Integer for onPaymentResult. Any other type throws ClassCastException.
     */
    @Override
    public void call(Object obj) {
        this.activity.onPaymentResult((Integer) obj);
    }
}
