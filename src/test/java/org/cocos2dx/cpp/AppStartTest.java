/*
 * Checks the start chain: the Application is GameProxyApplication and reached AresSDK.onCreate,
 * the only place where AresSDK keeps it; the engine's GL view shows in AppActivity; and getVer
 * answers through DataCallback.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennotor.FennoTorSdk;
import com.fennotor.GameHarness;
import com.zeus.sdk.AresSDK;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends GameHarness {

    @Test
    public void appStartsWithEngineViewAndBridge() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameProxyApplication);
        assertEquals(RuntimeEnvironment.getApplication(), AresSDK.getInstance().getApplication());
        assertTrue(Cocos2dxGLSurfaceView.getInstance().isShown());
        assertEquals(activity, Cocos2dxGLSurfaceView.getInstance().getContext());
        FennoTorSdk.getVer();
        assertEquals(asList("DataCallback(1.0.0(test))"), logs("Game"));
    }
}
