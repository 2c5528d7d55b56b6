/*
 * Wraps a CountdownTask as a Runnable whose run calls tick once, so each time it is run gives
 * exactly one tick.
 */
package com.meltedex.seller.ui.activity;

final class ForgetPwdRunnable implements Runnable {
    private final CountdownTask target;

    private ForgetPwdRunnable(CountdownTask task) {
        this.target = task;
    }

    public static Runnable create(CountdownTask task) {
        return new ForgetPwdRunnable(task);
    }

    @Override
    public void run() {
        this.target.tick();
    }
}
