/*
 * Shows a native ad from the ad SDK as an overlay near the bottom of the current activity. init
 * stores the activity and requests an ad on the UI thread. When the SDK reports an ad, onAdShow
 * fills a layout with its title and icon, wraps it in a new container and attaches it with layout
 * params sized from a 720-pixel-wide design. removeAd empties the latest container and clears
 * adShowing.
 */
package com.fennotor.nativead;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.c_2;
import com.fennotor.FennoTorSdk;
import com.yunbu.farmharvest.uc.R;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.module.NativeAdData;

/**
 * 原生广告
 */
public class NativeAdHelper {

    public static Context context;
    /**
     * Set by init from a context that must be an Activity; every size helper reads display metrics
     * from it.
     */
    public static Activity activity;
    private static FrameLayout adContainer;
    public static FrameLayout adLayout;
    private static FrameLayout.LayoutParams layoutParams;

    /**
     * Set to true only after an ad container is attached, and reset by removeAd.
     */
    public static boolean adShowing = false;

    public static int pxToDp(float px) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest whole number instead of truncating.
        return (int) (px / displayMetrics.density + 0.5f);
    }

    public static int dpToPx(float dp) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    public static void removeAd() {
        // Only the most recent container is cleared, since onAdShow replaces this reference each
        // time.
        if (adContainer != null) {
            adContainer.removeAllViews();
            NativeAdHelper.adShowing = false;
        }
    }

    private static FrameLayout.LayoutParams createLayoutParams(int width, int height, int bottom, int position) {

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float w = displayMetrics.widthPixels;
        float h = displayMetrics.heightPixels + ScreenUtil.getNavigationBarHeight(context);
        // Scale factor from the 720-wide design to the real width; at 1080 pixels it is 1.5.
        float p = w / 720;

        layoutParams = new FrameLayout.LayoutParams((int) (width * p), dpToPx(height));
        // The top margin puts the ad's bottom edge that many dp above the screen bottom, counting
        // the navigation bar in the height.
        layoutParams.topMargin = (int) h - dpToPx(height) - dpToPx(bottom);
        if (position <= 320) {
            // Both branches reduce to centre plus (position − 360) × scale. With a screen width of
            // 1080, position 30 and ad width 660, left is 540 − 330 × 1.5 = 45 and the width is
            // 990, which leaves 45 on the right, so the ad is centred.
            layoutParams.leftMargin = (int) ((int) w / 2 - (360 - position) * p);
        } else if (position > 320) {
            layoutParams.leftMargin = (int) ((int) w / 2 + (position - 360) * p);
        }

        return layoutParams;
    }

    public static void showNativeAd(final int position, String type) {
        final String placementId = "main";

        AresAdSdk.getInstance().showNativeAd(activity, placementId, new INativeAdListener() {
            @Override
            public void onAdError(int code, String message) {
            }

            @Override
            public void onAdShow(NativeAdData nativeAdData) {
                adContainer = new FrameLayout(activity);
                adLayout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.app_out_ad_content, null);
                adContainer.setVisibility(View.VISIBLE);

                TextView adTitle = adLayout.findViewById(R.id.native_ad_content);
                adTitle.setText(nativeAdData.getAdTitle());
                c_2.a(activity).a(nativeAdData.getAdIconUrl()).a((ImageView) adLayout.findViewById(R.id.native_ad_icon));
                adLayout.findViewById(R.id.native_ad_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the container to the SDK when the ad's button is tapped.
                        AresAdSdk.getInstance().onNativeAdShow(adContainer);
                    }
                });
                adContainer.addView(adLayout);
                switch (position) {
                    case 9:
                        activity.addContentView(adContainer, createLayoutParams(600, 95, 0, 60));
                        break;
                    case 3:
                    case 4:
                    case 8:
                        activity.addContentView(adContainer, createLayoutParams(660, 110, 12, 30));
                        break;
                    default:
                        // Other positions return before attaching the container, leaving adShowing
                        // and the SDK flag unchanged.
                        return;
                }

                adShowing = true;
                FennoTorSdk.isOpenNativeAd = true;
            }
        });
    }


    public static void init(final Context context) {

        NativeAdHelper.context = context;
        activity = (Activity) context;

        // The ad request and its view work run on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeAdHelper.showNativeAd(1, "");
            }
        });
    }
}
