/*
 * Application subclass that calls the superclass first in each lifecycle callback it overrides,
 * then forwards the same event to the AresSDK singleton. At startup the base context is attached,
 * MultiDexHelper is installed, and only then does the SDK receive the context.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.b.MultiDexHelper;

import com.d.a.Bootstrap;
import com.zeus.sdk.AresSDK;

public class GameProxyApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached and before the SDK is handed the context.
        MultiDexHelper.install(this);
        AresSDK.getInstance().attachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AresSDK.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AresSDK.getInstance().onCreate(this);
        // Started only after the SDK's onCreate has run, with this Application as its context.
        Bootstrap.getInstance(this).start();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AresSDK.getInstance().onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AresSDK.getInstance().onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is passed through unchanged.
        AresSDK.getInstance().onTrimMemory(level);
    }
}
