package com.zaltetix.jointCloud.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zaltetix.jointCloud.R;

/**
 * Google-map info window for one record, the same bubble (item_info_map) the Baidu map screens
 * add: the name, an icon with a label, the local time of the UTC time and the address. Every
 * marker of the map gets this window.
 */
public class MapInfoWindow implements GoogleMap.InfoWindowAdapter {

    private final View mView;

    public MapInfoWindow(Context context, String name, int iconRes, int labelRes, String time, String location) {
        this(context, name, iconRes, context.getString(labelRes), time, location);
    }

    MapInfoWindow(Context context, String name, int iconRes, String label, String time, String location) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_info_map, null);
        ((TextView) mView.findViewById(R.id.tv_one)).setText(name);
        ((ImageView) mView.findViewById(R.id.img_two)).setImageResource(iconRes);
        ((TextView) mView.findViewById(R.id.tv_two)).setText(label);
        ((TextView) mView.findViewById(R.id.tv_three)).setText(time == null ? null : TimeUtil.changeTime(time));
        ((TextView) mView.findViewById(R.id.tv_four)).setText(location);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return mView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
