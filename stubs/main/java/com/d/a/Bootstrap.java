/*
 * Stand-in for an obfuscated library's start-up: it gives the key-value store g the app's files
 * folder.
 */
package com.d.a;

import android.content.Context;

public class Bootstrap {

    private final Context context;

    private Bootstrap(Context context) {
        this.context = context;
    }

    public static Bootstrap getInstance(Context context) {
        return new Bootstrap(context);
    }

    public void start() {
        g.folder = context.getFilesDir();
    }
}
