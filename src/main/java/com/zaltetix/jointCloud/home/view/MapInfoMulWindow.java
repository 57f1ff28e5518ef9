package com.zaltetix.jointCloud.home.view;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.zaltetix.jointCloud.entities.MapViewInfo;

/**
 * Google-map info window for maps with several markers (start and end of an alarm or a trip):
 * each marker carries its MapViewInfo as JSON in its title, shown in the same bubble as
 * MapInfoWindow.
 */
public class MapInfoMulWindow implements GoogleMap.InfoWindowAdapter {

    private final Context mContext;

    public MapInfoMulWindow(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        MapViewInfo info = new Gson().fromJson(marker.getTitle(), MapViewInfo.class);
        return new MapInfoWindow(mContext, info.getTitle(), info.getIconId(), info.getStatus(),
                info.getTime(), info.getLocation()).getInfoWindow(marker);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
