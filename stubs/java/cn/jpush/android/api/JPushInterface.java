// Stand-in for the JPush SDK, which no registry serves: there is no push service here, so it only
// keeps whether the app has stopped push, and delivers nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
