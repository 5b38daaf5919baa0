/*
 * Shows a short message through Toaster.
 */
package com.zalnetec.utils;

import android.content.Context;

import com.zalnetec.widget.Toaster;

public class MToast {

    public static void shortToast(Context context, String msg) {
        Toaster.show(context, msg);
    }
}
