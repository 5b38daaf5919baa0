/*
 * Holds a saved delivery address: region id, receiver, phone, province, city and zone names,
 * street address and coordinates. It carries the same data as AddressBean under different field
 * names and without a combined region string, and nothing here converts between the two.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class ConsignAddrBean implements Serializable {
    private String RegionId;//地区id
    private String Name;//收货人
    private String Mobile;//手机号码
    private String ProvinceName;//省
    private String CityName;//市
    private String ZoneName;//区
    private String Address;//详细地址
    /**
     * Primitive doubles, so an address with no coordinates reads as 0.0, 0.0.
     */
    private double Lat;//纬度
    private double Lng;//经度

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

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

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }
}
