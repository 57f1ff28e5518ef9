package com.zaltetix.jointCloud.car.baidumap;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zaltetix.jointCloud.car.baidumap.model.inf.Cluster;
import com.zaltetix.jointCloud.car.baidumap.model.inf.ClusterItem;
import com.zaltetix.jointCloud.car.baidumap.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items put on a Baidu map, groups those that lie close together on screen at the
 * map's zoom into clusters, and has mRenderer draw them. Set as the map's status listener, it
 * re-clusters after every zoom or move; set as its marker listener, it passes a tap on a cluster
 * or on a lone item to the matching click listener.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    /** Items nearer to each other than this many screen pixels share a cluster. */
    private static final double CLUSTER_DISTANCE_PX = 100;

    private final BaiduMap mMap;
    private final List<T> mItems = new ArrayList<>();
    public final DefaultClusterRenderer<T> mRenderer;
    private OnClusterClickListener<T> mClusterClickListener;
    private OnClusterItemClickListener<T> mClusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        mMap = map;
        mRenderer = new DefaultClusterRenderer<>(context, map);
    }

    /** Added items show on the next cluster(), which the next map status change runs. */
    public void addItem(T item) {
        mItems.add(item);
    }

    public void clearItems() {
        mItems.clear();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mClusterItemClickListener = listener;
    }

    /** Groups the items at the map's present zoom and redraws them. */
    public void cluster() {
        List<LatLng> positions = new ArrayList<>();
        for (T item : mItems) {
            positions.add(item.getPosition());
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<Integer> group : group(positions, mMap.getMapStatus().zoom)) {
            List<T> items = new ArrayList<>();
            for (int index : group) {
                items.add(mItems.get(index));
            }
            clusters.add(new ItemCluster<>(items));
        }
        mRenderer.onClustersChanged(clusters);
    }

    /**
     * Greedy grouping by screen distance: each position not yet taken starts a group and takes
     * every free position within CLUSTER_DISTANCE_PX of it, measured in Web Mercator pixels at
     * this zoom (256 * 2^zoom pixels round the world). Returns each group's indices, the position
     * that started it first.
     */
    public static List<List<Integer>> group(List<LatLng> positions, float zoom) {
        double worldPx = 256 * Math.pow(2, zoom);
        double[][] px = new double[positions.size()][];
        for (int i = 0; i < px.length; i++) {
            double sin = Math.sin(Math.toRadians(positions.get(i).latitude));
            px[i] = new double[]{(positions.get(i).longitude / 360 + 0.5) * worldPx,
                    (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldPx};
        }
        boolean[] taken = new boolean[px.length];
        List<List<Integer>> groups = new ArrayList<>();
        for (int i = 0; i < px.length; i++) {
            if (taken[i]) {
                continue;
            }
            List<Integer> group = new ArrayList<>();
            for (int j = i; j < px.length; j++) {
                if (!taken[j] && Math.hypot(px[j][0] - px[i][0], px[j][1] - px[i][1]) <= CLUSTER_DISTANCE_PX) {
                    taken[j] = true;
                    group.add(j);
                }
            }
            groups.add(group);
        }
        return groups;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = mRenderer.getCluster(marker);
        if (cluster != null) {
            return mClusterClickListener != null && mClusterClickListener.onClusterClick(cluster);
        }
        T item = mRenderer.getClusterItem(marker);
        return item != null && mClusterItemClickListener != null && mClusterItemClickListener.onClusterItemClick(item);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        /** True when the tap is consumed. */
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        /** True when the tap is consumed. */
        boolean onClusterItemClick(T item);
    }

    private static class ItemCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> mItems;

        ItemCluster(List<T> items) {
            mItems = items;
        }

        @Override
        public LatLng getPosition() {
            return mItems.get(0).getPosition();
        }

        @Override
        public List<T> getItems() {
            return mItems;
        }

        @Override
        public int getSize() {
            return mItems.size();
        }
    }
}
