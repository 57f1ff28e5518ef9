/*
 * Shows one lock or unlock record from the switch-lock report as a single marker with an info
 * window on a map. The record arrives in the launch intent; when the app language is "en" a Google
 * Map fragment is used, otherwise a Baidu MapView. For Baidu the GPS position is converted with
 * CoordinateConverter; for Google it is shifted through MarsUtilNew only when the point is not out
 * of China. The Baidu map's lifecycle is forwarded from the activity's callbacks.
 */
package com.zaltetix.jointCloud.home.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.model.switchlock_report.SwitchLockData;
import com.zaltetix.jointCloud.home.view.MapInfoWindow;

public class SwitchLockMapActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.bmapView)
    MapView mapView;

    /**
     * Must be non-null once onCreate has read the extra; every map setup method reads from it.
     */
    SwitchLockData alarmCommonInfoData;
    LatLng latLng_start;
    private BaiduMap mBaiduMap;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        Bundle bundle = getIntent().getExtras();
        // Read under the same key SwitchLockActivity writes; a launch without extras fails here.
        alarmCommonInfoData = (SwitchLockData) bundle.get("alarmCommonInfoData");

        // 开关锁：1、车辆开锁;0、车辆锁门
        if (alarmCommonInfoData.getFType() == 0) {
            titlebar.titleText.setText(R.string.lock);
        } else {
            titlebar.titleText.setText(R.string.unlock);
        }

        View mapView_google = findViewById(R.id.mapView_google);
        // Only the map chosen here is made visible and initialised; the other stays hidden and
        // unset.
        if (LocalFile.getLanguage().equals("en")) {
            //国外
            mapView_google.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            initGoogleMap();
        } else {
            //国内
            mapView_google.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            initMap();
        }
    }


    private void initMap() {
        mBaiduMap = mapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        LatLng latLng_gps = new LatLng(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude());
        // The raw GPS position is converted to Baidu coordinates before use, so the marker and the
        // info view share the converted point.
        latLng_start = changePoint(latLng_gps.latitude, latLng_gps.longitude);//经纬度转换
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng_start, 17.0f);
        mBaiduMap.animateMapStatus(msu);
        // getImageId gives 0 for an fType other than 0 or 1, and that value is passed to
        // fromResource as-is.
        OverlayOptions ooA = new MarkerOptions().position(latLng_start).icon(BitmapDescriptorFactory.fromResource(getImageId()));
        mBaiduMap.addOverlay(ooA);
        // Inflated without a parent because it is attached to the MapView below with map-anchored
        // layout params.
        view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);
        view.setMinimumHeight(400);

        TextView tvOne = view.findViewById(R.id.tv_one);
        // Vehicle name alone when there is no asset id, otherwise the id is added in square
        // brackets after the name.
        if (alarmCommonInfoData.getFAssetID() == null) {
            tvOne.setText(alarmCommonInfoData.getFVehicleName());
        } else {
            tvOne.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }
        ImageView img_two = view.findViewById(R.id.img_two);
        TextView tvTwo = view.findViewById(R.id.tv_two);
        // 开关锁：1、车辆开锁;0、车辆锁门
        if (alarmCommonInfoData.getFType() == 0) {
            tvTwo.setText(R.string.lock);
            img_two.setImageResource(R.drawable.event_icon1);
        } else {
            tvTwo.setText(R.string.unlock);
            img_two.setImageResource(R.drawable.event_icon2);
        }

        TextView tvThree = view.findViewById(R.id.tv_three);
        tvThree.setText(TimeUtil.changeTime(alarmCommonInfoData.getFDateTime()));
        TextView tvFour = view.findViewById(R.id.tv_four);
        tvFour.setText(alarmCommonInfoData.getLocationNoEmpty());
        //构建MapViewLayoutParams对象
        MapViewLayoutParams layoutParam = new MapViewLayoutParams.Builder().layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).position(latLng_start).width(ViewGroup.LayoutParams.WRAP_CONTENT).height(ViewGroup.LayoutParams.WRAP_CONTENT).yOffset(-100).build();
        //将View添加至MapView中
        mapView.addView(view, layoutParam);

        // A marker tap shows the info view again; returning false leaves the event unconsumed.
        mBaiduMap.setOnMarkerClickListener(marker1 -> {
            view.setVisibility(View.VISIBLE);
            return false;
        });
        // Tapping empty map hides the info view; POI taps do nothing.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }


    /**
     * Marker drawable for the record: fType 1 gives event_type_3, fType 0 gives event_type_4, any
     * other value gives 0.
     */
    private int getImageId() {
        int imageId = 0;
        int fType = alarmCommonInfoData.getFType();
        switch (fType) {
            // 开关锁：1、车辆开锁;0、车辆锁门
            case 1: {
                imageId = R.drawable.event_type_3;
            }
            break;
            case 0: {
                imageId = R.drawable.event_type_4;
            }
            break;
            default:
                break;
        }
        return imageId;
    }

    /**
     * 坐标转换。GPS坐标系转为百度坐标系
     */
    private LatLng changePoint(double lat, double lon) {
        //定义一个坐标转换的类CoordinateConverter
        CoordinateConverter converter = new CoordinateConverter();
        // The source system must be declared before coord() and convert(), or the conversion would
        // not start from GPS.
        converter.from(CoordinateConverter.CoordType.GPS);
        //定义一个GPS坐标系统坐标
        LatLng sourceLatLng = new LatLng(lat, lon);
        converter.coord(sourceLatLng);
        return converter.convert();
    }


    private void initGoogleMap() {
        // The fragment lookup assumes mapView_google is a SupportMapFragment in this layout; setup
        // waits for getMapAsync's callback.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView_google);
        mapFragment.getMapAsync(googleMap -> {
            com.google.android.gms.maps.model.LatLng latLng = null;
            // Points outside China are used as-is; points inside go through gpsToGoogle.
            if (MarsUtilNew.outOfChina(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude())) {
                latLng = new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude());
            } else {
                latLng = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude()));
            }
            String assetID = "";
            if (alarmCommonInfoData.getFAssetID() == null) {
                assetID = alarmCommonInfoData.getFVehicleName();
            } else {
                assetID = alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]";
            }

            // fType 1 gives event_icon2 and unlock, any other value gives event_icon1 and lock.
            int iconId = alarmCommonInfoData.getFType() == 1 ? R.drawable.event_icon2 : R.drawable.event_icon1;
            int tag = alarmCommonInfoData.getFType() == 1 ? R.string.unlock : R.string.lock;
            googleMap.setInfoWindowAdapter(new MapInfoWindow(SwitchLockMapActivity.this, assetID, iconId, tag, alarmCommonInfoData.getFDateTime(), alarmCommonInfoData.getLocationNoEmpty()));
            // getImageId must return a real drawable here; for an fType other than 0 or 1 it
            // returns 0 and no bitmap can be decoded from it.
            BitmapDescriptor icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), getImageId()));

            // The info window is opened immediately, so the record's details appear without a tap.
            googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).icon(icon).title("1").snippet(""))
                    .showInfoWindow();
            // Move the camera instantly to the marker with a zoom of 15.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        });
    }


    /**
     * MarsUtilNew.LatlngToMars takes longitude before latitude, so the arguments are swapped
     * relative to LatLng.
     */
    private com.google.android.gms.maps.model.LatLng gpsToGoogle(com.google.android.gms.maps.model.LatLng sourceLatLng) {
        Point gps = MarsUtilNew.LatlngToMars("google", sourceLatLng.longitude, sourceLatLng.latitude);
        com.google.android.gms.maps.model.LatLng latLng_ = new com.google.android.gms.maps.model.LatLng(gps.getLat(), gps.getLng());
        return latLng_;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView needs these calls forwarded, even when the Google map is the one
        // shown.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before, and destroyed before, the activity's own teardown.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_info_map;
    }
}
