// Stand-in for the Baidu search SDK's forward geocoding result, which no registry serves. The
// callers only reverse-geocode, so the stand-in GeoCoder never produces one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private LatLng location;
    private String address;

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
