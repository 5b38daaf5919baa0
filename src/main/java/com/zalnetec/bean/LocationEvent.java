/*
 * Carries one location result: whether it was accepted, plus the raw location object, which is
 * passed along even on failure.
 */
package com.zalnetec.bean;

import com.baidu.location.BDLocation;

public class LocationEvent {
    public boolean success; //定位成功否？
    public BDLocation bdLocation; //重获位置对象

    public LocationEvent(boolean success, BDLocation locationInfo) {
        this.success = success;
        this.bdLocation = locationInfo;
    }

}
