/*
 * Stops JPush push delivery for the given context.
 */
package com.lanralin.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送设置
 */
public class JPushSet {

    /**
     * 未登录时停止接收推送，登录后由主页恢复
     */
    public static void reset(Context context) {
        JPushInterface.stopPush(context);
    }
}
