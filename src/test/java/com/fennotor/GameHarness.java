package com.fennotor;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdType;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does, then lets a test read what the game and the SDK received. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {

    protected AppActivity activity;

    @Before
    public void startApp() {
        // The switches changed by SdkTools.setSwitch are reloaded when each test's Application
        // runs AresSDK.onCreate. The reward ad type lives in a singleton and is not reloaded, so
        // it is reset here.
        AresAdSdk.getInstance().setRewardAdType(AdType.VIDEO);
        // setup() runs onCreate through onResume, so the bridge has its context before any test
        // body.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The messages logged under a tag: "Game" for the game's callbacks, or a stand-in's tag. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
