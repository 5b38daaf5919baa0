/*
 * Sets the status bar background colour and chooses dark or light status bar text for an
 * activity's window.
 */
package com.lanralin.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色和文字颜色
 */
public class StatusBarUtil {

    /**
     * @param darkText 状态栏文字是否用深色（浅色背景时用）
     * @param colorRes 状态栏背景颜色的资源id
     */
    public static void setStatusBarMode(Activity activity, boolean darkText, int colorRes) {
        // setStatusBarColor exists only from Lollipop, so on older systems nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar and an unset system-bar-background flag would both stop the
        // colour below from showing.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
        // The light-status-bar flag exists only from Marshmallow; on Lollipop only the background
        // colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Starts from the current flags so that other system UI settings are kept and only the
            // light-status-bar bit changes.
            int flags = decor.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
