/*
 * Formats a millisecond duration as a fixed-width hours:minutes:seconds string.
 */
package cn.trinea.android.common.util;

import java.util.Locale;

public class TimeUtils {

    /**
     * 把剩余毫秒数格式化成 时:分:秒，如 3723000 得 "01:02:03"；小时不按天折算
     */
    public static String formatTimemm(long millis) {
        // Integer division drops leftover milliseconds. For example, 1999 gives 1 second, which
        // prints as 00:00:01.
        long seconds = millis / 1000;
        // Locale.US keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
