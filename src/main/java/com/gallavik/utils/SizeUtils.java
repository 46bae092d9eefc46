package com.gallavik.utils;

import android.content.res.Resources;

public class SizeUtils {

    /**
     * dp times the screen density, rounded: 320 dp is 640 px at density 2.0.
     */
    public static int dp2px(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
