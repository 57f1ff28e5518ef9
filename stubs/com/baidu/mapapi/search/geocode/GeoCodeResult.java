/* Stand-in for the Baidu Map SDK search (needs its native libraries and the Baidu service, which no machine here has): result of a forward geocode. GeoCoder offers no forward geocoding, so none is ever made. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private String address;

    public String getAddress() {
        return address;
    }
}
