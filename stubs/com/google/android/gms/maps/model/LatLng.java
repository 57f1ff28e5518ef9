/* Stand-in for the Google Maps SDK (its map runs inside the Google Play services app, which no machine here has): a geographic point. */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
