package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennotor.FennoTorSdk;
import com.zeus.sdk.AresSDK;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithEngineViewAndBridge() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameProxyApplication);
        assertEquals(RuntimeEnvironment.getApplication(), AresSDK.getInstance().getApplication());
        assertTrue(Cocos2dxGLSurfaceView.getInstance().isShown());
        assertEquals(activity, Cocos2dxGLSurfaceView.getInstance().getContext());
        FennoTorSdk.getVer();
        assertEquals("DataCallback(1.0.0(test))", ShadowLog.getLogsForTag("Game").get(0).msg);
    }
}
