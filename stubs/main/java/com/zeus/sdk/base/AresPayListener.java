/*
 * Stand-in for the Ares SDK's pay-state listener.
 */
package com.zeus.sdk.base;

public interface AresPayListener {

    void onResult(int payState, String msg);
}
