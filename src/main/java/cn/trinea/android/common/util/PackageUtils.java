/*
 * Reads this app's version name from the package manager, and falls back to an empty string when
 * the lookup throws.
 */
package cn.trinea.android.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * @return 本应用的版本名，取不到时返回空串
     */
    public static String getLocalVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details, since only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
