/*
 * Shows where one lock or unlock report happened on a map, reading a LockReportInfoBean from the
 * "alarmCommonInfoData" intent extra in onCreate. When LocalFile.getLanguage() is "en" the Google
 * map fragment is shown and the Baidu MapView hidden; otherwise the reverse, and only the visible
 * map is set up. Both paths convert the report's GPS coordinates for the chosen map and place one
 * marker whose icon depends on FType. Both also show a card with the vehicle name, lock state,
 * time and address. The Baidu MapView receives the resume, pause and destroy calls in either mode.
 */
package com.zaltetix.jointCloud.car.activity;

import android.graphics.Bitmap;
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
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportInfoBean;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.view.MapInfoWindow;

public class LockDetailMapActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.bmapView)
    MapView mapView;

    private BaiduMap mBaiduMap;

    /**
     * Baidu-system position of the report, set only by initMap. The Google path uses its own local
     * variable of the same name and a different type.
     */
    LatLng latLng_start;

    LockReportInfoBean alarmCommonInfoData;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_info_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        // The extra is cast directly, so the activity needs a LockReportInfoBean under this key.
        // FType 0 gives the lock title and any other value gives the unlock title.
        alarmCommonInfoData = (LockReportInfoBean) getIntent().getExtras().get("alarmCommonInfoData");
        if (alarmCommonInfoData.getFType() == 0) {
            titlebar.titleText.setText(R.string.lock);
        } else {
            titlebar.titleText.setText(R.string.unlock);

        }
        View viewGoogle = findViewById(R.id.mapView_google);
        if (LocalFile.getLanguage().equals("en")) {
            viewGoogle.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            initGoogleMap();
        } else {
            viewGoogle.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            initMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded even when the Google map is showing, because the hidden MapView is still bound
        // from the layout.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause and destroyed before super.onDestroy, so it stops
        // before the activity does.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false); //缩放控制
        // The report's latitude and longitude are treated as GPS and converted to Baidu's system
        // before the camera (zoom 17) and the marker use them.
        latLng_start = changePoint(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude());
        MapStatusUpdate mapStatusUpdate_start = MapStatusUpdateFactory.newLatLngZoom(latLng_start, 17);
        mBaiduMap.animateMapStatus(mapStatusUpdate_start);
        OverlayOptions option_start = new MarkerOptions()
                .position(latLng_start)
                .icon(BitmapDescriptorFactory
                        .fromResource(getImageId()));
        mBaiduMap.addOverlay(option_start);
        // The card is a plain view pinned to the marker's map position. A yOffset of -100 moves it
        // up from that point.
        View myLoc = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);
        ImageView img_two = myLoc.findViewById(R.id.img_two);
        myLoc.setMinimumHeight(400);
        TextView tv_tow = myLoc.findViewById(R.id.tv_one);
        // The asset ID is added in brackets only when present; for example, name "Truck 5" with
        // asset "A12" shows "Truck 5[A12]".
        if (alarmCommonInfoData.getFAssetID() == null) {
            tv_tow.setText(alarmCommonInfoData.getFVehicleName());
        } else {
            tv_tow.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }
        TextView tv_three = myLoc.findViewById(R.id.tv_two);
        showView(img_two, alarmCommonInfoData.getFType());
        if (alarmCommonInfoData.getFType() == 1) {
            tv_three.setText(R.string.unlock);
        } else {
            tv_three.setText(R.string.lock);
        }
        TextView tv_four = myLoc.findViewById(R.id.tv_three);
        tv_four.setText(TimeUtil.changeTime(alarmCommonInfoData.getFDateTime()));
        TextView tv_five = myLoc.findViewById(R.id.tv_four);
        tv_five.setText(alarmCommonInfoData.getLocationNoEmpty());

        MapViewLayoutParams params = new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(latLng_start)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .yOffset(-100)
                .build();
        mapView.addView(myLoc, params);
        // Tapping the marker shows the card again after a tap on empty map has hidden it.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            myLoc.setVisibility(View.VISIBLE);
            return false;
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                myLoc.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    /**
     * Baidu's CoordinateConverter with GPS as the source type returns the point in Baidu's own
     * coordinate system, so the marker lines up with Baidu's tiles.
     */
    private LatLng changePoint(double lat, double lng) {
        CoordinateConverter converter = new CoordinateConverter(); //实例化对象converter
        converter.from(CoordinateConverter.CoordType.GPS); //设置坐标类型  type GPS表示原坐标为GPS坐标。
        LatLng sourceLatLng = new LatLng(lat, lng); //声明LantLng类型变量sourceLatlng，此处传入一个经纬度
        converter.coord(sourceLatLng); //设置需要转换的经纬度
        LatLng resultLatLng = converter.convert(); //使用converter.convert()转换，将结果返回给LatLang类型变量resultLatLng
        return resultLatLng;
    }

    /**
     * Picks the marker icon for the report type. Types 0 and 1 map to two drawables, and any other
     * type returns 0.
     */
    private int getImageId() {
        int imageId = 0;
        switch (alarmCommonInfoData.getFType()) {
            case 0:
                imageId = R.drawable.event_type_4;
                break;
            case 1:
                imageId = R.drawable.event_type_3;
                break;
        }
        return imageId;
    }

    /**
     * 初始化谷歌地图
     */
    private void initGoogleMap() {
        // Get the SupportMapFragment and request notification when the map is ready to be used.
        SupportMapFragment mapFrament = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView_google);

        mapFrament.getMapAsync(googleMap -> {
            com.google.android.gms.maps.model.LatLng latLng_start;
            // Inside China the GPS point is shifted through gpsToGoogle before plotting. Outside
            // China the raw point is used unchanged.
            if (!MarsUtilNew.outOfChina(alarmCommonInfoData.getFLatitude(), alarmCommonInfoData.getFLongitude())) {
                latLng_start = gpsToGoogle(
                        new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFLatitude(),
                                alarmCommonInfoData.getFLongitude()));
            } else {
                latLng_start =
                        new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFLatitude(),
                                alarmCommonInfoData.getFLongitude());
            }
            String name;
            if (alarmCommonInfoData.getFAssetID() == null) {
                name = alarmCommonInfoData.getFVehicleName();
            } else {
                name = alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]";
            }
            int imageId;
            int textId;
            // Type 1 gets the unlock icon and text; every other type gets the lock ones, as on the
            // Baidu card.
            if (alarmCommonInfoData.getFType() == 1) {
                imageId = R.drawable.event_icon2;
                textId = R.string.unlock;
            } else {
                imageId = R.drawable.event_icon1;
                textId = R.string.lock;

            }
            MapInfoWindow mapInfoWindow = new MapInfoWindow(this, name,
                    imageId,
                    textId,
                    alarmCommonInfoData.getFDateTime(),
                    alarmCommonInfoData.getLocationNoEmpty());
            googleMap.setInfoWindowAdapter(mapInfoWindow);

            // The marker bitmap is decoded from the same drawable that the Baidu path uses for its
            // marker.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    getImageId());
            BitmapDescriptor blueDot = com.google.android.gms.maps.model.BitmapDescriptorFactory
                    .fromBitmap(bitmap);

            Marker mark = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(latLng_start)
                    .icon(blueDot)
                    .title("1")
                    .snippet(""));
            // The info window opens right away without waiting for a tap, and the camera jumps to
            // zoom 15 without animating.
            mark.showInfoWindow();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng_start, 15);
            googleMap.moveCamera(cameraUpdate);
        });

    }

    /**
     * Sets the card's state icon for types 0 and 1. Any other type leaves the layout's own image
     * in place.
     */
    private void showView(ImageView img_two, int type) {
        switch (type) {
            case 0:
                img_two.setImageResource(R.drawable.event_icon1);
                break;
            case 1:
                img_two.setImageResource(R.drawable.event_icon2);
                break;
        }
    }

    /**
     * 转换GPS到google 坐标系
     */
    private com.google.android.gms.maps.model.LatLng gpsToGoogle(
            com.google.android.gms.maps.model.LatLng sourceLatLng) {
        // MarsUtilNew takes longitude before latitude, so the arguments are given in that order
        // and swapped back when the result LatLng is built.
        Point point = MarsUtilNew.LatlngToMars("google", sourceLatLng.longitude, sourceLatLng.latitude);
        return new com.google.android.gms.maps.model.LatLng(point.getLat(), point.getLng());
    }
}
