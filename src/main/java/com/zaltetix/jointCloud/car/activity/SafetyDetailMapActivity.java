/*
 * Shows one driving-safety alarm on a map, using the Baidu map when the app language is "ch" and a
 * Google map otherwise. onCreate reads the alarm from the intent extras, picks the visible map
 * view and hands off to initMap or initGoogleMap. Each path places a start marker with an info
 * view, and also an end marker when the alarm has a non-zero duration. The start marker's icon
 * comes from getImageId and the info-view status icon from getStatusId. The Baidu lifecycle
 * overrides act only when the Baidu map was created.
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
import cn.lilingke.commonlibrary.utils.GsonUtils;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.GeoHasher;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyDetailData;
import com.zaltetix.jointCloud.entities.MapViewInfo;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.view.MapInfoMulWindow;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SafetyDetailMapActivity extends BaseCommonActivity {
    int mCount = 0;
    private Disposable mDisposable;
    private String mStartTime = "";
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.bmapView)
    MapView mapView;
    /**
     * Set only by initMap, so a non-null value means the Baidu map is the one in use; the
     * lifecycle methods test it before forwarding calls to mapView.
     */
    private BaiduMap mBaiduMap;
    private OverlayOptions mStartOverlay;
    /**
     * Hold Baidu-system coordinates produced by changePoint; the Google path uses its own local
     * variables of the same names instead.
     */
    LatLng latLng_start, latLng_end;
    /**
     * The alarm being shown; every map-building method reads from it, so it must be set before
     * initMap or initGoogleMap runs.
     */
    SafetyDetailData alarmCommonInfoData;
    private OverlayOptions mOverlayOptions;
    private OverlayOptions mEndOverlay;
    private List<LatLng> points;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_info_map;
    }

    /**
     * The title first gets the generic string resource and is then replaced by the alarm name in
     * the chosen language.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.alarm_detail);

        getIntent().getExtras();
        // The intent must carry a SafetyDetailData under "alarmCommonInfoData"; if the extras or
        // that entry are missing, the calls that follow throw a NullPointerException.
        alarmCommonInfoData = (SafetyDetailData) getIntent().getExtras().get("alarmCommonInfoData");
        View mapFrgment = findViewById(R.id.mapView_google);

        // The language decides both the title text and which map widget is shown and initialised;
        // the other widget is hidden, never initialised, and never receives lifecycle calls.
        if (!LocalFile.getLanguage().equals("ch")) {
            //国际化设置多语言
            titlebar.titleText.setText(alarmCommonInfoData.getFEnName());
            mapFrgment.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            initGoogleMap();
        } else {
            titlebar.titleText.setText(alarmCommonInfoData.getFCnName());
            mapFrgment.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            initMap();
        }

    }



    /**
     * Forwards resume to the Baidu MapView only in Baidu mode; the Google map lives in a fragment,
     * which follows the activity's lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBaiduMap != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause runs.
        if (mBaiduMap != null) mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location tracking is switched off before the MapView is destroyed; the reverse order
        // would call into a map that has already been torn down.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Builds the Baidu view. The start point is converted from GPS, the camera is animated to it
     * at zoom 19, a marker is added, and an inflated info view is pinned above it. If FKeepSeconds
     * is 0, only the start is shown. Otherwise a second marker and info view are added at the
     * converted end point. markerClickEvent then links the markers to their views.
     */
    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        latLng_start = changePoint(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude());
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng_start, 19);//对地图进行zoom级别缩放
        mBaiduMap.animateMapStatus(msu);
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(latLng_start)
                .icon(BitmapDescriptorFactory
                        .fromResource(getImageId()));
        mBaiduMap.addOverlay(overlayOptions);
        // The info view is inflated with no parent because the MapView adds it itself, with map
        // layout params.
        View itemView1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);
        itemView1.setMinimumHeight(400);
        AppDaoManager.getInstance().queryCarDetailBeanByFGuid(alarmCommonInfoData.getFGUID());

        TextView textView = itemView1.findViewById(R.id.tv_one);
        // With an asset ID the first line reads like "Truck 7[A123]"; without one it shows the
        // vehicle name alone.
        if (alarmCommonInfoData.getFAssetID() == null) {
            textView.setText(alarmCommonInfoData.getFVehicleName());
        } else {
            textView.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }
        TextView tv_two = (TextView) itemView1.findViewById(R.id.tv_two);
        if (!LocalFile.getLanguage().equals("ch")) {
            tv_two.setText(alarmCommonInfoData.getFEnName());
        } else {
            tv_two.setText(alarmCommonInfoData.getFCnName());
        }
        ImageView img_two = (ImageView) itemView1.findViewById(R.id.img_two);
        // The status icon is looked up by the Chinese alarm name, whatever the display language.
        showView(img_two, alarmCommonInfoData.getFCnName());
        TextView textView3 = itemView1.findViewById(R.id.tv_three);
        textView3.setText(TimeUtil.changeTime(alarmCommonInfoData.getFStartTime()));
        TextView textView4 = itemView1.findViewById(R.id.tv_four);
        textView4.setText(alarmCommonInfoData.getStartLocationNoEmpty());

        MapViewLayoutParams.Builder builder1 = new MapViewLayoutParams.Builder();
        // In mapMode the view is anchored to a geographic point, so it moves with the map on pan
        // and zoom. The negative yOffset lifts it above the marker icon.
        builder1.layoutMode(MapViewLayoutParams.ELayoutMode.mapMode);
        builder1.position(latLng_start);
        builder1.width(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder1.height(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder1.yOffset(-100);
        MapViewLayoutParams layoutParam1 = builder1.build();
        mapView.addView(itemView1, layoutParam1);
        // A duration of 0 means the alarm has no separate end point, so only the start view gets
        // click handling.
        if (alarmCommonInfoData.getFKeepSeconds() == 0) {

            markerClickEvent(latLng_start, itemView1, null);
        } else {
            latLng_end = changePoint(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude());

            OverlayOptions overlayOptions1 = new MarkerOptions()
                    .position(latLng_end)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_l_end));
            mBaiduMap.addOverlay(overlayOptions1);
            View itemView2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);
            itemView2.setMinimumHeight(400);
            TextView textView2 = itemView2.findViewById(R.id.tv_one);

            if (alarmCommonInfoData.getFAssetID() == null) {
                textView2.setText(alarmCommonInfoData.getFSubAssetID());
            } else {
                textView2.setText(alarmCommonInfoData.getFSubAssetID() + "[" + alarmCommonInfoData.getFAssetID() + "]");
            }


            TextView tv_two2 = (TextView) itemView2.findViewById(R.id.tv_two);
            tv_two2.setText(alarmCommonInfoData.getFCnName());

            TextView textViewa3 = itemView2.findViewById(R.id.tv_three);
            textViewa3.setText(TimeUtil.changeTime(alarmCommonInfoData.getFEndTime()));
            TextView textView4a = itemView2.findViewById(R.id.tv_four);
            textView4a.setText(alarmCommonInfoData.getEndLocationNoEmpty());

            MapViewLayoutParams.Builder builder2 = new MapViewLayoutParams.Builder();
            builder2.layoutMode(MapViewLayoutParams.ELayoutMode.mapMode);
            builder2.position(latLng_end);
            builder2.width(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder2.height(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder2.yOffset(-37);
            MapViewLayoutParams layoutParam2 = builder2.build();
            mapView.addView(itemView2, layoutParam2);
            // The start point is passed as the reference position; markerClickEvent treats a tap
            // on any other marker as a tap on the end marker.
            markerClickEvent(latLng_start, itemView1, itemView2);
        }

    }

    /**
     * A marker tap shows the view whose marker was tapped. It compares the tapped position with
     * latLng1 by exact double equality, and any non-matching marker shows itemView2 when that view
     * exists. A tap on the bare map hides both views. POI taps do nothing. Null views are skipped,
     * so the single-point case passes null for itemView2.
     */
    private void markerClickEvent(LatLng latLng1, View itemView1, View itemView2) {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                if (marker.getPosition().latitude == latLng1.latitude && marker.getPosition().longitude == latLng1.longitude) {
                    if (itemView1 != null) {
                        itemView1.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemView2 != null) {

                        itemView2.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (itemView1 != null) {
                    itemView1.setVisibility(View.GONE);
                }
                if (itemView2 != null) {
                    itemView2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

    }


    /**
     * Turns the distance between two points into a zoom level. GeoHasher.GetDistance is multiplied
     * by 1000, and the first levels entry above that product sets the result to 24 - i. For
     * example, a distance of 0.03 gives 30; entries 10 and 20 fail and 50 matches at i = 2, which
     * returns 22. If no entry is larger, the result is 14.
     */
    private int getLevel(double latitude_start, double longitude_start, double latitude_end, double longitude_end) {
        double distance = GeoHasher.GetDistance(latitude_start, longitude_start, latitude_end, longitude_end);
        LogPlus.e("distance == " + distance);
        int[] levels = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 1000, 2000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        // The bound of 18 equals the length of levels, so every entry is checked once.
        for (int i = 0; i < 18; i++) {
            if (levels[i] - 1000.0 * distance > 0.0) {
                return 18 - i + 6;
            }
        }
        return 14;
    }

    /**
     * gps转百度坐标系
     */
    private LatLng changePoint(double latitude, double longitude) {
        // A new converter is made for each call with GPS as its source type. Its result is in the
        // Baidu map's coordinate system, so markers and views placed at it line up with the Baidu
        // tiles.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        converter.coord(new LatLng(latitude, longitude));
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    /**
     * Requests the Google map asynchronously, so all marker work happens in onMapReady once the
     * map exists. The fragment with id mapView_google must be a SupportMapFragment in the layout,
     * or the cast or the null result fails.
     */
    private void initGoogleMap() {
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView_google);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                com.google.android.gms.maps.model.LatLng latLng_start;
                // Points that MarsUtilNew reports as outside China are used as-is. Points inside
                // China are shifted by gpsToGoogle to match the offset coordinates Google uses
                // there.
                if (MarsUtilNew.outOfChina(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude())) {
                    latLng_start = new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude());
                } else {
                    latLng_start = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude()));
                }
                String vehicleName = alarmCommonInfoData.getFVehicleName();
                if (alarmCommonInfoData.getFAssetID() != null) {
                    vehicleName = alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]";
                }
                setInfoWindow(googleMap, latLng_start, vehicleName, getStatusId(alarmCommonInfoData.getFCnName()), alarmCommonInfoData.getFEnName(), alarmCommonInfoData.getFStartTime(), alarmCommonInfoData.getStartLocationNoEmpty(), getImageId());
                // This mirrors the Baidu path: with no duration, only the start marker is drawn.
                if (alarmCommonInfoData.getFKeepSeconds() == 0) {
                    return;
                }
                com.google.android.gms.maps.model.LatLng latLng_end;
                if (MarsUtilNew.outOfChina(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude())) {
                    latLng_end = new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude());
                } else {
                    latLng_end = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude()));
                }
                // The end marker reuses the start marker's icon and status and differs only in
                // position, time and location. Because this call runs last, the camera ends up on
                // the end point.
                setInfoWindow(googleMap, latLng_end, vehicleName, getStatusId(alarmCommonInfoData.getFCnName()), alarmCommonInfoData.getFEnName(), alarmCommonInfoData.getFEndTime(), alarmCommonInfoData.getEndLocationNoEmpty(), getImageId());
            }


        });
    }

    /**
     * Adds one Google marker whose title carries a MapViewInfo serialised to JSON, with an empty
     * snippet. The adapter is set again on each call, replacing the previous one. Google Maps
     * shows only one info window at a time, so calling this twice leaves just the last marker's
     * window open.
     */
    private void setInfoWindow(GoogleMap googleMap, com.google.android.gms.maps.model.LatLng latLng, String vehicleName, int status, String fName, String time, String fLocation, int imageId) {

        MapViewInfo mapInfo = new MapViewInfo(vehicleName, status,
                fName, time,
                fLocation);
        googleMap.setInfoWindowAdapter(new MapInfoMulWindow(this));
        // The drawable is decoded to a Bitmap because the Google descriptor is built from a bitmap
        // here rather than a resource ID.
        Bitmap bitmap = BitmapFactory.decodeResource(
                this.getResources(),
                imageId);

        // Using custom icon for Marker in InfoWindow.
        BitmapDescriptor carIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
        googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                .position(latLng)
                .icon(carIcon)
                .title(GsonUtils.toJson(mapInfo))
                .snippet("")).showInfoWindow();
        // moveCamera jumps straight to zoom 15 without animation, unlike the animated zoom 19 on
        // the Baidu path.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
    }

    /**
     * 将普通经纬度转换成谷歌的经纬度
     */
    private com.google.android.gms.maps.model.LatLng gpsToGoogle(com.google.android.gms.maps.model.LatLng P) {

        // MarsUtilNew takes longitude before latitude, and the result is read back through getLat
        // and getLng into the usual latitude, longitude order.
        Point mLatlng = MarsUtilNew.LatlngToMars("google", P.longitude, P.latitude);

        return new com.google.android.gms.maps.model.LatLng(mLatlng.getLat(), mLatlng.getLng());

    }

    /**
     * Sets the small status icon in a Baidu info view from the alarm's Chinese name.
     */
    private void showView(ImageView view, String name) {
        view.setImageResource(getStatusId(name));
    }

    /**
     * Maps a Chinese alarm name to a status drawable and returns 0 when no case matches. The name
     * must not be null, because a switch on a null String throws a NullPointerException.
     */
    private int getStatusId(String name) {
        int img_ac = 0;
        switch (name) {
            case "前向碰撞":
                img_ac = R.drawable.alarm_icon78;
                break;
            case "车距过近":
                img_ac = R.drawable.alarm_icon80;
                break;
            case "车道偏离":
                img_ac = R.drawable.alarm_icon79;
                break;
            case "行人碰撞":
                img_ac = R.drawable.alarm_icon81;
                break;
            case "频繁变道":
                img_ac = R.drawable.alarm_icon82;
                break;
            case "道路标识超限":
                img_ac = R.drawable.alarm_icon83;
                break;
            case "障碍物报警":
                img_ac = R.drawable.alarm_icon84;
                break;
            case "道路标志识别":
                img_ac = R.drawable.alarm_icon85;
                break;
            case "主动抓拍":
                img_ac = R.drawable.alarm_icon86;
                break;
            case "疲劳驾驶":
                img_ac = R.drawable.alarm_icon87;
                break;
            case "接打电话":
                img_ac = R.drawable.alarm_icon88;
                break;
            case "抽烟报警":
                img_ac = R.drawable.alarm_icon89;
                break;
            case "分神驾驶":
                img_ac = R.drawable.alarm_icon90;
                break;
            case "驾驶员异常":
                img_ac = R.drawable.alarm_icon91;
                break;
            case "自动抓拍事件":
                img_ac = R.drawable.alarm_icon92;
                break;
            case "驾驶员变更":
                img_ac = R.drawable.alarm_icon93;
                break;
            case "胎压报警":
                img_ac = R.drawable.alarm_icon94;
                break;
            case "后方接近":
                img_ac = R.drawable.alarm_icon95;
                break;
            case "左侧后方接近":
                img_ac = R.drawable.alarm_icon96;
                break;
            case "右侧后方接近":
                img_ac = R.drawable.alarm_icon97;
                break;
        }
        return img_ac;
    }


    /**
     * Picks the marker drawable for the current alarm's Chinese name. Any unmatched name falls
     * back to alarm_type_127, the same drawable as the last case. alarmCommonInfoData and its name
     * must be non-null for the same switch reason as in getStatusId.
     */
    private int getImageId() {
        switch (alarmCommonInfoData.getFCnName()) {
            case "前向碰撞":
                return R.drawable.alarm_type_64;
            case "车道偏离":
                return R.drawable.alarm_type_65;
            case "车距过近":
                return R.drawable.alarm_type_66;
            case "行人碰撞":
                return R.drawable.alarm_type_67;
            case "频繁变道":
                return R.drawable.alarm_type_68;
            case "道路标识超限":
                return R.drawable.alarm_type_69;
            case "障碍物报警":
                return R.drawable.alarm_type_71;
            case "道路标志识别":
                return R.drawable.alarm_type_70;
            case "主动抓拍":
                return R.drawable.alarm_type_72;
            case "疲劳驾驶":
                return R.drawable.alarm_type_92;
            case "接打电话":
                return R.drawable.alarm_type_93;
            case "抽烟报警":
                return R.drawable.alarm_type_94;
            case "分神驾驶":
                return R.drawable.alarm_type_95;
            case "驾驶员异常":
                return R.drawable.alarm_type_96;
            case "自动抓拍":
                return R.drawable.alarm_type_97;
            case "驾驶员变更":
                return R.drawable.alarm_type_98;
            case "胎压报警":
                return R.drawable.alarm_type_110;
            case "后方接近":
                return R.drawable.alarm_type_125;
            case "左侧后方接近":
                return R.drawable.alarm_type_126;
            case "右侧后方接近":
                return R.drawable.alarm_type_127;
        }
        return R.drawable.alarm_type_127;
    }

}
