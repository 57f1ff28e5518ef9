/* Stand-in for the Google Maps SDK (its map runs inside the Google Play services app, which no machine here has): where the map camera looks. */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
