/*
 * Reads this app's version name and version code through one shared package-info lookup. Each
 * getter picks its own fallback for when that lookup fails.
 */
package com.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的版本信息
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // When package info is unavailable the result is 1, not 0.
        return info == null ? 1 : info.versionCode;
    }

    /**
     * Returns null instead of throwing, so each getter decides what a failed lookup turns into.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
