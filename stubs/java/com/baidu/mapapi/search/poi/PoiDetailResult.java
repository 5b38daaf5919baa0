// Stand-in for the Baidu search SDK's POI detail result, which no registry serves. The callers
// request no details, so the stand-in PoiSearch never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
