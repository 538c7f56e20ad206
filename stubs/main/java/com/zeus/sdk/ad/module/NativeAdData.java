/*
 * Stand-in for the Ares SDK's native ad: a title and an icon URL.
 */
package com.zeus.sdk.ad.module;

public class NativeAdData {

    private final String adTitle;
    private final String adIconUrl;

    public NativeAdData(String adTitle, String adIconUrl) {
        this.adTitle = adTitle;
        this.adIconUrl = adIconUrl;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }
}
