// Stand-in for the Baidu search SDK's geocoder, which no registry serves. Reverse geocoding answers
// from the place table (PlaceTable): the region (province, city, district) of the nearest place
// within 50 km, and the places within 1 km as the POI list; farther than 50 km from every place it
// answers RESULT_NOT_FOUND. As with the SDK, the answer reaches the listener later, on the main
// thread, so a listener set just after the request still gets it.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<PlaceTable.Place> near = PlaceTable.byDistance(option.location);
        if (near.isEmpty() || PlaceTable.distance(option.location, near.get(0).location) > 50000) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PlaceTable.Place region = near.get(0);
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.province = region.province;
            result.addressDetail.city = region.city;
            result.addressDetail.district = region.district;
            List<PoiInfo> pois = new ArrayList<>();
            for (PlaceTable.Place p : near) {
                if (PlaceTable.distance(option.location, p.location) <= 1000) {
                    pois.add(p.toPoiInfo());
                }
            }
            result.poiList = pois.isEmpty() ? null : pois;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
