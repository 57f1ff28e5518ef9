/*
 * Shows one trip from a travel report on a map: a Google map fragment when LocalFile.getLanguage()
 * is "en", the Baidu MapView otherwise. The report comes in as an intent extra.
 * queryMonitorTrackData asks CarApi for the track between the report's start and end times, and
 * its success callback hands the rows to drawTrajectory or drawTrajectory_google. Each drawer
 * filters and converts coordinates on an io thread, then on the main thread draws either a line
 * with start and end markers, a single marker, or a toast when no point is left. On Baidu the zoom
 * comes from getLevel and markerClickEvent toggles the bubbles; on Google setInfoWindow places
 * each marker and moves the camera.
 */
package com.zaltetix.jointCloud.home.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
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
import com.zaltetix.jointCloud.base.utils.GeoHasher;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.CarRouteBean;
import com.zaltetix.jointCloud.entities.MapViewInfo;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.model.travel_report.TravelReportData;
import com.zaltetix.jointCloud.home.view.MapInfoMulWindow;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * mBaiduMap stays null in Google mode, and the lifecycle overrides test it to decide whether to
 * forward calls to the MapView.
 */
public class TravelReportMapActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.bmapView)
    MapView mapView;

    /**
     * The report passed by the launching intent; every drawing method reads its vehicle name,
     * asset id, times, locations or duration.
     */
    TravelReportData alarmCommonInfoData;
    private BaiduMap mBaiduMap;
    /**
     * Set only by initMapInfoWindow; the track drawers work from their own point lists instead.
     */
    LatLng latLng_start;
    LatLng latLng_end;
    /**
     * Counts kept records during a drawer run so that the first one's GT lands in mStartTime; each
     * run resets it to 0.
     */
    int mCount = 0;
    private String mStartTime = "";

    private Disposable mDisposable;
    /**
     * Track points already converted to Baidu coordinates, replaced as a whole each time
     * drawTrajectory's subscriber runs.
     */
    private List<LatLng> points;//轨迹点集合
    private List<com.google.android.gms.maps.model.LatLng> points_google;
    private OverlayOptions mOverlayOptions;//覆盖物
    private OverlayOptions mStartOverlay;//覆盖物_起点
    private OverlayOptions mEndOverlay;//覆盖物_终点

    @Override
    protected int getLayoutID() {
        // The layout must hold both a MapView with id bmapView and a SupportMapFragment with id
        // mapView_google, since onCreate and initGoogleMap look up both.
        return R.layout.activity_alarm_info_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.travel_info);
        getIntent().getExtras();
        // The launching intent must carry extras with a TravelReportData under this key; without
        // extras getExtras() returns null and this line throws.
        alarmCommonInfoData = (TravelReportData) getIntent().getExtras().get("alarmCommonInfoData");


        View mapView_google = findViewById(R.id.mapView_google);
        // Only the exact string "en" selects the Google map; any other value uses Baidu.
        if(LocalFile.getLanguage().equals("en"))
        {
            mapView_google.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            // Here the track query is started from the map-ready callback inside initGoogleMap, so
            // drawing cannot run before mGoogleMap is set.
            initGoogleMap();
        }else {
            mapView_google.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            // The Baidu map is available at once, so the query can follow directly; initMap must
            // run first because drawTrajectory writes to mBaiduMap.
            initMap();
            queryMonitorTrackData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mBaiduMap is non-null only after initMap, so in Google mode the hidden MapView receives
        // no lifecycle calls.
        if (mBaiduMap != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause, the reverse of onResume, where super runs first.
        if (mBaiduMap != null) mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mBaiduMap != null) {
            // Turns off the location layer that initMap turned on, then destroys the map view
            // before the activity itself.
            mBaiduMap.setMyLocationEnabled(false);
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 轨迹回放查询
     */

    private void queryMonitorTrackData() {
        //行驶时长为0时不请求轨迹接口
        if(alarmCommonInfoData.getFDuration() == 0)
        {
            // A zero-duration trip sends no request, so neither drawer runs and the map shows no
            // track, marker or message.
            return;
        }
        // The asset id is made text by string concatenation, so a null id is sent as "null".
        CarApi.get().QueryMonitorTrackPlay(alarmCommonInfoData.getFVehicleGUID(),
                alarmCommonInfoData.getFAssetID() + "", alarmCommonInfoData.getFStartTime(), alarmCommonInfoData.getFEndTime(), new Bean01Callback<CarRouteBean>() {
                    @Override
                    public void onSuccess(CarRouteBean bean) {
                        // The drawer is picked again by language rather than by which map was set
                        // up; both checks read LocalFile.getLanguage().
                        List<CarListData> mCarListDatas = bean.FObject.Table;
                        if(LocalFile.getLanguage().equals("en"))
                        {
                            drawTrajectory_google(mCarListDatas);
                        }else {
                            drawTrajectory(mCarListDatas);
                        }

                    }

                    // A failed request draws nothing and shows no message.
                    @Override
                    public void onFailure(String msg, Throwable e) {

                    }
                });
    }


    /**
     * 初始化地图
     */
    private void initMap() {
        // The BaiduMap returned here receives every overlay and camera call below; once set, it
        // also turns on lifecycle forwarding in onResume, onPause and onDestroy.
        mBaiduMap = mapView.getMap();

        /**
         * 显示或者关闭定位图层
         * 通过BaiduMap的setMyLocationEnabled方法，参数即可控制显示或者关闭定位图层
         */
        mBaiduMap.setMyLocationEnabled(true);
        //隐藏缩放控件
        mapView.showZoomControls(false);
    }

    /**
     * 显示地图信息窗口
     */
    private void initMapInfoWindow() {
        MapStatusUpdate u = null;

        //设置地图中心
        u = MapStatusUpdateFactory.newLatLngZoom(latLng_start = new LatLng(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude()), 14.0f);
        // Centres on the report's stored start coordinates at zoom 14, used as stored, without the
        // GPS conversion changePoint applies to track points.
        mBaiduMap.animateMapStatus(u);


        View mapLayout_one = null;

        //添加定位图标
        OverlayOptions oo = new MarkerOptions().position(latLng_start).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_start));
        mBaiduMap.addOverlay(oo);
        //自定义泡泡View
        mapLayout_one = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.item_info_map, null);

        // A minimum height of 400 pixels keeps the bubble that tall whatever text it holds.
        mapLayout_one.setMinimumHeight(400);

        TextView tv_name = (TextView) mapLayout_one.findViewById(R.id.tv_one);
        // The title is the vehicle name alone when the asset id is null, otherwise the name with
        // the id in brackets; name A with asset id 7 gives "A[7]".
        if(alarmCommonInfoData.getFAssetID() == null)
        {
            tv_name.setText(alarmCommonInfoData.getFVehicleName());
        }else{
            tv_name.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }

        ImageView img_name = (ImageView) mapLayout_one.findViewById(R.id.img_two);
        img_name.setImageResource(R.drawable.alarm_icon16);
        TextView tv_page = (TextView) mapLayout_one.findViewById(R.id.tv_two);
        tv_page.setText("行驶详情");
        tv_page = (TextView) mapLayout_one.findViewById(R.id.tv_three);
        tv_page.setText(TimeUtil.changeTime(alarmCommonInfoData.getFStartTime()));

        tv_page = (TextView) mapLayout_one.findViewById(R.id.tv_four);
        tv_page.setText(alarmCommonInfoData.getStartLocationNoEmpty());

        // The InfoWindow is anchored 100 pixels above the start point so it sits over the marker
        // icon.
        InfoWindow mInfoWindow = new InfoWindow(mapLayout_one, latLng_start, -100);
        mBaiduMap.showInfoWindow(mInfoWindow);

        // Zero duration stops here with only the start marker and bubble; otherwise the second
        // animation below replaces the zoom-14 view with the end point at zoom 16.
        if(alarmCommonInfoData.getFDuration() == 0)
        {
            return;
        }else{
            //设置地图中心
            u = MapStatusUpdateFactory.newLatLngZoom(latLng_end = new LatLng(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude()), 16.0f);
            mBaiduMap.animateMapStatus(u);
        }

        //添加定位图标
        OverlayOptions ovOption = new MarkerOptions().position(latLng_end).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_end));
        mBaiduMap.addOverlay(ovOption);


        View mapLayout_two = null;
        //自定义泡泡View
        mapLayout_two = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.item_info_map, null);
        mapLayout_two.setMinimumHeight(400);
        tv_name = (TextView) mapLayout_two.findViewById(R.id.tv_one);
        if(alarmCommonInfoData.getFAssetID() == null)
        {
            tv_name.setText(alarmCommonInfoData.getFVehicleName());
        }else{
            tv_name.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }
        tv_page = (TextView) mapLayout_two.findViewById(R.id.tv_two);
        tv_page.setText("行驶详情");

        img_name = (ImageView) mapLayout_one.findViewById(R.id.img_two);
        img_name.setImageResource(R.drawable.alarm_icon16);

        tv_page = (TextView) mapLayout_two.findViewById(R.id.tv_three);
        tv_page.setText(TimeUtil.changeTime(alarmCommonInfoData.getFEndTime()));
        tv_page = (TextView) mapLayout_two.findViewById(R.id.tv_four);
        tv_page.setText(alarmCommonInfoData.getEndLocationNoEmpty());
        //创建InfoWindow
        InfoWindow mInfoWindow_two = new InfoWindow(mapLayout_two, latLng_end, -50);

        // The end bubble becomes a MapView child in mapMode, so it stays pinned 37 pixels above
        // latLng_end while the map pans and zooms.
        MapViewLayoutParams layoutParams = new MapViewLayoutParams
                .Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(latLng_end)
                .width(MapViewLayoutParams.WRAP_CONTENT)
                .height(MapViewLayoutParams.WRAP_CONTENT)
                .yOffset(-37)
                .build();

        mapView.addView(mapLayout_two, layoutParams);

    }

    //轨迹数据处理,将carlistDatas转成points轨迹点集合,再在回调中将轨迹画在地图上
    private void drawTrajectory(List<CarListData> carListDatas) {
        LogPlus.e("开始解析 == " + carListDatas.size());
        // Resetting the counter lets the first record that passes the filter set mStartTime again
        // on each call.
        mCount = 0;
        List<Double> lats = new ArrayList<>();
        List<Double> lngs = new ArrayList<>();
        // Only records with both Lat and Lon equal to 0 are dropped. Rows (0,0), (22.5,114.0) and
        // (22.6,114.1) leave two points, enough for a line. concatMap also fills mStartTime, lats
        // and lngs as a side effect.
        Flowable.fromIterable(carListDatas)//原数据
                .filter(carListDataFinal -> carListDataFinal.Lon != 0 || carListDataFinal.Lat != 0)//过滤
                //将CarListDatas经纬度转化成latLng
                .concatMap(carListData -> {
                    if (mCount == 0) mStartTime = carListData.GT;
                    mCount++;
                    // Each point is converted from GPS to Baidu coordinates, and the converted
                    // values go into lats and lngs, so the zoom is measured on the same points the
                    // map draws.
                    LatLng latLng = changePoint(carListData.Lat, carListData.Lon);
                    lats.add(latLng.latitude);
                    lngs.add(latLng.longitude);
                    LogPlus.e("latLng == " + latLng.latitude + ", " + latLng.longitude);
                    return Flowable.just(latLng);
                })
                .toList()//转List
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(latLngs -> {
                    // Mapping runs on an io thread; this subscriber runs on the main thread only
                    // after toList has gathered every point, so lats and lngs are complete here.
                    LogPlus.e("结束解析==" + latLngs.size());
                    points = latLngs;
                    LogPlus.e("结束解析==" + points.toString());
                    // Two or more points draw a line, exactly one gives a single end marker, none
                    // gives a toast.
                    if (points.size() >= 2) { //判断点的数量是否大于等于两个
                        //轨迹
                        List<BitmapDescriptor> textureList_two = new ArrayList<>();
                        textureList_two.add(BitmapDescriptorFactory.fromAsset("icc_line.png"));
                        List<Integer> textureIndexs_two = new ArrayList<Integer>();
                        textureIndexs_two.add(0);
                        mOverlayOptions = new PolylineOptions().width(15).points(points).dottedLine(true).customTextureList(textureList_two).textureIndex(textureIndexs_two);
                        mBaiduMap.addOverlay(mOverlayOptions);
                        //起終點覆盖物
                        mStartOverlay = new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_start));
                        mEndOverlay = new MarkerOptions().position(points.get(latLngs.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_end));
                        mBaiduMap.addOverlay(mStartOverlay);
                        mBaiduMap.addOverlay(mEndOverlay);
                        //弹出窗口
                        showInfoWindow(points.get(0), points.get(latLngs.size() - 1));

                        //设置缩放级别
                        int zoom = getLevel(Collections.max(lats), Collections.max(lngs), Collections.min(lats), Collections.min(lngs));
                        LogPlus.e("zoom == " + zoom);
                        MapStatusUpdate ms = MapStatusUpdateFactory.newLatLngZoom(points.get(0), zoom);
                        dismissWaitingDialog();
                        mBaiduMap.animateMapStatus(ms);

                    } else if (points != null && points.size() > 0) {
                        //设置覆盖物
                        mEndOverlay = new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_end));
                        mBaiduMap.addOverlay(mEndOverlay);
                        //设定缩放级别
                        MapStatusUpdate ms = MapStatusUpdateFactory.newLatLngZoom(points.get(0), 14);
                        mBaiduMap.animateMapStatus(ms);
                        //设置信息窗
                        showInfoWindow(null, points.get(0));
                        dismissWaitingDialog();
                    } else {

                        dismissWaitingDialog();
                        showToast("暂无轨迹信息");
                    }
                });
    }

    /**
     * Builds a start bubble and an end bubble from item_info_map and adds them as MapView children
     * in mapMode, 100 pixels above their points, so they move with the map. The start bubble is
     * filled in every time but added only when latLng1 is non-null. Both views are then handed to
     * markerClickEvent, which shows or hides them on taps.
     */
    private void showInfoWindow(LatLng latLng1, LatLng latLng2) {
        //自定义泡泡View
        View mapLayout_one = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.item_info_map, null);
        mapLayout_one.setMinimumHeight(400);
        TextView tv_name = (TextView) mapLayout_one.findViewById(R.id.tv_one);
        if(alarmCommonInfoData.getFAssetID() == null)
        {
            tv_name.setText(alarmCommonInfoData.getFVehicleName());
        }else{
            tv_name.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }
        ImageView img_name = (ImageView) mapLayout_one.findViewById(R.id.img_two);
        img_name.setImageResource(R.drawable.alarm_icon16);
        TextView tv_page = (TextView) mapLayout_one.findViewById(R.id.tv_two);
        tv_page.setText("行驶详情");
        tv_page = (TextView) mapLayout_one.findViewById(R.id.tv_three);
        // The start bubble shows the report's start time and start location; the end bubble below
        // shows the end time and end location.
        tv_page.setText(TimeUtil.changeTime(alarmCommonInfoData.getFStartTime()));

        tv_page = (TextView) mapLayout_one.findViewById(R.id.tv_four);
        tv_page.setText(alarmCommonInfoData.getStartLocationNoEmpty());
        //以view的形式添加到地图上去
        if (latLng1 != null) {
        MapViewLayoutParams layoutParams = new MapViewLayoutParams
                .Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(latLng1)
                .width(MapViewLayoutParams.WRAP_CONTENT)
                .height(MapViewLayoutParams.WRAP_CONTENT)
                .yOffset(-100)
                .build();
        mapView.addView(mapLayout_one, layoutParams);
        }

        View mapLayout_two = null;
        //自定义泡泡View
        mapLayout_two = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.item_info_map, null);
        mapLayout_two.setMinimumHeight(400);
        tv_name = (TextView) mapLayout_two.findViewById(R.id.tv_one);
        if(alarmCommonInfoData.getFAssetID() == null)
        {
            tv_name.setText(alarmCommonInfoData.getFVehicleName());
        }else{
            tv_name.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }

        img_name = (ImageView) mapLayout_two.findViewById(R.id.img_two);
        img_name.setImageResource(R.drawable.alarm_icon16);
        tv_page = (TextView) mapLayout_two.findViewById(R.id.tv_two);
        tv_page.setText("行驶详情");
        tv_page = (TextView) mapLayout_two.findViewById(R.id.tv_three);
        tv_page.setText(TimeUtil.changeTime(alarmCommonInfoData.getFEndTime()));
        tv_page = (TextView) mapLayout_two.findViewById(R.id.tv_four);
        tv_page.setText(alarmCommonInfoData.getEndLocationNoEmpty());
        //以view的形式添加到地图上去
        MapViewLayoutParams layoutParams_two = new MapViewLayoutParams
                .Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(latLng2)
                .width(MapViewLayoutParams.WRAP_CONTENT)
                .height(MapViewLayoutParams.WRAP_CONTENT)
                .yOffset(-100)
                .build();
        mapView.addView(mapLayout_two, layoutParams_two);
        // Passing latLng1 lets the marker listener recognise the start marker by its coordinates;
        // when it is null, every marker tap is treated as a tap on the end marker.
        markerClickEvent(latLng1, mapLayout_one, mapLayout_two);
    }

    /**
     * Tapping a marker shows the start bubble only when its position has the same latitude and
     * longitude as latLng1; any other marker shows the end bubble. Tapping the map hides both.
     * Each call replaces the listeners set before.
     */
    private void markerClickEvent(LatLng latLng1, View startView, View overView) {
        //地图上Marker的点击事件监听
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Exact double comparison matches here because the start marker was placed at
                // points.get(0), the same LatLng passed in as latLng1.
                if (latLng1 != null && marker.getPosition().latitude == latLng1.latitude && marker.getPosition().longitude == latLng1.longitude) {
                    if (startView != null) startView.setVisibility(View.VISIBLE);
                } else {
                    if (overView != null) overView.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // A map tap hides both bubbles; a later marker tap shows one of them again.
                if (startView != null) startView.setVisibility(View.GONE);
                if (overView != null) overView.setVisibility(View.GONE);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }

        });
    }

    /**
     * 根据经纬度距离设置缩放级别
     */
    private int getLevel(double startLat, double startLng, double endLat, double endLng) {
        // The distance is scaled by 1000 before comparison, and the first table entry larger than
        // it gives zoom = 24 - i. Example: a scaled distance of 150 first falls below 200 at i =
        // 4, giving zoom 20. A scaled distance of 3000 first falls below 5000 at i = 8, giving
        // zoom 16. If no entry exceeds it, zoom is 6, a wide view.
        double distance = GeoHasher.GetDistance(startLat, startLng, endLat, endLng);
        LogPlus.e("distance == " + distance);
        int[] distances = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000,
                10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        int zoom = 6;
        // The bound 18 equals the table length, so zoom runs from 24 at i = 0 down to 7 at i = 17,
        // and stays 6 once the scaled distance reaches 2000000.
        for (int i = 0; i < 18; i++) {
            if (distances[i] - distance * 1000 > 0) {
                zoom = 18 - i + 6;
                break;
            } else {
                // This branch only restores the default, so the result depends solely on the first
                // index where the test holds.
                zoom = 6;
            }
        }
        return zoom;
    }


    /**
     * 转换经纬度点
     */
    private LatLng changePoint(double Lat, double Lng) {
        // 将GPS设备采集的原始GPS坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        LatLng sourceLatLng = new LatLng(Lat, Lng);
        converter.coord(sourceLatLng);
        // convert() yields the point in Baidu coordinates; a new converter is built for each
        // point.
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }



    //谷歌地图
    GoogleMap mGoogleMap;
    /**
     * Looks up the SupportMapFragment from the layout and waits for its map asynchronously; the
     * track query runs only in the ready callback, so drawTrajectory_google always finds
     * mGoogleMap set.
     */
    private void initGoogleMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView_google);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mGoogleMap = googleMap;
                queryMonitorTrackData();
            }
        });

    }

    /**
     * Same pipeline as drawTrajectory but with no zoom computation: records with both coordinates
     * 0 are dropped and the rest become Google LatLng values. The result is a line with start and
     * end markers placed through setInfoWindow, a single marker, or a toast.
     */
    private void drawTrajectory_google(List<CarListData> carListDatas) {
        mCount = 0;
        List<Double> lats = new ArrayList<>();
        List<Double> lngs = new ArrayList<>();
        Flowable.fromIterable(carListDatas)//原数据
                .filter(carListDataFinal -> carListDataFinal.Lon != 0f || carListDataFinal.Lat != 0f)//过滤
                //将CarListDatas经纬度转化成latLng
                .concatMap(carListData -> {
                    if (mCount == 0) mStartTime = carListData.GT;
                    mCount++;
                    com.google.android.gms.maps.model.LatLng latLng = null;
                    // A point for which MarsUtilNew.outOfChina returns true is kept as received;
                    // any other goes through gpsToGoogle.
                    if(MarsUtilNew.outOfChina(carListData.Lat,carListData.Lon)){
                        latLng = new com.google.android.gms.maps.model.LatLng(carListData.Lat,carListData.Lon);
                    }else {
                        latLng = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(carListData.Lat,carListData.Lon));
                    }
                    lats.add(latLng.latitude);
                    lngs.add(latLng.longitude);
                    return Flowable.just(latLng);
                })
                .toList()//转List
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(latLngs -> {
                    LogPlus.e("结束解析==" + latLngs.size());
                    points_google = latLngs;
                    LogPlus.e("结束解析==" + points_google.toString());

                    // The label is the vehicle name, with the asset id in brackets when it is not
                    // null, and it is used for both end markers.
                    String startAddressName = alarmCommonInfoData.getFVehicleName();
                    if(alarmCommonInfoData.getFAssetID() != null)
                    {
                        startAddressName = alarmCommonInfoData.getFVehicleName()+"["+alarmCommonInfoData.getFAssetID()+"]";
                    }


                    if (points_google.size() >= 2) { //判断点的数量是否大于等于两个
                        //轨迹
                        List<BitmapDescriptor> textureList_two = new ArrayList<>();
                        textureList_two.add(BitmapDescriptorFactory.fromAsset("icc_line.png"));
                        List<Integer> textureIndexs_two = new ArrayList<Integer>();
                        textureIndexs_two.add(0);


                        //画轨迹
                        mGoogleMap.addPolyline(new com.google.android.gms.maps.model.PolylineOptions().addAll(points_google).width(10f).color(getResources().getColor(R.color.green)).geodesic(true));

                        //起點
                        MarsUtilNew.outOfChina(points_google.get(0).latitude,points_google.get(0).longitude);
                        // The start marker uses the first track point; setInfoWindow also moves
                        // the camera there.
                        com.google.android.gms.maps.model.LatLng startLatLng = new com.google.android.gms.maps.model.LatLng(points_google.get(0).latitude,points_google.get(0).longitude);
                        setInfoWindow(mGoogleMap,startLatLng,startAddressName,R.drawable.alarm_icon16, getString(R.string.travel_info),alarmCommonInfoData.getFStartTime(), alarmCommonInfoData.getStartLocationNoEmpty(),R.mipmap.ic_l_start);
                        //結束點
                        MarsUtilNew.outOfChina(points_google.get(points_google.size() - 1).latitude,points_google.get(points_google.size() -1).longitude);
                        com.google.android.gms.maps.model.LatLng endLatLng = new com.google.android.gms.maps.model.LatLng(points_google.get(points_google.size() -1).latitude,points_google.get(points_google.size() -1).longitude);
                        // The end marker is added second, so the camera ends on the end point. Its
                        // window is the one left open, since a Google map shows one info window at
                        // a time.
                        setInfoWindow(mGoogleMap,endLatLng,startAddressName,R.drawable.alarm_icon16,  getString(R.string.travel_info),alarmCommonInfoData.getFEndTime(),alarmCommonInfoData.getEndLocationNoEmpty(), R.mipmap.ic_l_end);

                    } else if (points_google != null && points_google.size() > 0) {
                        //起點
                        MarsUtilNew.outOfChina(alarmCommonInfoData.getFStartLatitude(),alarmCommonInfoData.getFStartLongitude());
                        // With a single track point the marker goes to the report's stored start
                        // coordinates, used unconverted, not to the track point itself.
                        com.google.android.gms.maps.model.LatLng startLatLng = new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(),alarmCommonInfoData.getFStartLongitude());
                        setInfoWindow(mGoogleMap,startLatLng,startAddressName,R.drawable.alarm_icon16,  getString(R.string.travel_info), alarmCommonInfoData.getFStartTime(), alarmCommonInfoData.getStartLocationNoEmpty(),R.mipmap.ic_l_start);
                    } else {
                        dismissWaitingDialog();
                        showToast(R.string.no_track);
                    }
                });
    }

    /**
     * Packs the label, icon, record text, time and location into a MapViewInfo, serialised by
     * GsonUtils into the marker title with an empty snippet. Installs MapInfoMulWindow as the
     * map's info-window adapter, replacing any set by an earlier call. The marker icon is decoded
     * from the given drawable resource.
     */
    private void setInfoWindow(GoogleMap myMap,
                               com.google.android.gms.maps.model.LatLng latLng,
                               String startAddressName,
                               int icon_type,
                               String record,
                               String time,
                               String location,
                               int icon_image) {
        MapViewInfo mapInfo = new MapViewInfo(startAddressName, icon_type, record, time, location);
        myMap.setInfoWindowAdapter(new MapInfoMulWindow(this));
        com.google.android.gms.maps.model.BitmapDescriptor icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), icon_image));
        com.google.android.gms.maps.model.Marker marker = myMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).icon(icon).title(GsonUtils.toJson(mapInfo)).snippet(""));
        marker.showInfoWindow();
        // Jumps the camera to the marker at zoom 15 without animation, so each call overrides the
        // previous camera position.
        myMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }



    /**
     * MarsUtilNew.LatlngToMars takes longitude before latitude, the reverse of LatLng's order; the
     * returned Point is read back as latitude and longitude.
     */
    private com.google.android.gms.maps.model.LatLng gpsToGoogle(com.google.android.gms.maps.model.LatLng latLng){
        Point point = MarsUtilNew.LatlngToMars("google",latLng.longitude,latLng.latitude);
        com.google.android.gms.maps.model.LatLng googleLatLng =  new com.google.android.gms.maps.model.LatLng(point.getLat(),point.getLng());
        return googleLatLng;
    }




}
