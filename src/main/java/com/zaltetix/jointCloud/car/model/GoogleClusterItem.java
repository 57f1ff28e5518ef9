package com.zaltetix.jointCloud.car.model;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

/**
 * One point MonitoringGoogleMapFragment places on the Google map: its position, the title and
 * snippet of its marker, and its icon.
 */
public interface GoogleClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();

    /** The icon resource of the item's status. */
    int getProfilePhoto();

    BitmapDescriptor getBitmapDescriptor();
}
