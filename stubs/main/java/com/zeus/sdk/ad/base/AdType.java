/*
 * Stand-in for the Ares SDK's ad kinds.
 */
package com.zeus.sdk.ad.base;

public enum AdType {
    NONE, SPLASH, BANNER, INTERSTITIAL, NATIVE, VIDEO;

    public int getValue() {
        return ordinal();
    }
}
