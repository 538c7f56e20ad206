/*
 * Stand-in for the game's native (C++) side: a Robolectric shadow of FennoTorSdk's six native
 * callbacks. It logs each call with its arguments under the tag "Game", so that a run shows what
 * the game received.
 */
package com.fennotor;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FennoTorSdk.class)
public class ShadowFennoTorSdk {

    public static final String TAG = "Game";

    @Implementation
    protected static void DataCallback(String data) {
        Log.i(TAG, "DataCallback(" + data + ")");
    }

    @Implementation
    protected static void BuyCallBack(int code, int payType) {
        Log.i(TAG, "BuyCallBack(" + code + ", " + payType + ")");
    }

    @Implementation
    protected static void HasCallBack(int code, int has) {
        Log.i(TAG, "HasCallBack(" + code + ", " + has + ")");
    }

    @Implementation
    protected static void gotoMarketCallBack() {
        Log.i(TAG, "gotoMarketCallBack()");
    }

    @Implementation
    protected static void VideoCallBack(int code, int has) {
        Log.i(TAG, "VideoCallBack(" + code + ", " + has + ")");
    }

    @Implementation
    protected static void isOpenCallBack(String switchName, int isOpen) {
        Log.i(TAG, "isOpenCallBack(" + switchName + ", " + isOpen + ")");
    }
}
