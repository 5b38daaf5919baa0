/*
 * Checks if an app with the given package name is installed on the device.
 */
package com.share;

import android.content.Context;
import android.content.pm.PackageManager;

public class ShareUtils {

    /**
     * 手机上是否装了这个应用，如微信 "com.tencent.mm"
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // The package manager throws for an unknown package name, and that case is reported as
            // not installed.
            return false;
        }
    }
}
