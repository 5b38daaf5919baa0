/*
 * Converts dp to whole pixels by the screen density, adding 0.5 to round: 10 dp at density 1.5
 * gives 15 px.
 */
package com.zalnetec.utils;

import android.content.Context;

public class PxUtils {

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
