package org.cocos2dx.cpp;

import com.fennotor.FennoTorSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (here Robolectric) launches AppActivity through the manifest, then this plays
 * the game's part for a few calls and prints what the game receives. Run it with the README's
 * start command; the plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // This class does not extend GameHarness, so the reward ad type is the stub's default,
        // VIDEO.
        Robolectric.buildActivity(AppActivity.class).setup();
        FennoTorSdk.getVer();
        FennoTorSdk.isOpen("pay_estimate");
        FennoTorSdk.isOpen("not_a_switch");
        FennoTorSdk.hasRewardAd("main");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Game")) {
            System.out.println("game received: " + item.msg);
        }
    }
}
