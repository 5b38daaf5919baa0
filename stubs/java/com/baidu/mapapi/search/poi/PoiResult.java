// Stand-in for the Baidu search SDK's POI search result, which no registry serves.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;

    /** The hits of the first page; null when nothing matched. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
