/*
 * Stand-in for the Cocos2d-x engine's view. The engine runs queued events on its GL thread; this
 * stand-in has none, so it runs each event at once.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    @Override
    public void queueEvent(Runnable event) {
        // Runs on the caller's thread, not GLSurfaceView's GL thread.
        event.run();
    }
}
