/*
 * Stand-in for the Ares SDK's entry point: it receives the Application's lifecycle and keeps the
 * Application for the other stand-ins.
 */
package com.zeus.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.zeus.sdk.tools.SdkTools;

public class AresSDK {

    private static final String TAG = "AresSDK";
    private static final AresSDK instance = new AresSDK();
    private Application application;

    public static AresSDK getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void attachBaseContext(Application application, Context base) {
        Log.i(TAG, "attachBaseContext");
    }

    public void onCreate(Application application) {
        this.application = application;
        SdkTools.loadConfig();
        Log.i(TAG, "onCreate");
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + newConfig);
    }

    public void onLowMemory() {
        Log.i(TAG, "onLowMemory");
    }

    public void onTerminate() {
        Log.i(TAG, "onTerminate");
    }

    public void onTrimMemory(int level) {
        Log.i(TAG, "onTrimMemory " + level);
    }
}
