/* Stand-in for the Google Maps SDK (its map runs inside the Google Play services app, which no machine here has): a marker icon. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
