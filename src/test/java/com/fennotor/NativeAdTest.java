/*
 * Shows native ads through FennoTorSdk and checks the view NativeAdHelper builds, where its
 * container is placed, how closing works, and that an exit request first closes an open
 * interstitial. NativeAdHelper's static adLayout and adShowing carry state between calls, so
 * showAt reads the layout from the latest show.
 */
package com.fennotor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotor.nativead.NativeAdHelper;
import com.yunbu.farmharvest.uc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NativeAdTest extends GameHarness {

    /** Shows a native ad at pos and answers where its container was placed. */
    private static FrameLayout.LayoutParams showAt(int pos) {
        FennoTorSdk.showNative(pos, "main");
        View layout = NativeAdHelper.adLayout;
        // isShown is true only when the layout and every ancestor are visible and the chain
        // reaches a window.
        assertTrue(layout.isShown());
        return (FrameLayout.LayoutParams) ((View) layout.getParent()).getLayoutParams();
    }

    private static void assertPlaced(FrameLayout.LayoutParams params, int width, int height, int top, int left) {
        assertEquals(asList(width, height, top, left),
                asList(params.width, params.height, params.topMargin, params.leftMargin));
    }

    @Test
    public void nativeAdIsShownPlacedAndClickable() {
        // Robolectric's screen: 320 x 470 px at density 1, with a navigation bar of 48 px.
        assertPlaced(showAt(9), 266, 95, 423, 26);
        View layout = NativeAdHelper.adLayout;
        // The text and the icon come from the NativeAdData that AresAdSdk.showNativeAd hands to
        // its listener.
        assertEquals("Sample ad", ((TextView) layout.findViewById(R.id.native_ad_content)).getText().toString());
        assertNotNull(((ImageView) layout.findViewById(R.id.native_ad_icon)).getDrawable());
        layout.findViewById(R.id.native_ad_btn).performClick();
        // By this point the ad view has gone to AresAdSdk.onNativeAdShow, the first entry under
        // that tag.
        assertTrue(logs("AresAdSdk").get(0).startsWith("onNativeAdShow"));

        // At 9 the bottom edge, 423 + 95 = 518, is the 470 px screen plus the 48 px bar; at 8 the
        // container is wider, 293 against 266, and its bottom, 396 + 110 = 506, sits 12 px higher.
        assertPlaced(showAt(8), 293, 110, 396, 13);
    }

    @Test
    public void otherPositionsAddNothing() {
        FennoTorSdk.closeAd(4);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();
        // Position 5 adds no child to the content view and leaves adShowing false, although a
        // native ad is available.
        FennoTorSdk.showNative(5, "main");
        assertEquals(children, content.getChildCount());
        assertFalse(NativeAdHelper.adShowing);
        assertTrue(FennoTorSdk.hasNative("main"));
    }

    @Test
    public void closeAdClosesEachKindAndRemovesNativeLayout() {
        showAt(3);
        for (int adId = 0; adId <= 6; adId++) {
            FennoTorSdk.closeAd(adId);
        }
        FennoTorSdk.hideBanner(7);
        // Eight calls leave seven closeAd entries, the last for BANNER.
        assertEquals(asList("closeAd NONE", "closeAd SPLASH", "closeAd BANNER", "closeAd INTERSTITIAL",
                "closeAd NATIVE", "closeAd VIDEO", "closeAd BANNER"), logs("AresAdSdk"));
        assertFalse(NativeAdHelper.adLayout.isShown());
    }

    @Test
    public void exitGoesToAdSdkFirst() {
        FennoTorSdk.showInterstitial("main");
        Dialog ad = ShadowDialog.getLatestDialog();
        // The first exit request closes the showing interstitial and goes no further; the second,
        // with no dialog left, reaches AresPlatform's exitSDK.
        FennoTorSdk.showNative(0, "isexit");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
        assertTrue(logs("AresPlatform").isEmpty());

        FennoTorSdk.showNative(0, "isexit");
        assertEquals(asList("exitSDK"), logs("AresPlatform"));
    }
}
