/* Stand-in for the Baidu Map SDK search (needs its native libraries and the Baidu service, which no machine here has): result of a reverse geocode. Without the address service, the address is the point itself written as "latitude,longitude" and there is no semantic description. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;
    private final String address;

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        address = String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return "";
    }

    @Override
    public String toString() {
        return "ReverseGeoCodeResult{address=" + address + ", location=" + location + ", error=" + error + "}";
    }
}
