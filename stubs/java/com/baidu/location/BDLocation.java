// Stand-in for the Baidu location SDK's fix, which no registry serves. LocationClient fills it;
// without a fix the type is 62 and latitude and longitude stay Double.MIN_VALUE, as in the SDK.
package com.baidu.location;

public class BDLocation {
    int locType = 62;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    float radius;
    String addrStr;
    String province;
    String city;
    String district;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The place table has no Baidu city codes, so this stays null. */
    public String getCityCode() {
        return null;
    }
}
