/* Stand-in for the Google Maps SDK (its map runs inside the Google Play services app, which no machine here has): told when SupportMapFragment's map is ready. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
