/*
 * Stand-in for the Ares SDK's billing and exit. Billing is not rebuilt: every order is recorded as
 * unpaid, and only a test's own call to markPaid marks it paid.
 */
package com.zeus.sdk.base;

import android.app.Activity;
import android.util.Log;

import com.zeus.sdk.param.PayParams;

public class AresPlatform {

    public static final int PAY_STATE_UNPAID = 0;
    public static final int PAY_STATE_PAID = 1;

    private static final String TAG = "AresPlatform";
    private static final AresPlatform instance = new AresPlatform();
    private PayParams order;
    private int payState = PAY_STATE_UNPAID;

    public static AresPlatform getInstance() {
        return instance;
    }

    public void exitSDK() {
        Log.i(TAG, "exitSDK");
    }

    public void pay(Activity activity, PayParams params) {
        order = params;
        payState = PAY_STATE_UNPAID;
        Log.i(TAG, "pay " + params);
    }

    public void checkPay(AresPayListener listener) {
        listener.onResult(payState, "order " + order);
    }

    /** For tests only: marks the last order paid. */
    public void markPaid() {
        payState = PAY_STATE_PAID;
    }
}
