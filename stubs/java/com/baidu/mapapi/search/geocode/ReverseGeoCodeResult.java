// Stand-in for the Baidu search SDK's reverse geocoding result, which no registry serves; GeoCoder
// fills it from the place table.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    AddressComponent addressDetail;
    List<PoiInfo> poiList;

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /** Places within 1 km of the point, nearest first; null when there are none. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
