/*
 * Stand-in for the Ares SDK's native ad listener.
 */
package com.zeus.sdk.ad.base;

import com.zeus.sdk.ad.module.NativeAdData;

public interface INativeAdListener {

    void onAdError(int code, String message);

    void onAdShow(NativeAdData nativeAdData);
}
