/*
 * A once-per-second countdown for the forget-password screen. The Timer thread's run() posts
 * tick() onto the get-code button's UI thread. tick() shows the seconds left on the disabled
 * button, and at zero it cancels and clears the activity's timer and timerTask fields.
 */
package com.meltedex.seller.ui.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    int i = 0;
    private final ForgetPwdActivity activity;

    CountdownTask(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    final void tick() {
        i++;
        int secondsLeft = 60 - i;
        activity._BtnGetCode.setEnabled(false);
        activity._BtnGetCode.setText(secondsLeft + "秒");
        // secondsLeft reaches 0 on the 60th tick, which re-enables the button and stops both timer
        // and task.
        if (secondsLeft <= 0) {
            activity._BtnGetCode.setEnabled(true);
            activity._BtnGetCode.setText("重新发送");
            if (activity.timer != null) {
                activity.timer.cancel();
                activity.timer = null;
            }
            if (activity.timerTask != null) {
                activity.timerTask.cancel();
                activity.timerTask = null;
            }
        }
    }

    @Override
    public void run() {
        // run() executes on the Timer's background thread, so the view changes in tick() are
        // posted to the button's UI thread.
        activity._BtnGetCode.post(this::tick);
    }

}
