/*
 * Caches the home page response as a raw string under "cacheData" through PreferencesUtils, and
 * parses it with fastjson into HomeResponseBean on each read.
 */
package com.lanralin.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.trinea.android.common.util.PreferencesUtils;

import com.alibaba.fastjson.JSON;
import com.lanralin.module.bean.HomeResponseBean;

/**
 * 储存首页数据
 */
public class HomeDataMgr extends PreferencesUtils {

    private static final String CACHE_DATA = "cacheData";


    /**
     * Does a full parse on every call rather than just checking that the key exists.
     */
    public static boolean haveCache(Context mContext) {
        return getHomeData(mContext) != null;
    }

    public static void putHomeData(Context context, String data) {
        putString(context, CACHE_DATA, data);
    }

    public static HomeResponseBean getHomeData(Context mContext) {

        String responseStr = getString(mContext, CACHE_DATA);

        return TextUtils.isEmpty(responseStr) ? null : JSON.parseObject(responseStr, HomeResponseBean.class);
    }
}
