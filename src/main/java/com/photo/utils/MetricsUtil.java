/*
 * Reads the display's current width and height in pixels from the context's resources.
 */
package com.photo.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class MetricsUtil {

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
