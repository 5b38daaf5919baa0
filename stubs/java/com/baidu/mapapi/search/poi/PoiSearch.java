// Stand-in for the Baidu search SDK's POI search, which no registry serves. A city search answers
// from the place table (PlaceTable): the places whose city starts with the requested city (so
// "北京" finds "北京市" and "" finds every city) and whose name or address contains the keyword,
// in table order, at most pageCapacity of them; none gives RESULT_NOT_FOUND. The answer reaches
// the listener later, on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PoiInfo> hits = new ArrayList<>();
        for (PlaceTable.Place p : PlaceTable.all()) {
            if (hits.size() < option.pageCapacity && p.city.startsWith(option.city)
                    && (p.name.contains(option.keyword) || p.address.contains(option.keyword))) {
                hits.add(p.toPoiInfo());
            }
        }
        if (hits.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = hits;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
