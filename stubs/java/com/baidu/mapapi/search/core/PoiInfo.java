// Stand-in for the Baidu search SDK's place entry, which no registry serves. The stand-ins fill
// it from a row of the place table (see PlaceTable); phoneNum is left to the callers.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
}
