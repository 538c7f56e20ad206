/*
 * Stand-in for the multidex installer. Here every class is on one classpath, so there is nothing
 * to install.
 */
package android.support.b;

import android.content.Context;

public class MultiDexHelper {

    public static void install(Context context) {
    }
}
