package org.cocos2dx.cpp;

import android.os.Bundle;

import com.fennotor.FennoTorSdk;
import com.fennotor.nativead.NativeAdHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity: the engine shows its view, then the bridge is set up.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The engine starts first; AppStartTest expects its GLSurfaceView shown with this activity
        // as context.
        super.onCreate(savedInstanceState);
        FennoTorSdk.setContext(this);
        NativeAdHelper.init(this);
    }
}
