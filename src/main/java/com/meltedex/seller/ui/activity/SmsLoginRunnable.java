/*
 * Runnable wrapper around a CountdownTask: each run calls its tick once, so whoever schedules it
 * decides how often the countdown advances.
 */
package com.meltedex.seller.ui.activity;

final class SmsLoginRunnable implements Runnable {
    private final CountdownTask owner;

    private SmsLoginRunnable(CountdownTask owner) {
        this.owner = owner;
    }

    public static Runnable create(CountdownTask owner) {
        return new SmsLoginRunnable(owner);
    }

    @Override
    public void run() {
        this.owner.tick();
    }
}
