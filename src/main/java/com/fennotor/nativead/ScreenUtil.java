package com.fennotor.nativead;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    /**
     * The height in pixels of the system's navigation bar, 0 when the system has none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier gives 0 when the system defines no such dimension, so the check below
        // returns 0 then.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
