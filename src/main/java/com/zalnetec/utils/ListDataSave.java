package com.zalnetec.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Saves a list as a fastjson string in the preferences file named preferenceName, so callers read
 * it back with getSharedPreferences(preferenceName).getString(tag) and JSON.parseArray.
 */
public class ListDataSave {
    private SharedPreferences preferences;

    public ListDataSave(Context mContext, String preferenceName) {
        preferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public <T> void setDataList(String tag, List<T> datalist) {
        preferences.edit().putString(tag, JSON.toJSONString(datalist)).apply();
    }

    /**
     * Removes everything saved in this preferences file.
     */
    public void getClear() {
        preferences.edit().clear().apply();
    }
}
