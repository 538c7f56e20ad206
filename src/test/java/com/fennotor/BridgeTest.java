/*
 * Checks what FennoTorSdk's static calls pass on after GameHarness starts AppActivity. Callbacks
 * to the game are read from the log tag "Game", calls that reach AresAdSdk and AresAnalyticsAgent
 * from their own tags, and started activities, toasts, dialogs and the clipboard through
 * Robolectric's shadows. Robolectric clears its logs between tests, so each list holds only the
 * current test's entries.
 */
package com.fennotor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.tools.SdkTools;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BridgeTest extends GameHarness {

    @Test
    public void isOpenAnswersEachSwitch() {
        // A switch that is on answers 1, and a name with no switch answers 0.
        FennoTorSdk.isOpen("showMarket");
        FennoTorSdk.isOpen("unlisted");
        assertEquals(asList("isOpenCallBack(showMarket, 1)", "isOpenCallBack(unlisted, 0)"), logs("Game"));
    }

    @Test
    public void hasRewardAdFollowsSwitchAndLoadedAd() {
        // The first value is 1 only while the incentive_ad switch is on and a reward ad is loaded;
        // the second follows the loaded kind alone, 5 for VIDEO with the switch either way and 0
        // for NONE.
        FennoTorSdk.hasRewardAd("main");
        SdkTools.setSwitch("incentive_ad", false);
        FennoTorSdk.hasRewardAd("main");
        SdkTools.setSwitch("incentive_ad", true);
        AresAdSdk.getInstance().setRewardAdType(AdType.NONE);
        FennoTorSdk.hasRewardAd("main");
        assertEquals(asList("HasCallBack(1, 5)", "HasCallBack(0, 5)", "HasCallBack(0, 0)"), logs("Game"));
    }

    @Test
    public void rewardVideoRewardsThenCloses() {
        // AresAdSdk.showRewardAd sends PLAY_FINISH and then CLOSE_AD at once, which the game gets
        // as (1, 1) and then (0, 0).
        FennoTorSdk.showExcitation("main");
        assertEquals(asList("VideoCallBack(1, 1)", "VideoCallBack(0, 0)"), logs("Game"));
    }

    @Test
    public void rewardInterstitialRewardsAClickAndNoAdShowsNothing() {
        AresAdSdk.getInstance().setRewardAdType(AdType.INTERSTITIAL);
        FennoTorSdk.showExcitation("main");
        assertEquals("点击广告才有奖励哦！", ShadowToast.getTextOfLatestToast());
        // The positive button sends CLICK_AD, which earns the reward; AlertDialog then dismisses
        // itself through a message on the main looper, so idling is needed before the dismiss
        // listener's CLOSE_AD brings (0, 0).
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("VideoCallBack(1, 1)", "VideoCallBack(0, 0)"), logs("Game"));

        AresAdSdk.getInstance().setRewardAdType(AdType.NONE);
        // With NONE loaded nothing reaches the game, so the count stays at the two entries from
        // above.
        FennoTorSdk.showExcitation("main");
        assertEquals(2, logs("Game").size());
    }

    @Test
    public void bannerAndInterstitialReachSdk() {
        // Banners are only logged, here with gravity 80, which is Gravity.BOTTOM; the interstitial
        // shows AresAdSdk's dialog.
        FennoTorSdk.showBanner("home");
        FennoTorSdk.showInterstitial("level");
        assertEquals(asList("showBannerAd home gravity 80", "showInterstitialAd level"), logs("AresAdSdk"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(asList("onEvent[showBanner]", "onEvent[showInterstitial]"), logs("AresAnalyticsAgent"));
        assertTrue(FennoTorSdk.isIncludeAd());
    }

    @Test
    public void analyticsReachMatchingCalls() {
        FennoTorSdk.UMStartLevel("1");
        FennoTorSdk.UMFinishLevel("1");
        FennoTorSdk.UMFailLevel("2");
        // Eight names with the same values give six events after the three level calls, so at
        // least two names log nothing; the use event carries 1 and 1.0 whatever was passed, and
        // the pay event ends with an empty source.
        for (String name : asList("pay", "bonus", "use", "buy", "onEvent", "LEVEL", "newgame", "other")) {
            FennoTorSdk.UMUserAgent(name, "gem", 3, 6.5, 4);
        }
        assertEquals(asList("startLevel[1]", "finishLevel[1]", "failLevel[2]", "pay[6.5, gem, 3, ]", "onEvent[gem]",
                "bonus[gem, 3, 6.5, 4]", "use[gem, 1, 1.0]", "buy[gem, 3, 6.5]", "onEvent[gem]"),
                logs("AresAnalyticsAgent"));
    }

    @Test
    public void redemptionCodeWorksOnce() {
        // Only the first, successful use logs an analytics event, and it carries product id 1001.
        FennoTorSdk.useRedemptionCode("FARM2026");
        FennoTorSdk.useRedemptionCode("FARM2026");
        FennoTorSdk.useRedemptionCode("NOPE");
        assertEquals(asList("DataCallback(1001)", "DataCallback(Redemption code already used)",
                "DataCallback(Invalid redemption code)"), logs("Game"));
        assertEquals(asList("onEvent[useRedemptionCode, {productId=1001}]"), logs("AresAnalyticsAgent"));
    }

    @Test
    public void gotoMarketOpensStoreWhenSwitchOn() {
        FennoTorSdk.gotoMarket();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.yunbu.farmharvest.uc", store.getDataString());
        assertEquals(asList("gotoMarketCallBack()"), logs("Game"));

        SdkTools.setSwitch("showMarket", false);
        // With showMarket off nothing more reaches the game.
        FennoTorSdk.gotoMarket();
        assertEquals(1, logs("Game").size());
    }

    @Test
    public void openWechatCopiesTextAndLaunchesChatApp() {
        FennoTorSdk.openWechat("invite 42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chat.getComponent());
        assertEquals(Intent.ACTION_MAIN, chat.getAction());
        assertTrue(chat.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((chat.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Without the chat app the text is still copied, and the game goes on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when no activity
        // resolves an intent, so reaching the next line shows that openWechat does not let that
        // exception escape.
        FennoTorSdk.openWechat("invite 43");
        assertEquals("invite 43", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void fixedAnswersAreFalse() {
        assertFalse(FennoTorSdk.isTestEnv());
        assertFalse(FennoTorSdk.isAllCheckpointOpen());
    }
}
