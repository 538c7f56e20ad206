/*
 * Stand-in for the Ares SDK's result callback.
 */
package com.zeus.sdk;

public interface DataCallback {

    void onSuccess(Object object);

    void onFailed(int errorCode, String message);
}
