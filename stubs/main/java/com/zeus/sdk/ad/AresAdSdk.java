/*
 * Stand-in for the Ares SDK's ads. No ad network is behind it: a reward video plays at once, an
 * interstitial is a plain dialog, a native ad is a placeholder, and banners are only logged.
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.module.NativeAdData;

public class AresAdSdk {

    private static final String TAG = "AresAdSdk";
    private static final AresAdSdk instance = new AresAdSdk();
    private IAdCallbackListener listener;
    private AdType rewardAdType = AdType.VIDEO;
    private Dialog dialog;

    public static AresAdSdk getInstance() {
        return instance;
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        this.listener = listener;
    }

    /** For tests only: the kind of reward ad that is loaded. */
    public void setRewardAdType(AdType rewardAdType) {
        this.rewardAdType = rewardAdType;
    }

    public AdType hasRewardAd(Activity activity, String event) {
        return rewardAdType;
    }

    public void showRewardAd(Activity activity, String event) {
        listener.onAdCallback(AdType.VIDEO, AdCallbackType.PLAY_FINISH, event);
        listener.onAdCallback(AdType.VIDEO, AdCallbackType.CLOSE_AD, event);
    }

    public void showInterstitialAd(Activity activity, String event) {
        showInterstitialAd(activity, event, false);
    }

    public void showInterstitialAd(Activity activity, final String event, boolean reward) {
        Log.i(TAG, "showInterstitialAd " + event);
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Ad: " + event)
                .setPositiveButton("Open ad", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onAdCallback(AdType.INTERSTITIAL, AdCallbackType.CLICK_AD, event);
                    }
                })
                .setNegativeButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        listener.onAdCallback(AdType.INTERSTITIAL, AdCallbackType.CLOSE_AD, event);
                    }
                })
                .show();
    }

    public void showBannerAd(Activity activity, int gravity, String event) {
        Log.i(TAG, "showBannerAd " + event + " gravity " + gravity);
    }

    public void closeAd(AdType adType) {
        Log.i(TAG, "closeAd " + adType);
    }

    public boolean isIncludeAd() {
        return true;
    }

    public boolean hasNativeAd(Activity activity, String event) {
        return true;
    }

    public void showNativeAd(Activity activity, String placementId, INativeAdListener nativeListener) {
        String icon = AresAdSdk.class.getResource("ad_icon.png").toString();
        nativeListener.onAdShow(new NativeAdData("Sample ad", icon));
    }

    public void onNativeAdShow(View adView) {
        Log.i(TAG, "onNativeAdShow " + adView);
    }

    public boolean onBackPressed() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
