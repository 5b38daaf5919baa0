/*
 * Gets a single location fix from the Baidu location client and keeps the last good one. init
 * configures a high-accuracy client that returns addresses in bd09ll coordinates and registers
 * this object as its listener. reqLocation starts the client; the callback stops it and accepts
 * only location types 61 or 161 with a non-null address. It caches the fields in statics, stores
 * the main ones through the inherited preference helpers, and posts a LocationEvent either way.
 * Getters prefer the stored values and fall back to the in-memory fields.
 */
package com.zalnetec.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.trinea.android.common.util.PreferencesUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.zalnetec.bean.LocationEvent;

import org.simple.eventbus.EventBus;

public class LbsMgr extends PreferencesUtils implements BDLocationListener {
    /**
     * Null until init, so reqLocation does nothing before then.
     */
    private static LocationClient mLocationClient;
    /**
     * Holds only the latest callback's result and is not stored, so it is false after a restart
     * until a new fix arrives.
     */
    private static boolean locatedSuccessed;
    /**
     * Defaults the coordinate getters return when nothing has been stored.
     */
    private static Double latitude = 0.0;
    private static Double longitude = 0.0;
    private static String city = "";
    private static String province;
    private static String district;
    private static String addrStr;
    private static float radius;
    private static String cityCode;

    private static Context mContext;


    /**
     * An instance method that writes static state; calling it again replaces the client and
     * registers the new instance as listener.
     */
    public void init(Context context) {
        mContext = context;
        SDKInitializer.initialize(context);
        mLocationClient = new LocationClient(context);
        // 注册监听函数
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置高精度模式
        option.setCoorType("bd09ll");// 设置返回值的坐标类型。
        // The one-second interval would repeat requests, but onReceiveLocation stops the client on
        // its first result, so each reqLocation yields one fix.
        option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1s
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        mLocationClient.setLocOption(option);
        Log.w("locdev", "init");
    }

    /**
     * 发起定位
     */
    public static void reqLocation() {
        if (null != mLocationClient) {
            mLocationClient.start();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Stopped before any checks, so a failed fix also ends the request and another one needs a
        // new reqLocation call.
        mLocationClient.stop();// 停止定位请求
        Log.w("locdev", "onReceiveLocation");
        // Any other location type, or a missing address, reports failure without touching the
        // cached values.
        if (61 == bdLocation.getLocType() || 161 == bdLocation.getLocType()) {
            if (bdLocation.getAddrStr() != null) {
                addrStr = bdLocation.getAddrStr();
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                province = bdLocation.getProvince();
                city = bdLocation.getCity();
                district = bdLocation.getDistrict();
                radius = bdLocation.getRadius();
                cityCode = bdLocation.getCityCode();
                // Stored so the getters return the last good fix across restarts; radius and cityCode
                // are kept only in memory.
                putString(mContext,"lat",String.valueOf(latitude));
                putString(mContext,"lon",String.valueOf(longitude));
                putString(mContext,"city",city);
                putString(mContext,"province",province);
                putString(mContext,"addrStr",addrStr);
                putString(mContext,"district",district);
                // Set only after all fields have been cached and stored.
                locatedSuccessed = true;

            } else {
                locatedSuccessed = false;
            }
        } else {
            locatedSuccessed = false;
        }

        // Posted on success and on failure alike; subscribers get the raw location either way.
        EventBus.getDefault().post(new LocationEvent(locatedSuccessed, bdLocation));

        Log.w("locdev", "城市地址" + getProvince() +" "+ getCity()+ "坐标:" + getLongitude() + "===" + getLatitude()+"是否定位成功=="+locatedSuccessed);
    }

    public static String getCity() {
        // A non-empty stored value wins. For example, after a restart with no new fix, the city
        // comes from preferences while the in-memory field is still "".
        return TextUtils.isEmpty(getString(mContext,"city"))?city:getString(mContext,"city");
    }

    public static String getProvince() {
        // The in-memory province starts as null, so with nothing stored this returns null.
        return TextUtils.isEmpty(getString(mContext,"province"))?province:getString(mContext,"province");
    }

    public static String getDistrict() {
        return TextUtils.isEmpty(getString(mContext,"district"))?district:getString(mContext,"district");
    }

    public static String getAddrStr() {
        return TextUtils.isEmpty(getString(mContext,"addrStr"))?addrStr:getString(mContext,"addrStr");
    }

    public static double getLatitude() {
        // Stored with String.valueOf and parsed back; with nothing stored, the default 0.0 is
        // returned.
        return TextUtils.isEmpty(getString(mContext,"lat"))?latitude:Double.parseDouble(getString(mContext,"lat"));
    }

    public static double getLongitude() {
        return TextUtils.isEmpty(getString(mContext,"lon"))?longitude:Double.parseDouble(getString(mContext,"lon"));
    }


    public static boolean locatedSuccessed() {
        return locatedSuccessed;
    }

}
