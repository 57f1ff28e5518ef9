/* Stand-in for the Google Maps SDK (its map runs inside the Google Play services app, which no machine here has): a marker kept by GoogleMap. showInfoWindow has the map's info window adapter build the window's view and makes this the one marker whose window is shown. */
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final InfoWindowHost host;

    /** The map side of a marker: it builds and tracks the single shown info window. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    public Marker(MarkerOptions options, InfoWindowHost host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }
}
