package com.lanralin.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lanralin.mycenter.bean.NewProvinceBean;

import java.util.List;

/**
 * 省市区信息
 */

public class SercodeMgr {

    private static final String SERCODEMGR = "sercodemgr";

    private static final String SAVEALLDATE = "sercodesavealldate";

    public static void saveAll(Context context,List<NewProvinceBean> list){
        SharedPreferences sp = context.getSharedPreferences(SERCODEMGR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SAVEALLDATE, JSON.toJSONString(list));
        editor.apply();
    }

    public static List<NewProvinceBean> getAllData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SERCODEMGR, Context.MODE_PRIVATE);
        String str = sp.getString(SAVEALLDATE, null);
        List<NewProvinceBean> mSercodeList = null;
        if (!TextUtils.isEmpty(str)) {
            mSercodeList = JSON.parseArray(str, NewProvinceBean.class);
        }
        return mSercodeList;
    }

    public static boolean isSave(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SERCODEMGR, Context.MODE_PRIVATE);
        String str = sp.getString(SAVEALLDATE, null);
        return !TextUtils.isEmpty(str);
    }

}
