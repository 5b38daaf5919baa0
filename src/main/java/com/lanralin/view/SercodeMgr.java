/*
 * Keeps the province, city and district tree as one fastjson string in a private SharedPreferences
 * file. saveAll writes the list, getAllData parses it back and isSave reports whether anything is
 * stored. saveAsset seeds that store once from a bundled XML asset: it parses the asset with SAX
 * into the wheel widget's models, converts them to bean trees and hands them to saveAll.
 */
package com.lanralin.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lanralin.mycenter.bean.NewCityBean;
import com.lanralin.mycenter.bean.NewProvinceBean;
import com.zalnetec.wheelwidget.addresswheel.XmlParserHandler;
import com.zalnetec.wheelwidget.addresswheel.model.CityModel;
import com.zalnetec.wheelwidget.addresswheel.model.DistrictModel;
import com.zalnetec.wheelwidget.addresswheel.model.ProvinceModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * 省市区信息
 */

public class SercodeMgr {

    private static final String SERCODEMGR = "sercodemgr";

    private static final String SAVEALLDATE = "sercodesavealldate";

    public static void saveAll(Context context,List<NewProvinceBean> list){
        SharedPreferences sp = context.getSharedPreferences(SERCODEMGR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Each call replaces the whole stored list; apply updates the in-memory preferences at
        // once and writes to disk later, so a following getAllData already sees it.
        editor.putString(SAVEALLDATE, JSON.toJSONString(list));
        editor.apply();
    }

    public static List<NewProvinceBean> getAllData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SERCODEMGR, Context.MODE_PRIVATE);
        String str = sp.getString(SAVEALLDATE, null);
        List<NewProvinceBean> mSercodeList = null;
        // When nothing is stored the result is null rather than an empty list, so callers must
        // check; a saved empty list comes back as an empty list.
        if (!TextUtils.isEmpty(str)) {
            mSercodeList = JSON.parseArray(str, NewProvinceBean.class);
        }
        return mSercodeList;
    }

    public static boolean isSave(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SERCODEMGR, Context.MODE_PRIVATE);
        String str = sp.getString(SAVEALLDATE, null);
        // A saved empty list still counts as stored, since its JSON text is not empty.
        return !TextUtils.isEmpty(str);
    }

    /**
     * Keeps the regions of the province_data.xml asset, which the address wheels read too, unless
     * regions are kept already: provinces, their cities and those cities' districts with their
     * region ids.
     */
    public static void saveAsset(Context context) {
        if (isSave(context)) {
            return;
        }
        XmlParserHandler handler = new XmlParserHandler();
        // Try-with-resources closes the asset stream; a missing asset or bad XML is rethrown
        // unchecked, and nothing is saved.
        try (InputStream input = context.getAssets().open("province_data.xml")) {
            SAXParserFactory.newInstance().newSAXParser().parse(input, handler);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        List<NewProvinceBean> provinces = new ArrayList<>();
        for (ProvinceModel provinceModel : handler.getDataList()) {
            // Provinces get only a name; cities and districts are both NewCityBean and carry
            // region ids, and districts keep empty child lists.
            NewProvinceBean province = new NewProvinceBean();
            province.setName(provinceModel.getName());
            province.setChildrens(new ArrayList<NewCityBean>());
            for (CityModel cityModel : provinceModel.getCityList()) {
                NewCityBean city = region(cityModel.getName(), cityModel.getId());
                for (DistrictModel district : cityModel.getDistrictList()) {
                    city.getChildrens().add(region(district.getName(), district.getId()));
                }
                province.getChildrens().add(city);
            }
            provinces.add(province);
        }
        saveAll(context, provinces);
    }

    /**
     * Each node starts with a non-null empty child list, so districts can be added without null
     * checks.
     */
    private static NewCityBean region(String name, String regionId) {
        NewCityBean region = new NewCityBean();
        region.setName(name);
        region.setRegionId(regionId);
        region.setChildrens(new ArrayList<NewCityBean>());
        return region;
    }
}
