/*
 * Static read and write helpers over one private SharedPreferences file. Every call opens that
 * file through getPreferences. Each write commits synchronously and returns whether the save
 * succeeded. AccountMgr extends this class and builds its keyed session storage on these calls, so
 * its keys share one namespace with every other caller.
 */
package cn.trinea.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地偏好设置的读写，所有键保存在同一个文件里
 */
public class PreferencesUtils {

    /**
     * Name of the single preferences file. Changing it leaves previously saved values in the old
     * file, where these methods no longer find them.
     */
    private static final String PREFERENCE_NAME = "common_preferences";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit() writes on the calling thread and returns false if the write failed. apply()
        // would be asynchronous and give no result.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * @return 没有保存过时返回null
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * defaultValue is returned when the key was never stored.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * 删除这些键
     */
    public static boolean remove(Context context, String... keys) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // All removals go into one editor, so they are written together in a single commit. With
        // no keys, the commit has nothing to remove.
        for (String key : keys) {
            editor.remove(key);
        }
        return editor.commit();
    }
}
