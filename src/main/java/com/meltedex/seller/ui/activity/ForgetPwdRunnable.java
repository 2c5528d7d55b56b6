package com.meltedex.seller.ui.activity;

/**
 * Each run calls tick once on the captured target; this class does no scheduling of its own.
 */
final class ForgetPwdRunnable implements Runnable {
    private final ForgetPwdActivity$1 target;

    private ForgetPwdRunnable(ForgetPwdActivity$1 forgetPwdActivity$1) {
        this.target = forgetPwdActivity$1;
    }

    public static Runnable create(ForgetPwdActivity$1 forgetPwdActivity$1) {
        return new ForgetPwdRunnable(forgetPwdActivity$1);
    }

    @Override
    public void run() {
        this.target.tick();
    }
}
