/*
 * Stand-in for the Ares SDK's tools. The channel's server config (channel name, switches and
 * redemption codes) is read from the settings file ares_sdk.properties in stubs/; a switch it does
 * not list is off.
 */
package com.zeus.sdk.tools;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresAwardCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class SdkTools {

    private static final Properties config = new Properties();
    private static final Set<String> spentCodes = new HashSet<>();

    /** Reads the settings file anew; the SDK does this when the app starts. */
    public static void loadConfig() {
        config.clear();
        spentCodes.clear();
        try (InputStream in = SdkTools.class.getResourceAsStream("/ares_sdk.properties")) {
            config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read ares_sdk.properties", e);
        }
    }

    public static String getChannelName() {
        return config.getProperty("channel");
    }

    public static boolean swichState(String name) {
        return Boolean.parseBoolean(config.getProperty("switch." + name));
    }

    /** For tests only: sets a switch for the test's own case. */
    public static void setSwitch(String name, boolean on) {
        config.setProperty("switch." + name, String.valueOf(on));
    }

    public static void gotoMarket(AresAwardCallback callback) {
        Application application = AresSDK.getInstance().getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + application.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
        callback.onAward("market");
    }

    public static void useRedemptionCode(String code, DataCallback callback) {
        String productId = config.getProperty("code." + code);
        if (productId == null) {
            callback.onFailed(1, "Invalid redemption code");
        } else if (!spentCodes.add(code)) {
            callback.onFailed(2, "Redemption code already used");
        } else {
            callback.onSuccess(productId);
        }
    }
}
