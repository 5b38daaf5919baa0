/*
 * Returns the installed version name by passing straight to AppUtil.getVersionName; the class
 * keeps no state.
 */
package com.lanralin.upgrade;

import android.content.Context;

import com.app.AppUtil;

/**
 * 当前安装的版本，检查更新时随请求发送
 */
public class UpgradeCodeName {

    public static String getVerName(Context context) {
        return AppUtil.getVersionName(context);
    }
}
