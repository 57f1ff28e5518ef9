package com.zaltetix.jointCloud.car.baidumap.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.baidumap.model.inf.Cluster;
import com.zaltetix.jointCloud.car.baidumap.model.inf.ClusterItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws the ClusterManager's clusters on the Baidu map: a lone item with its own icon, a cluster
 * of several as a round badge with its item count. It remembers which marker stands for which
 * cluster or item, so a marker tap can be passed on. The map holds nothing but these markers:
 * each redraw clears it.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private final Context mContext;
    private final BaiduMap mMap;
    private final Map<Marker, Cluster<T>> mClusters = new HashMap<>();
    private final Map<Marker, T> mItems = new HashMap<>();

    public DefaultClusterRenderer(Context context, BaiduMap map) {
        mContext = context;
        mMap = map;
    }

    public void onClustersChanged(List<Cluster<T>> clusters) {
        mMap.clear();
        mClusters.clear();
        mItems.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() == 1) {
                T item = cluster.getItems().get(0);
                mItems.put(addMarker(item.getPosition(), item.getBitmapDescriptor()), item);
            } else {
                mClusters.put(addMarker(cluster.getPosition(), clusterIcon(mContext, cluster.getSize())), cluster);
            }
        }
    }

    public Cluster<T> getCluster(Marker marker) {
        return mClusters.get(marker);
    }

    public T getClusterItem(Marker marker) {
        return mItems.get(marker);
    }

    /** A green disc with the count in white, 40 dp across. */
    public static BitmapDescriptor clusterIcon(Context context, int size) {
        TextView badge = new TextView(context);
        int diameter = (int) (40 * context.getResources().getDisplayMetrics().density);
        badge.setMinWidth(diameter);
        badge.setMinHeight(diameter);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(Color.WHITE);
        badge.setText(String.valueOf(size));
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(ContextCompat.getColor(context, R.color.color_039A0A));
        badge.setBackground(disc);
        return BitmapDescriptorFactory.fromView(badge);
    }

    private Marker addMarker(LatLng position, BitmapDescriptor icon) {
        return (Marker) mMap.addOverlay(new MarkerOptions().position(position).icon(icon));
    }
}
