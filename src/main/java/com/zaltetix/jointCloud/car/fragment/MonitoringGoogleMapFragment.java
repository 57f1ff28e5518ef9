package com.zaltetix.jointCloud.car.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.baidumap.ClusterManager;
import com.zaltetix.jointCloud.car.baidumap.view.DefaultClusterRenderer;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.IndicatorBean;
import com.zaltetix.jointCloud.car.model.MyGoogleItem;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Google map counterpart of MonitoringFragment, page 3 when the language is "en": the same status
 * tabs over MainActivity's cars, one MyGoogleItem marker per car that passes the tab and the
 * chosen-car filter (shifted to Google's China offset inside China), near cars drawn as one
 * numbered marker, a satellite toggle and centring on a single chosen car. A tap on a car opens
 * CarDetailActivity; a tap on a group zooms in as MonitoringFragment does.
 */
public class MonitoringGoogleMapFragment extends BaseCommonFragment {
    private MagicIndicator magicindicator;
    private GoogleMap mGoogleMap;
    private CommonNavigatorAdapter adapter;
    private int statue;
    private MainActivity mainActivity;
    private final List<MyGoogleItem> items = new ArrayList<>();
    /** The cars behind each marker: one car, or the group of a numbered marker. */
    private final Map<Marker, List<MyGoogleItem>> markerItems = new HashMap<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // As in MonitoringFragment, click events reach this fragment only while it is shown.
        if (getUserVisibleHint()) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitoring_googlemap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        magicindicator = view.findViewById(R.id.magicindicator);
        view.findViewById(R.id.img_map_type).setOnClickListener(v -> {
            if (mGoogleMap != null) {
                mGoogleMap.setMapType(mGoogleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE ? GoogleMap.MAP_TYPE_NORMAL : GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
        if (mainActivity.mDataList != null && mainActivity.mDataList.size() > 0) {
            initIndicator(mainActivity.mDataList);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView_google);
        mapFragment.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            mGoogleMap.setOnMarkerClickListener(this::onMarkerClick);
            // Until a car is shown, the map looks at the stored location.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(toGoogle(Double.parseDouble(LocalFile.getLat()), Double.parseDouble(LocalFile.getLon())), 14));
            processingData();
        });
    }

    /** The tab counts changed (MainActivity's status poll). */
    public void refreshStatue() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        if (event.mAction == 3) {
            processingData();
        }
    }

    /** Rebuilds the markers from MainActivity's cars and centres on the first one shown. */
    private void processingData() {
        if (mGoogleMap == null) {
            return;
        }
        items.clear();
        for (CarListData car : mainActivity.mCarDatas) {
            if (isShown(car)) {
                items.add(new MyGoogleItem(toGoogle(car.Lat, car.Lon), car.statueType, car));
            }
        }
        if (!items.isEmpty()) {
            List<String> guids = mainActivity.mMonitoringGuid;
            float zoom = guids != null && guids.size() == 1 ? 16 : mGoogleMap.getCameraPosition().zoom;
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(items.get(0).getPosition(), zoom));
        }
        drawMarkers();
    }

    /**
     * MonitoringFragment's filter: a bound car (or one of the chosen cars) with a position, and
     * the tab's status: 0 all, 1 online (2 to 4), 2 to 5 that status.
     */
    private boolean isShown(CarListData car) {
        List<String> guids = mainActivity.mMonitoringGuid;
        if (guids == null ? !car.isBind() : !guids.contains(car.carInfo.FGUID)) {
            return false;
        }
        if (car.Lat == 0 || car.Lon == 0) {
            return false;
        }
        if (statue == 1) {
            return 2 <= car.statueType && car.statueType <= 4;
        }
        return statue == 0 || car.statueType == statue;
    }

    /** Groups the cars at the camera's zoom as the Baidu ClusterManager does and adds a marker per group. */
    private void drawMarkers() {
        mGoogleMap.clear();
        markerItems.clear();
        List<com.baidu.mapapi.model.LatLng> positions = new ArrayList<>();
        for (MyGoogleItem item : items) {
            positions.add(new com.baidu.mapapi.model.LatLng(item.getPosition().latitude, item.getPosition().longitude));
        }
        for (List<Integer> group : ClusterManager.group(positions, mGoogleMap.getCameraPosition().zoom)) {
            List<MyGoogleItem> members = new ArrayList<>();
            for (int index : group) {
                members.add(items.get(index));
            }
            MyGoogleItem first = members.get(0);
            MarkerOptions options = new MarkerOptions().position(first.getPosition()).title(first.getTitle()).snippet(first.getSnippet());
            options.icon(members.size() == 1 ? first.getBitmapDescriptor()
                    : BitmapDescriptorFactory.fromBitmap(DefaultClusterRenderer.clusterIcon(getActivity(), members.size()).getBitmap()));
            markerItems.put(mGoogleMap.addMarker(options), members);
        }
    }

    private boolean onMarkerClick(Marker marker) {
        List<MyGoogleItem> members = markerItems.get(marker);
        if (members == null) {
            return false;
        }
        if (members.size() == 1) {
            CarListData car = members.get(0).carInfo;
            startActivity(CarDetailActivity.newIntent(getActivity(), car.getCarType(), car.carInfo.GUID));
            return true;
        }
        // MonitoringFragment's zoom step: +2 for a group of over 20, else straight to 18; +1 near the top.
        float zoom = mGoogleMap.getCameraPosition().zoom;
        zoom = zoom + 2 <= 18 ? (members.size() > 20 ? zoom + 2 : 18) : zoom + 1;
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoom));
        drawMarkers();
        return true;
    }

    /** GPS to Google's coordinates: shifted to GCJ-02 inside China, unchanged outside. */
    private static LatLng toGoogle(double lat, double lon) {
        Point point = MarsUtilNew.LatlngToMars("google", lon, lat);
        return new LatLng(point.getLat(), point.getLng());
    }

    private void initIndicator(List<IndicatorBean> mDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.layout_simple_pager_title);
                ((ImageView) titleView.findViewById(R.id.img_icon)).setImageResource(mDataList.get(index).rid);
                ((TextView) titleView.findViewById(R.id.tv_name)).setText(mDataList.get(index).name);
                ((TextView) titleView.findViewById(R.id.tv_num)).setText(String.valueOf(mDataList.get(index).num));
                titleView.setOnClickListener(v -> {
                    statue = index;
                    magicindicator.onPageSelected(index);
                    magicindicator.onPageScrolled(index, 0);
                    processingData();
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(7);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_BED3FF));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        magicindicator.setNavigator(commonNavigator);
        magicindicator.onPageSelected(statue);
    }
}
