/*
 * Keeps one AdvertisingEnty in the "advertising" preferences file as a fastjson string under the
 * key "adlist". saveADEnty serializes and writes it, getADList parses it back, and getClear
 * empties that file.
 */
package com.lanralin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lanralin.app.bean.AdvertisingEnty;

public class ADMgr {

    private static final String AD_ENTY = "advertising";

    private static final String AD_LIST = "adlist";

    private static final String AD_JSON_ENTY = "advertisingJSON";


    private static final String AD_JSON_LIST = "adlistJSON";

    /**
     * mAdList must not be null, because its getToAction is read for the log line before the write.
     */
    public static void saveADEnty(Context pContext, AdvertisingEnty mAdList) {
        SharedPreferences mySharedPreferences = pContext.getSharedPreferences(AD_ENTY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();

        editor.putString(AD_LIST, JSON.toJSONString(mAdList));
        Log.w("devtag", "数据保存成功" + mAdList.getToAction());
        editor.apply();
        editor.commit();
    }


    public static AdvertisingEnty getADList(Context pContext) {
        SharedPreferences preferences = pContext.getSharedPreferences(
                AD_ENTY, Context.MODE_MULTI_PROCESS);
        // A missing or empty stored string yields null without any parse attempt.
        if (TextUtils.isEmpty(preferences.getString(
                AD_LIST, null)))
            return null;

        return JSON.parseObject(preferences.getString(
                AD_LIST, null), AdvertisingEnty.class);
    }

    public static void getClear(Context pContext) {
        SharedPreferences mySharedPreferences = pContext.getSharedPreferences(AD_ENTY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // Clears every key in the "advertising" file, not just the stored list.
        editor.clear();
        editor.commit();
    }
}
