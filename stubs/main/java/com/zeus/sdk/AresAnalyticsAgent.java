/*
 * Stand-in for the Ares SDK's analytics: it logs each event with its values.
 */
package com.zeus.sdk;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class AresAnalyticsAgent {

    private static final String TAG = "AresAnalyticsAgent";

    private static void log(String event, Object... values) {
        Log.i(TAG, event + Arrays.toString(values));
    }

    public static void onEvent(String event) {
        log("onEvent", event);
    }

    public static void onEvent(String event, Map<String, String> values) {
        log("onEvent", event, values);
    }

    public static void startLevel(String level) {
        log("startLevel", level);
    }

    public static void finishLevel(String level) {
        log("finishLevel", level);
    }

    public static void failLevel(String level) {
        log("failLevel", level);
    }

    public static void pay(double money, String item, int number, String source) {
        log("pay", money, item, number, source);
    }

    public static void bonus(String item, int number, double price, int trigger) {
        log("bonus", item, number, price, trigger);
    }

    public static void use(String item, int number, double price) {
        log("use", item, number, price);
    }

    public static void buy(String item, int number, double price) {
        log("buy", item, number, price);
    }
}
