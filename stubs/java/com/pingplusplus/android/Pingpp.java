package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Ping++ payment SDK (a billing service, not served): no payment is ever made.
 * createPayment starts PaymentActivity, which at once returns to the activity's
 * onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) with pay_result "cancel" (unpaid),
 * error_msg "payment_unavailable" and an empty extra_msg.
 * PaymentActivity must be declared in the app's manifest.
 */
public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1;

    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class), REQUEST_CODE_PAYMENT);
    }
}
