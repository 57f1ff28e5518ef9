/*
 * Shows one event on a map: a marker and info panel at the start position and, when the event
 * lasted, a second one at the end. onCreate loads alarmCommonInfoData from the intent first,
 * because every later step reads it. It then picks a map by language: "en" shows the Google map,
 * which places markers asynchronously. Any other language shows the Baidu map, which adds overlay
 * info views that toggle on marker and map clicks, and requests the track so drawTrajectory can
 * draw it as a dashed line. Positions are converted before display: through changePoint on the
 * Baidu side, and through gpsToGoogle for Google points inside China.
 */
package com.zaltetix.jointCloud.car.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.GsonUtils;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.base.utils.GeoHasher;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.CarRouteBean;
import com.zaltetix.jointCloud.car.model.event_report.EventDetailData;
import com.zaltetix.jointCloud.entities.MapViewInfo;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.view.MapInfoMulWindow;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 告警详情
 */
public class EventDetailMapActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.bmapView)
    MapView mapView;
    /**
     * Assigned only in initMap, so markerClickEvent and drawTrajectory can only be reached on the
     * Baidu branch.
     */
    private BaiduMap mBaiduMap;
    EventDetailData alarmCommonInfoData;
    /**
     * Counts the track points accepted in drawTrajectory, so that only the first one sets
     * mStartTime; it is reset at the start of each draw.
     */
    int mCount = 0;
    private OverlayOptions mStartOverlay;
    private OverlayOptions mEndOverlay;
    /**
     * The converted track that drawTrajectory's subscriber assigns, in the order the server
     * returned it.
     */
    private List<LatLng> points;
    private OverlayOptions mOverlayOptions;
    private String mStartTime = "";
    private Disposable mDisposable;
    /**
     * Start and end positions already converted to Baidu coordinates; latLng_end stays null when
     * the event has no duration.
     */
    LatLng latLng_start;
    LatLng latLng_end;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_info_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        // The extra must be present and of type EventDetailData, or this line throws before any
        // map is set up.
        alarmCommonInfoData = (EventDetailData) getIntent().getExtras().get("alarmCommonInfoData");
        if (LocalFile.getLanguage().equals("en"))
            titlebar.titleText.setText(alarmCommonInfoData.FEnName);
        else titlebar.titleText.setText(alarmCommonInfoData.FCnName);

        View mapViewGoogle = findViewById(R.id.mapView_google);


        // The same language check runs for the title and the info text, so the map choice and the
        // label language always agree.
        if (LocalFile.getLanguage().equals("en")) {
            mapViewGoogle.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            initGoogleMap();
        } else {
            mapViewGoogle.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            initMap();
            queryMonitorTrackData();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView is bound in both modes, so its lifecycle calls are forwarded even
        // while it is hidden.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 获取历史轨迹数据 用于画轨迹
     */
    private void queryMonitorTrackData() {

        // An event with zero duration has no time span to query, so no track is drawn; initMap and
        // initGoogleMap use the same test to skip the end marker.
        if (alarmCommonInfoData.getFKeepSeconds() == 0)
            return;
        CarApi.get()
                .QueryMonitorTrackPlay(alarmCommonInfoData.getFVehicleGUID(), alarmCommonInfoData.getFSubAssetID() + ""
                        , alarmCommonInfoData.getFStartTime(),
                        alarmCommonInfoData.getFEndTime(), new Bean01Callback<CarRouteBean>() {
                    @Override
                    public void onSuccess(CarRouteBean carRouteBean1) {
                        // The rows in FObject.Table are passed on unchanged; filtering and
                        // conversion happen in drawTrajectory.
                        List<CarListData> carRouteBean = carRouteBean1.FObject.Table;
                        drawTrajectory(carRouteBean);

                    }

                    @Override
                    public void onFailure(String s, Throwable e) {

                    }
                });
    }


    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        //不显示缩放控件
        mapView.showZoomControls(false);

        //开始点
        latLng_start = changePoint(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude());
        // Centers on the start at zoom 17; drawTrajectory may later animate again to fit the whole
        // track.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng_start, 17);
        mBaiduMap.animateMapStatus(u);

        // 开始点设置
        OverlayOptions startOverlay = new MarkerOptions().position(latLng_start)
                .icon(BitmapDescriptorFactory.fromResource(getImageId()));
        mBaiduMap.addOverlay(startOverlay);


        // Inflated without a parent, because the MapView places it through MapViewLayoutParams;
        // the 400px minimum height keeps short texts from collapsing the panel.
        View infoView1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);
        infoView1.setMinimumHeight(400);
        TextView tv_one = (TextView) infoView1.findViewById(R.id.tv_one);
        // The asset ID is appended in brackets only when present, so a vehicle "Truck" with asset
        // "A12" reads "Truck[A12]".
        if (alarmCommonInfoData.getFAssetID() == null) {
            tv_one.setText(alarmCommonInfoData.getFVehicleName());
        } else {
            tv_one.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }
        TextView tv_two = (TextView) infoView1.findViewById(R.id.tv_two);
        if (LocalFile.getLanguage().equals("en"))
            tv_two.setText(alarmCommonInfoData.getFEnName());
        else tv_two.setText(alarmCommonInfoData.getFCnName());
        ImageView img_two = (ImageView) infoView1.findViewById(R.id.img_two);
        showView(img_two, alarmCommonInfoData.getFDataType());
        TextView tv_three = (TextView) infoView1.findViewById(R.id.tv_three);
        tv_three.setText(TimeUtil.changeTime(alarmCommonInfoData.getFStartTime()));
        TextView tv_four = (TextView) infoView1.findViewById(R.id.tv_four);
        tv_four.setText(alarmCommonInfoData.getStartLocationNoEmpty());


        // mapMode anchors the panel to a geographic position so it moves with the map; the
        // negative yOffset lifts it above the marker (100 here, 37 for the end panel).
        MapViewLayoutParams infoViewParam1 = new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(latLng_start)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .yOffset(-100).build();
        mapView.addView(infoView1, infoViewParam1);


        // Stays null for zero-duration events; markerClickEvent checks for null before touching
        // it.
        View infoView2 = null;
        if (alarmCommonInfoData.getFKeepSeconds() == 0) {
            markerClickEvent(latLng_start, infoView1, infoView2);
            return;
        }
        //结束点
        latLng_end = changePoint(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude());

        OverlayOptions endOverlay = new MarkerOptions().position(latLng_end).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_end));
        mBaiduMap.addOverlay(endOverlay);


        infoView2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);
        infoView2.setMinimumHeight(400);
        TextView tv_one2 = (TextView) infoView2.findViewById(R.id.tv_one);
        if (alarmCommonInfoData.getFAssetID() == null) {
            // The end panel titles itself with the sub-asset ID and always uses the Chinese event
            // name, unlike the start panel.
            tv_one2.setText(alarmCommonInfoData.getFSubAssetID());
        } else {
            tv_one2.setText(alarmCommonInfoData.getFSubAssetID() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }
        TextView tv_two2 = (TextView) infoView2.findViewById(R.id.tv_two);
        tv_two2.setText(alarmCommonInfoData.getFCnName());
        TextView tv_three2 = (TextView) infoView2.findViewById(R.id.tv_three);
        tv_three2.setText(TimeUtil.changeTime(alarmCommonInfoData.getFEndTime()));
        TextView tv_four2 = (TextView) infoView2.findViewById(R.id.tv_four);
        tv_four2.setText(alarmCommonInfoData.getEndLocationNoEmpty());


        MapViewLayoutParams infoViewParam2 = new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(latLng_end)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .yOffset(-37).build();
        mapView.addView(infoView2, infoViewParam2);



        markerClickEvent(latLng_start, infoView1, infoView2);

    }

    /**
     * The marker listener shows the start panel when the clicked marker sits exactly at
     * latLng_start, and the end panel for any other marker. A map click hides both panels. Exact
     * double comparison matches because the start marker was placed at those same values.
     * Returning false leaves the click to the map's default handling.
     */
    private void markerClickEvent(LatLng latLng_start, View infoView1, View infoView2) {
        mBaiduMap.setOnMarkerClickListener(marker -> {
            if (marker.getPosition().latitude == latLng_start.latitude && marker.getPosition().longitude == latLng_start.longitude) {
                //open your self infow window
                if (infoView1 != null)
                    infoView1.setVisibility(View.VISIBLE);
            } else {
                if (infoView2 != null)
                    infoView2.setVisibility(View.VISIBLE);
            }
            return false;
        });
        View i1 = infoView1;
        View i2 = infoView2;
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (i1 != null)
                    i1.setVisibility(View.GONE);
                if (i2 != null)
                    i2.setVisibility(View.GONE);

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });


    }


    /**
     * Converts the raw track on an io thread and draws it on the main thread. Rows whose latitude
     * and longitude are both 0 are dropped. Each kept row is converted with changePoint, and its
     * coordinates are collected into latArray and lngArray for the zoom calculation. toList waits
     * for every point, so the subscriber sees the finished arrays.
     */
    private void drawTrajectory(List<CarListData> bikeOffHistoryList) {
        //点集合
        LogPlus.e("开始解析 == " + bikeOffHistoryList.size());
        mCount = 0;
        List<Double> latArray = new ArrayList();
        List<Double> lngArray = new ArrayList();

        Flowable.fromIterable(bikeOffHistoryList)
                .filter(bikeOffHistory -> (bikeOffHistory.Lon != 0.0 || bikeOffHistory.Lat != 0.0))
                .concatMap((data) -> {
                    // mStartTime takes the GT value of the first row that passes the filter, not
                    // the first row returned.
                    if (mCount == 0) {
                        mStartTime = data.GT;
                    }
                    mCount++;
                    LatLng latLng = changePoint(data.Lat, data.Lon);

                    latArray.add(latLng.latitude);
                    lngArray.add(latLng.longitude);
                    LogPlus.e("latLng == " + latLng.latitude + ", " + latLng.longitude);
                    LatLng finalLatLng = latLng;
                    return Flowable.just(finalLatLng);
                }).toList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(latLngList -> {
                    LogPlus.e("结束解析==" + latLngList.size());
                    points = latLngList;
                    LogPlus.e("结束解析==" + points.toString());
                    //创建OverlayOptions属性
                    //画线
                    if (points.size() >= 2) {
                        List<BitmapDescriptor> bitmapDescriptorList = new ArrayList<>();
                        bitmapDescriptorList.add(BitmapDescriptorFactory.fromAsset("icc_line.png"));


                        List<Integer> textureIndexList = new ArrayList<>();
                        textureIndexList.add(0);
                        mOverlayOptions = new PolylineOptions().width(15).points(points).dottedLine(true).customTextureList(bitmapDescriptorList).textureIndex(textureIndexList);
                        mBaiduMap.addOverlay(mOverlayOptions);

                        // The bounding box of all kept points sets the zoom, but the camera
                        // centers on the first point, so the track is not necessarily centered.
                        int zoom = getLevel(Collections.max(latArray), Collections.max(lngArray), Collections.min(latArray), Collections.min(lngArray));
                        LogPlus.e("zoom == " + zoom);
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(points.get(0), zoom);


                        dismissWaitingDialog();
                        mBaiduMap.animateMapStatus(mapStatusUpdate);
                    } else if ((points != null && points.size() > 0)) {
                        dismissWaitingDialog();
                    } else {
                        dismissWaitingDialog();
                        showToast("暂无轨迹信息");
                    }

                });


    }




    /**
     * Maps a span to a zoom level: 24 - i for the first threshold that is larger than dis * 1000.
     * For example, dis 0.3 gives 300, the first larger threshold is 500 (i = 5), so the zoom is
     * 19. dis 0 gives 24. A span at or beyond the last threshold gets 6, one step past the last
     * index. Results run from 6 to 24.
     */
    private int getLevel(double maxLat, double maxLon, double minLat, double minLon) {
        double dis = GeoHasher.GetDistance(maxLat, maxLon, minLat, minLon);
        LogPlus.e("distance == " + dis);
        int[] levels = new int[]{10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        for (int i = 0; i < 18; i++) {
            if ((levels[i] - dis * 1000) > 0)
                return 18 - i + 6;
        }
        return 18 - levels.length + 6;
    }




    /**
     * Converts a raw GPS position into Baidu map coordinates; every position shown on the Baidu
     * map passes through here, so raw and converted values must not be mixed.
     */
    private LatLng changePoint(double pLatitude, double pLontitude) {
        LatLng dest = new CoordinateConverter()
                .from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(pLatitude, pLontitude))
                .convert();
        return dest;
    }

    /**
     * getMapAsync delivers the map later, so markers are added only inside the callback. The start
     * is placed first with zoom 15. For events with a duration, the end marker is added and the
     * camera moves to it, leaving the end in view. Points that outOfChina reports as outside are
     * used raw, the others are shifted through gpsToGoogle.
     */
    private void initGoogleMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView_google);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

                com.google.android.gms.maps.model.LatLng latLog;
                if (MarsUtilNew.outOfChina(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude()))
                    latLog = new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude());
                else {
                    latLog = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude()));
                }


                String FVehicleName = alarmCommonInfoData.getFVehicleName();
                if (alarmCommonInfoData.getFAssetID() != null) {

                    FVehicleName = alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]";
                }

                // Only the English branch reaches this callback, so the English event name is
                // always used here; the end marker reuses the same vehicle label.
                setInfoWindow(googleMap, latLog, FVehicleName, getStatusId(alarmCommonInfoData.getFDataType()), alarmCommonInfoData.getFEnName(), alarmCommonInfoData.getFStartTime(), alarmCommonInfoData.getStartLocationNoEmpty(), getImageId());
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLog, 15));

                if (alarmCommonInfoData.getFKeepSeconds() == 0)
                    return;
                com.google.android.gms.maps.model.LatLng latLog1;
                if (MarsUtilNew.outOfChina(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude()))
                    latLog1 = new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude());
                else {
                    latLog1 = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude()));
                }

                setInfoWindow(googleMap, latLog1, FVehicleName, getStatusId(alarmCommonInfoData.getFDataType()), alarmCommonInfoData.getFEnName(), alarmCommonInfoData.getFEndTime(), alarmCommonInfoData.getEndLocationNoEmpty(), getImageId());
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLog1, 15));
            }
        });
    }

    /**
     * Packs the panel fields into a MapViewInfo and stores it as JSON in the marker title, for the
     * MapInfoMulWindow adapter installed on the map. The adapter is set again on each call. Google
     * Maps shows one info window at a time, so the end marker's showInfoWindow replaces the
     * start's.
     */
    private void setInfoWindow(GoogleMap googleMap, com.google.android.gms.maps.model.LatLng latLog, String fVehicleName, int statusId, String fEnName, String startTime, String startLocationNoEmpty, int imageId) {
        MapViewInfo mapViewInfo = new MapViewInfo(fVehicleName, statusId, fEnName, startTime, startLocationNoEmpty);
        googleMap.setInfoWindowAdapter(new MapInfoMulWindow(this));
        com.google.android.gms.maps.model.BitmapDescriptor icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), imageId));
        googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                .position(latLog).icon(icon).title(GsonUtils.toJson(mapViewInfo))
                .snippet("")).showInfoWindow();
    }

    private com.google.android.gms.maps.model.LatLng gpsToGoogle(com.google.android.gms.maps.model.LatLng latLng) {
        // MarsUtilNew takes longitude before latitude, and the order is restored when the Point is
        // turned back into a LatLng.
        Point point = MarsUtilNew.LatlngToMars("google", latLng.longitude, latLng.latitude);
        return new com.google.android.gms.maps.model.LatLng(point.getLat(), point.getLng());
    }

    /**
     * Unknown event types map to resource 0, which sets no drawable, so the icon area stays empty.
     */
    private void showView(ImageView imageView, int status) {
        int statusId = getStatusId(status);
        imageView.setImageResource(statusId);
    }


    /**
     * The lookup key is the event type appended to "event_type_"; type 3 gives "event_type_3",
     * which ErrorConstant resolves to the marker icon used on both maps.
     */
    private int getImageId() {
        String type = "event_type_" + alarmCommonInfoData.getFDataType();

        return ErrorConstant.getDrawableIdByString(type);
    }

    // 事件类型对应的图标, 未知类型返回 0
    private int getStatusId(int status) {
        int statusId = 0;
        // Only types 1–6, 12, 17–22 and 30 have an icon; types 7–11, 13–16, 23–29 and any other
        // value fall through to 0.
        switch (status) {
            case 1:
                statusId = R.drawable.event_icon17;

                break;

            case 2:
                statusId = R.drawable.event_icon7;
                break;

            case 3:
                statusId = R.drawable.event_icon2;
                break;

            case 4:
                statusId = R.drawable.event_icon1;

                break;

            case 5:
                statusId = R.drawable.event_icon19;
                break;


            case 6:
                statusId = R.drawable.event_icon18;

                break;

            case 12:
                statusId = R.drawable.event_icon8;

                break;


            case 17:
                statusId = R.drawable.event_icon17_2;

                break;
            case 18:
                statusId = R.drawable.event_icon15;
                break;

            case 19:
                statusId = R.drawable.event_icon21;
                break;
            case 20:
                statusId = R.drawable.event_icon23;

                break;
            case 21:
                statusId = R.drawable.event_icon24;
                break;
            case 22:
                statusId = R.drawable.event_icon25;

                break;
            case 30:

                statusId = R.drawable.event_icon30;

                break;
        }
        return statusId;
    }


}
