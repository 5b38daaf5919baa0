/*
 * Holds the delivery details filled in for an order: receiver, phone, street address, the region
 * both as one combined string and as separate province, city and zone parts, coordinates and a
 * region id, all through plain getters and setters.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

/**
 * 下单时填写的收货信息
 */
public class AddressBean implements Serializable {
    private String Name;//收货人
    private String Mobile;//手机号码
    private String Address;//详细地址
    /**
     * Nothing here keeps House in step with Province, CityName and ZoneName; whoever sets one form
     * must set the other.
     */
    private String House;//所在地区，省 市 区以空格分开
    private String Province;//省
    private String CityName;//市
    private String ZoneName;//区
    /**
     * Primitive doubles, so unset coordinates read as 0.0 rather than null.
     */
    private double Lat;//纬度
    private double Log;//经度
    private String Regionid;//地区id

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getHouse() {
        return House;
    }

    public void setHouse(String house) {
        House = house;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLog() {
        return Log;
    }

    public void setLog(double log) {
        Log = log;
    }

    public String getRegionid() {
        return Regionid;
    }

    public void setRegionid(String regionid) {
        Regionid = regionid;
    }
}
