/*
 * Shows one parking record from ParkReportActivity on a map, with a marker and an info panel
 * giving the vehicle, parking time and address. The app language decides which map is used: "en"
 * uses a Google map fragment, and any other language uses the Baidu MapView. Both paths convert
 * the record's GPS coordinates before placing the marker. The Baidu view gets the activity's
 * pause, resume and destroy calls even when it is hidden.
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.model.park_report.ParkReportData;
import com.zaltetix.jointCloud.home.view.MapInfoWindow;

public class ParkReportMapActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.bmapView)
    MapView mapView;
    private BaiduMap mBaiduMap;
    ParkReportData alarmCommonInfoData;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_info_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.parking);
        Bundle bundle = getIntent().getExtras();
        // Read under the key that ParkReportActivity used when it opened this screen; both map
        // paths dereference this record.
        alarmCommonInfoData = (ParkReportData) bundle.get("alarmCommonInfoData");
        View view_google = findViewById(R.id.mapView_google);
        // Only one map is shown; the other view is hidden and is not set up.
        if (LocalFile.getLanguage().equals("en")) {
            //英文环境使用google地图
            view_google.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            initGoogleMap();
        } else {
            view_google.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            initMap();
        }
    }

    LatLng latLng_start;

    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        // Baidu marker, camera and info panel all use this converted point rather than the raw GPS
        // values.
        latLng_start = changePoint(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude());
        // Animates to the parking spot at zoom level 17.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng_start, 17f);
        mBaiduMap.animateMapStatus(msu);
        MarkerOptions option = new MarkerOptions().position(latLng_start).icon(BitmapDescriptorFactory.fromResource(R.drawable.alarm_type_19));//起点
        mBaiduMap.addOverlay(option);
        // The info panel is an ordinary inflated view; it is given a minimum height of 400 pixels
        // before its fields are filled in.
        View mobileLocationView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);//通过LayoutInflater获取view
        mobileLocationView.setMinimumHeight(400);
        TextView nametv = mobileLocationView.findViewById(R.id.tv_one);
        // Without an asset ID only the vehicle name is shown; otherwise the ID follows in
        // brackets, as in Truck[A12].
        if (alarmCommonInfoData.getFAssetID() == null) {
            nametv.setText(alarmCommonInfoData.getFVehicleName());
        } else {
            nametv.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }
        ImageView imageView = mobileLocationView.findViewById(R.id.img_two);
        imageView.setImageResource(R.drawable.alarm_icon17);
        TextView tv_2 = mobileLocationView.findViewById(R.id.tv_two);
        tv_2.setText(R.string.parking);
        TextView tv_3 = mobileLocationView.findViewById(R.id.tv_three);
        tv_3.setText(TimeUtil.changeTime(alarmCommonInfoData.getFStartTime()));
        TextView tv_4 = mobileLocationView.findViewById(R.id.tv_four);
        tv_4.setText(alarmCommonInfoData.getStartLocationNoEmpty());
        // Map mode ties the panel to the geographic point, so it moves with the map, and the
        // offset of -100 places it above the marker icon.
        MapViewLayoutParams building_layoutParams = new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(latLng_start)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .yOffset(-100)
                .build();
        mapView.addView(mobileLocationView, building_layoutParams);
        // A marker tap shows the panel again after a map tap has hidden it.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            mobileLocationView.setVisibility(View.VISIBLE);
            return false;
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mobileLocationView.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    /**
     * 转换坐标
     */
    private LatLng changePoint(double lat, double lng) {
        // Treats the input as a GPS coordinate and converts it with Baidu's CoordinateConverter
        // into the coordinate system that BaiduMap draws in.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lat, lng));
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    private void initGoogleMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView_google);
        mapFragment.getMapAsync(googleMap -> {
            com.google.android.gms.maps.model.LatLng latLng;
            // The point goes through gpsToGoogle only when MarsUtilNew.outOfChina returns false;
            // otherwise the raw latitude and longitude are used.
            if (!MarsUtilNew.outOfChina(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude())) {
                latLng = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude()));//转换好的谷歌坐标
            } else {
                latLng = new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude());
            }
            String carname = "";
            if (alarmCommonInfoData.getFAssetID() == null) carname = alarmCommonInfoData.getFVehicleName();
            else
                carname = alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]";
            // Sets the info window adapter before the marker is added, so the window opened below
            // already uses MapInfoWindow with the same name format as the Baidu panel.
            googleMap.setInfoWindowAdapter(new MapInfoWindow(ParkReportMapActivity.this, carname,
                    R.drawable.alarm_icon17, R.string.parking, alarmCommonInfoData.getFStartTime(),
                    alarmCommonInfoData.getStartLocationNoEmpty()));
            BitmapDescriptor bitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alarm_type_19));

            // showInfoWindow on the new marker opens its info window at once, without waiting for
            // a tap.
            googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(latLng)
                    .icon(bitmapDescriptor)
                    .title("1")
                    .snippet("")).showInfoWindow();
            // Moves the camera to the marker at zoom 15 without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        });
    }

    // 将gps转换为Google地图的坐标
    private com.google.android.gms.maps.model.LatLng gpsToGoogle(com.google.android.gms.maps.model.LatLng sourceLatLng) {
        // LatlngToMars takes longitude before latitude; the returned Point is read back into a
        // Google LatLng in latitude, longitude order.
        Point point = MarsUtilNew.LatlngToMars("google", sourceLatLng.longitude, sourceLatLng.latitude);
        return new com.google.android.gms.maps.model.LatLng(point.getLat(), point.getLng());
    }

    @Override
    protected void onPause() {
        // The MapView is paused before super.onPause and resumed after super.onResume, following
        // the activity's own lifecycle order.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Releases the MapView after destroying it; the later lifecycle callbacks shown do not
        // touch the field.
        mapView = null;
        super.onDestroy();
    }
}
