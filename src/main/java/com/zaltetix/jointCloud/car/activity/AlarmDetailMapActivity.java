/*
 * Shows one vehicle alarm on a map: the alarm record comes in as an intent extra, a marker with an
 * info card goes at its start position, and, when FKeepSeconds is nonzero, a second one goes at
 * its end position and the vehicle's track for the alarm's time span is fetched and drawn. The app
 * language picks the map: "ch" uses the Baidu MapView with points converted by changePoint, any
 * other language uses a Google SupportMapFragment with points inside China converted by
 * gpsToGoogle. Both paths share alarmCommonInfoData, the mCount counter and mStartTime. When the
 * track arrives, the markers placed at setup are cleared and the start, end and line are drawn
 * again. getStatusId and getImageId turn the alarm's Chinese name into a small status icon and a
 * larger marker image.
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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.GeoHasher;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.CarRouteBean;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmCommonInfoData;
import com.zaltetix.jointCloud.entities.MapViewInfo;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.view.MapInfoMulWindow;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlarmDetailMapActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.bmapView)
    MapView mapView;
    /**
     * Alarm record read from the launching intent in onCreate. Every drawing method reads names,
     * times, coordinates and FKeepSeconds from it, so it must be set before any of them runs.
     */
    AlarmCommonInfoData alarmCommonInfoData;
    private BaiduMap mBaiduMap;
    /**
     * Track points in Baidu coordinates, replaced by the converted list each time a drawTrajectory
     * result arrives.
     */
    private List<LatLng> points;
    /**
     * Options kept from the last drawTrajectory pass: the dotted polyline and the start and end
     * markers.
     */
    private OverlayOptions mOverlayOptions;
    private OverlayOptions mStartOverlay;
    private OverlayOptions mEndOverlay;
    /**
     * Count of kept track records, reset to 0 at the start of each drawTrajectory and
     * drawTrajectory_google run. The record seen while it is still 0 supplies mStartTime.
     */
    int mCount = 0;
    private String mStartTime = "";
    /**
     * Start and end positions in Baidu coordinates. latLng_start is set in onCreate on both map
     * paths; latLng_end is set only in initMap, and only when FKeepSeconds is nonzero.
     */
    LatLng latLng_start;
    LatLng latLng_end;
    /**
     * Info cards added to the Baidu MapView by initMap; drawTrajectory removes both before adding
     * its own cards. view_end stays null when FKeepSeconds is 0.
     */
    View view;
    View view_end;
    /**
     * Set inside the getMapAsync callback, so it is null until the Google map is ready.
     * drawTrajectory_google is reached only through the query started in that callback, after this
     * field is assigned.
     */
    GoogleMap mGoogleMap;
    /**
     * Track points in Google coordinates from the last drawTrajectory_google run.
     */
    private List<com.google.android.gms.maps.model.LatLng> points_google;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titlebar.leftExit(this);
        // Throws NullPointerException if the intent carries no extras. The cast needs the value
        // under "alarmCommonInfoData" to be an AlarmCommonInfoData; a missing key leaves the field
        // null, and the next line then fails.
        alarmCommonInfoData = (AlarmCommonInfoData) this.getIntent().getExtras().get("alarmCommonInfoData");
        // The start point is converted to Baidu coordinates on both paths, but only the Baidu path
        // uses it; initGoogleMap converts the raw coordinates itself.
        latLng_start =changePoint(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude());
        // The Google map is a fragment in the same layout as the Baidu MapView, and exactly one of
        // the two is made visible below.
        View mapView_google = findViewById(R.id.mapView_google);
        // Any language other than "ch" shows the Google map and hides the Baidu MapView. The Baidu
        // path starts the track query right after setting up the map, the Google path once its map is ready.
        if (!LocalFile.getLanguage().equals("ch")) {
            // Non-"ch" languages show the English alarm name in the title bar.
            titlebar.titleText.setText(alarmCommonInfoData.getFEnName());
            mapView_google.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);

            initGoogleMap();
        } else {
            titlebar.titleText.setText(alarmCommonInfoData.getFCnName());
            mapView_google.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            // initMap must run before queryMonitorTrackData, because the track handler uses
            // mBaiduMap and removes the card views that initMap adds.
            initMap();
            queryMonitorTrackData();
        }
    }

    /**
     * Fetches the vehicle's track between the alarm's start and end times and hands the rows to
     * the drawing method for the current language. An alarm with FKeepSeconds 0 has no span, so
     * nothing is requested and only the setup markers remain.
     */
    private void queryMonitorTrackData() {


        if (alarmCommonInfoData.getFKeepSeconds() == 0) {
            return;
        }

        // The asset type id is sent as text by joining it with an empty string; the vehicle GUID
        // and the two time strings pass through unchanged.
        CarApi.get().QueryMonitorTrackPlay(alarmCommonInfoData.getFVehicleGUID(), alarmCommonInfoData.getFAssetTypeID()+"", alarmCommonInfoData.getFStartTime(), alarmCommonInfoData.getFEndTime(), new Bean01Callback<CarRouteBean>() {
            // Failures are ignored: no toast and no dialog change, so the map keeps what initMap
            // or initGoogleMap drew.
            @Override
            public void onFailure(String title, Throwable detail) {
            }

            // Runs when the request completes. Parsing then moves to an io thread inside the
            // drawing method and comes back to the main thread for drawing.
            @Override
            public void onSuccess(CarRouteBean model) {

                // The rows sit under FObject.Table. A null FObject throws here, and a null Table
                // makes Flowable.fromIterable in the drawing method throw.
                List<CarListData> table = model.FObject.Table;

                // Uses the same language test as onCreate, so the branch matches the map that
                // onCreate made visible.
                if (!LocalFile.getLanguage().equals("ch")) {
                    drawTrajectory_google(table);
                } else {
                    drawTrajectory(table);
                }


            }
        });
    }

    /**
     * Prepares the Baidu map before the track arrives: a start marker, an info card anchored to
     * it, and the camera at zoom 17 on the start. When FKeepSeconds is nonzero it adds the same
     * pair at the converted end position. It then installs the click handlers that show and hide
     * the cards.
     */
    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        // The start marker cannot be dragged. Its image comes from getImageId, so an alarm name it
        // does not know gets the plain alarm image.
        MarkerOptions startOverlay = new MarkerOptions()
                .position(latLng_start).icon(BitmapDescriptorFactory.fromResource(getImageId()))
                .draggable(false);

        mBaiduMap.addOverlay(startOverlay);


        // Each card is the item_info_map layout filled with the vehicle name, alarm name,
        // formatted time, location and status icon. The same filling steps repeat for every Baidu
        // card in this class.
        view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);
        view.setMinimumHeight(400);
        TextView tv_one = view.findViewById(R.id.tv_one);
        // A null FAssetID shows the vehicle name alone; otherwise the asset id follows in
        // brackets. For example, name "A1" and id "7" give "A1[7]".
        if (alarmCommonInfoData.getFAssetID() == null) {
            tv_one.setText(alarmCommonInfoData.getFVehicleName());
        } else {
            tv_one.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
        }

        TextView tv_two = view.findViewById(R.id.tv_two);
        // initMap runs only when the language is "ch", so this test always takes the FCnName
        // branch here.
        if (!LocalFile.getLanguage().equals("ch")) {
            tv_two.setText(alarmCommonInfoData.getFEnName());
        } else {
            tv_two.setText(alarmCommonInfoData.getFCnName());
        }
        ((TextView) view.findViewById(R.id.tv_three)).setText(TimeUtil.changeTime(alarmCommonInfoData.getFStartTime()));
        ((TextView) view.findViewById(R.id.tv_four)).setText(alarmCommonInfoData.getStartLocationNoEmpty());
        // The card's small icon comes from getStatusId and is keyed by the Chinese name whatever
        // the language.
        showView((ImageView) view.findViewById(R.id.img_two), alarmCommonInfoData.getFCnName());

        // mapMode anchors the card to the geographic point latLng_start, so it moves with the map.
        // yOffset -100 shifts it 100 pixels vertically from that point.
        MapViewLayoutParams mapViewLayoutParams = new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(latLng_start)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .yOffset(-100)
                .build();
        mapView.addView(view, mapViewLayoutParams);


        // Zoom 17 centred on the start. drawTrajectory later replaces this view with a zoom from
        // getLevel when two or more points arrive.
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLngZoom(latLng_start, 17);
        mBaiduMap.animateMapStatus(mapstatusupdate);
        // With FKeepSeconds 0 there is no end marker and no track query. view_end is still null
        // here, so only a click on the start marker shows a card.
        if (alarmCommonInfoData.getFKeepSeconds() == 0) {
            markerClickEvent(latLng_start, view, view_end);
        } else {
            // The end marker uses the same getImageId image as the start, so the two markers
            // differ only in position.
            latLng_end = changePoint(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude());
            MarkerOptions endOverlay = new MarkerOptions()
                    .position(latLng_end).icon(BitmapDescriptorFactory.fromResource(getImageId()));

            mBaiduMap.addOverlay(endOverlay);

            // Stored in the field so that markerClickEvent and a later drawTrajectory can reach
            // it.
            view_end = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);
            view_end.setMinimumHeight(400);
            TextView tv_1 = view_end.findViewById(R.id.tv_one);
            if (alarmCommonInfoData.getFAssetID() == null) {
                tv_1.setText(alarmCommonInfoData.getFVehicleName());
            } else {
                tv_1.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
            }

            TextView tv2 = view_end.findViewById(R.id.tv_two);
            // This test is for "en", not "ch". On this path the language is "ch", so FCnName is
            // shown.
            if (LocalFile.getLanguage().equals("en")) {
                tv2.setText(alarmCommonInfoData.getFEnName());
            } else {
                tv2.setText(alarmCommonInfoData.getFCnName());
            }

            ((TextView) view_end.findViewById(R.id.tv_three)).setText(TimeUtil.changeTime(alarmCommonInfoData.getFEndTime()));
            ((TextView) view_end.findViewById(R.id.tv_four)).setText(alarmCommonInfoData.getEndLocationNoEmpty());
            showView((ImageView) view_end.findViewById(R.id.img_two), alarmCommonInfoData.getFCnName());

            MapViewLayoutParams mapViewLayoutParams2 = new MapViewLayoutParams.Builder()
                    .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                    .position(latLng_end)
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .yOffset(-100)
                    .build();
            mapView.addView(view_end, mapViewLayoutParams2);

            // The handlers compare against latLng_start, so a click on the start marker shows view
            // and a click on any other marker shows view_end.
            markerClickEvent(latLng_start, view, view_end);
        }


    }

    /**
     * Installs one marker-click listener and one map-click listener on mBaiduMap. A marker whose
     * latitude and longitude both equal latLng exactly shows the start card; every other marker
     * shows the end card. A tap on empty map hides both cards, and the null checks cover the case
     * with no end card. drawTrajectory calls this again with its own cards and first point.
     */
    private void markerClickEvent(LatLng latLng, View view, View view_end) {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The exact double comparison relies on the start marker having been placed at the
                // same LatLng that is passed here.
                if (marker.getPosition().latitude == latLng.latitude && marker.getPosition().longitude == latLng.longitude) {
                    if (view != null)
                        view.setVisibility(View.VISIBLE);
                } else {
                    if (view_end != null)
                        view_end.setVisibility(View.VISIBLE);
                }
                return false;
            }

        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {


            @Override
            public void onMapClick(LatLng latLng) {
                if (view != null)
                    view.setVisibility(View.GONE);
                if (view_end != null)
                    view_end.setVisibility(View.GONE);
            }

            // Taps on points of interest do nothing, so any visible card stays open.
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }


    /**
     * The base class uses this layout, so it must contain titlebar, bmapView and the
     * mapView_google fragment.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_info_map;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView gets the lifecycle calls forwarded here, in onPause and in onDestroy,
        // also on the Google path where it is hidden.
        mapView.onResume();
    }

    /**
     * 解析GPS数据，绘制运行轨迹图
     *
     * @param list 查询到的运动数据
     */
    private void drawTrajectory(List<CarListData> list) {

        LogPlus.e("开始解析 == " + list.size());
        // Reset so that the first kept record of this run is the one that sets mStartTime.
        mCount = 0;

        // Filled from inside concatMap with each kept point's converted coordinates, and used for
        // getLevel's bounding box. The subscriber reads them only after toList has emitted, so
        // every add is done by then.
        final List<Double> lat = new ArrayList<>();
        final List<Double> longitude = new ArrayList<>();

        // Records whose Lat and Lon are both exactly 0 are dropped; a record with only one of them
        // 0, such as (0, 116.3), is kept. subscribeOn runs the filter and conversion on an io
        // thread, and observeOn returns the list to the main thread, where the map and views can
        // be changed.
        Flowable.fromIterable(list)
                .filter(can -> can.Lon != 0 || can.Lat != 0)
                .concatMap(can -> {
                    // mStartTime keeps the GT value of the first kept record.
                    if (mCount == 0) mStartTime = can.GT;
                    mCount++;
                    LatLng point = changePoint(can.Lat, can.Lon);
                    lat.add(point.latitude);
                    longitude.add(point.longitude);
                    return Flowable.just(point);
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ps -> {

                    LogPlus.e("结束解析==" + ps.size());
                    // Removes the setup cards and every setup overlay so that the track result
                    // replaces initMap's markers.
                    mapView.removeView(view);
                    mapView.removeView(view_end);
                    mBaiduMap.clear();
                    points = ps;

                    LogPlus.e("结束解析==" + points.toString());

                    // Two or more points give a line with start and end markers. Exactly one point
                    // gives a single marker at zoom 14. No points gives the no_track toast.
                    if (points.size() >= 2) {

                        // The polyline is drawn dotted, with the icc_line.png asset as its only
                        // texture; textureIndex holds 0, the position of that texture.
                        List<BitmapDescriptor> customTextureList = new ArrayList<BitmapDescriptor>();
                        customTextureList.add(BitmapDescriptorFactory.fromAsset("icc_line.png"));

                        List<Integer> textureIndexs = new ArrayList<Integer>();
                        textureIndexs.add(0);

                        //设置覆盖物点的对象
                        mOverlayOptions = new PolylineOptions()
                                .width(15)
                                .points(points)
                                .dottedLine(true)
                                .customTextureList(customTextureList)
                                .textureIndex(textureIndexs);
                        // Here the markers go on the first and last track points rather than on
                        // the alarm's own start and end coordinates. The cards still show
                        // FStartTime, FEndTime and the alarm's start and end locations.
                        mBaiduMap.addOverlay(mOverlayOptions);

                        //设置起点终点对象
                        mStartOverlay = new MarkerOptions()
                                .position(points.get(0))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_start));

                        // Inside the lambda, this refers to the activity, so this card is inflated
                        // with the activity context, while view_p below uses the application
                        // context.
                        View view1 = LayoutInflater.from(this).inflate(R.layout.item_info_map, null);
                        view1.setMinimumHeight(400);
                        TextView tv_1 = view1.findViewById(R.id.tv_one);
                        if (alarmCommonInfoData.getFAssetID() == null) {
                            tv_1.setText(alarmCommonInfoData.getFVehicleName());
                        } else {
                            tv_1.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
                        }

                        TextView tv2 = view1.findViewById(R.id.tv_two);
                        if (LocalFile.getLanguage().equals("en")) {
                            tv2.setText(alarmCommonInfoData.getFEnName());
                        } else {
                            tv2.setText(alarmCommonInfoData.getFCnName());
                        }

                        ((TextView) view1.findViewById(R.id.tv_three)).setText(TimeUtil.changeTime(alarmCommonInfoData.getFStartTime()));
                        ((TextView) view1.findViewById(R.id.tv_four)).setText(alarmCommonInfoData.getStartLocationNoEmpty());
                        showView((ImageView) view1.findViewById(R.id.img_two), alarmCommonInfoData.getFCnName());

                        MapViewLayoutParams mapViewLayoutParams = new MapViewLayoutParams.Builder()
                                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                                .position(points.get(0))
                                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .yOffset(-100)
                                .build();
                        mapView.addView(view1, mapViewLayoutParams);

                        // The end marker sits on index size - 1; with 5 points that is index 4.
                        mEndOverlay = new MarkerOptions()
                                .position(points.get(points.size() - 1))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_end));

                        // The markers are added after the polyline, start first and then end.
                        mBaiduMap.addOverlay(mStartOverlay);
                        mBaiduMap.addOverlay(mEndOverlay);

                        View view_p = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_info_map, null);
                        view_p.setMinimumHeight(400);
                        TextView tv_1p = view_p.findViewById(R.id.tv_one);
                        if (alarmCommonInfoData.getFAssetID() == null) {
                            tv_1p.setText(alarmCommonInfoData.getFVehicleName());
                        } else {
                            tv_1p.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
                        }

                        TextView tv2p = view_p.findViewById(R.id.tv_two);
                        if (LocalFile.getLanguage().equals("en")) {
                            tv2p.setText(alarmCommonInfoData.getFEnName());
                        } else {
                            tv2p.setText(alarmCommonInfoData.getFCnName());
                        }

                        ((TextView) view_p.findViewById(R.id.tv_three)).setText(TimeUtil.changeTime(alarmCommonInfoData.getFEndTime()));
                        ((TextView) view_p.findViewById(R.id.tv_four)).setText(alarmCommonInfoData.getEndLocationNoEmpty());
                        showView((ImageView) view_p.findViewById(R.id.img_two), alarmCommonInfoData.getFCnName());

                        MapViewLayoutParams mapViewLayoutParams2 = new MapViewLayoutParams.Builder()
                                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                                .position(points.get(points.size() - 1))
                                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .yOffset(-100)
                                .build();
                        mapView.addView(view_p, mapViewLayoutParams2);

                        // The handlers are installed again with the new cards and the first point,
                        // because the setup cards were removed above.
                        markerClickEvent(points.get(0), view1, view_p);
                        // max and min are safe here because this branch has at least two points,
                        // so lat and longitude are not empty. The corners are the extremes of the
                        // converted coordinates; for example, latitudes 39.90 and 39.95 give max
                        // 39.95 and min 39.90.
                        int zoom = getLevel(Collections.max(lat), Collections.max(longitude), Collections.min(lat), Collections.min(longitude));
                        LogPlus.e("zoom == " + zoom);
                        // The camera centres on the first point, not the middle of the box, at
                        // getLevel's zoom.
                        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLngZoom(points.get(0), zoom);

                        // Each of the three outcomes of this subscriber dismisses the waiting
                        // dialog.
                        dismissWaitingDialog();
                        mBaiduMap.animateMapStatus(mapstatusupdate);
                    } else if (points != null && points.size() > 0) {
                        mEndOverlay = new MarkerOptions()
                                .position(points.get(0))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_end));

                        mBaiduMap.addOverlay(mEndOverlay);

                        View view_p = LayoutInflater.from(this).inflate(R.layout.item_info_map, null);
                        view_p.setMinimumHeight(400);
                        TextView tv_1p = view_p.findViewById(R.id.tv_one);
                        if (alarmCommonInfoData.getFAssetID() == null) {
                            tv_1p.setText(alarmCommonInfoData.getFVehicleName());
                        } else {
                            tv_1p.setText(alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
                        }

                        TextView tv2p = view_p.findViewById(R.id.tv_two);
                        if (LocalFile.getLanguage().equals("en")) {
                            tv2p.setText(alarmCommonInfoData.getFEnName());
                        } else {
                            tv2p.setText(alarmCommonInfoData.getFCnName());
                        }

                        ((TextView) view_p.findViewById(R.id.tv_three)).setText(TimeUtil.changeTime(alarmCommonInfoData.getFStartTime()));
                        ((TextView) view_p.findViewById(R.id.tv_four)).setText(alarmCommonInfoData.getStartLocationNoEmpty());
                        showView((ImageView) view_p.findViewById(R.id.img_two), alarmCommonInfoData.getFCnName());
                        MapViewLayoutParams mapViewLayoutParams = new MapViewLayoutParams.Builder()
                                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                                .position(points.get(0))
                                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .yOffset(-100)
                                .build();
                        mapView.addView(view_p, mapViewLayoutParams);
                        // A fixed zoom of 14 is used because a single point gives no bounding box
                        // for getLevel.
                        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLngZoom(points.get(0), 14);
                        mBaiduMap.animateMapStatus(mapstatusupdate);
                        dismissWaitingDialog();
                    } else {
                        dismissWaitingDialog();
                        // Reached when the query returned no rows, or only rows whose Lat and Lon
                        // were both 0.
                        showToast(R.string.no_track);
                    }
                });
    }

    /**
     * Picks a Baidu zoom level from the spread of the track's bounding box. distance is multiplied
     * by 1000, and the first entry of levels that is strictly greater than that value gives the
     * level 24 - i. Example: distance 3 gives 3000; the first larger entry is 5000 at index 8, so
     * the result is 16. A value of exactly 5000 is not strictly less, so it falls through to 10000
     * and gives 15. Results run from 24 (index 0) down to 7 (index 17), then 6 past the last
     * entry.
     */
    private int getLevel(double maxLat, double maxLong, double minLat, double minLong) {
        // The two corners are the opposite extremes of the track's box in Baidu coordinates, as
        // passed in by drawTrajectory.
        double distance = GeoHasher.GetDistance(maxLat, maxLong, minLat, minLong);
        LogPlus.e("distance == " + distance);
        // Eighteen thresholds in ascending order; each step up in threshold lowers the returned
        // level by one.
        int[] levels = new int[]{10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10 * 1000, 20 * 1000, 25 * 1000, 5 * 10000, 10 * 10000, 20 * 10000, 50 * 10000, 100 * 10000, 200 * 10000};
        for (int i = 0; i < 18; i++) {
            int level = levels[i];
            if (level - distance * 1000 > 0) {
                return 18 - i + 6;
            }
        }
        return 18 - levels.length + 6;
    }

    /**
     * 修正GPS坐标为百度地图坐标
     *
     * @param Lat_start 纬度
     * @param lon_start 经度
     * @return 百度地图坐标点对象
     */
    private LatLng changePoint(double Lat_start, double lon_start) {

        // A converter from the GPS coordinate type to Baidu coordinates. Latitude comes first and
        // longitude second, matching LatLng's order.
        CoordinateConverter converter = new CoordinateConverter()
                .from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(Lat_start, lon_start));
        return converter.convert();
    }

    /**
     * Loads the Google map asynchronously. All drawing on the Google path, and the track query,
     * happen inside the ready callback.
     */
    private void initGoogleMap() {
        // The fragment is looked up by the same id that onCreate made visible; if it is missing,
        // the next call throws NullPointerException.
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.mapView_google);
        mapFragment.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            com.google.android.gms.maps.model.LatLng latLng=null;
            // Points that MarsUtilNew.outOfChina reports as outside China are used as raw GPS;
            // points inside go through gpsToGoogle.
            if(MarsUtilNew.outOfChina(alarmCommonInfoData.getFStartLatitude(),alarmCommonInfoData.getFStartLongitude())){
                latLng=new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(),alarmCommonInfoData.getFStartLongitude());
            }else{
                latLng = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(),alarmCommonInfoData.getFStartLongitude()));
            }
             String vehicleNameAssetID=null;
            if (alarmCommonInfoData.getFAssetID() == null) {
                vehicleNameAssetID= alarmCommonInfoData.getFVehicleName();
            } else {
               vehicleNameAssetID= alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]";
            }
            // The start marker uses getImageId's image and getStatusId's icon id for the card.
            setInfoWindow(googleMap, latLng, vehicleNameAssetID,
                    getStatusId(alarmCommonInfoData.getFCnName()),
                     alarmCommonInfoData.getFEnName(),
                    alarmCommonInfoData.getFStartTime(),
                    alarmCommonInfoData.getStartLocationNoEmpty(),
                    getImageId());
            // Zoom 15 on the start. The track query starts right after, and its handler clears
            // this map and redraws when rows come back.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            queryMonitorTrackData();

            com.google.android.gms.maps.model.LatLng latLng2= null;
            // Alarms with zero length stop here with only the start marker; queryMonitorTrackData
            // also returns at once for them.
            if (alarmCommonInfoData.getFKeepSeconds() == 0) {
                return;
            }

            if(MarsUtilNew.outOfChina(alarmCommonInfoData.getFEndLatitude(),alarmCommonInfoData.getFEndLongitude())){
                latLng2=new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFEndLatitude(),alarmCommonInfoData.getFEndLongitude());
            }else{
                latLng2 = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFEndLatitude(),alarmCommonInfoData.getFEndLongitude()));
            }
            // The end marker reuses the start's name text, status icon and image, with the end
            // time and end location. Its showInfoWindow runs last, and Google Maps shows one info
            // window at a time, so the end window is the one left open.
            setInfoWindow(googleMap,latLng2, vehicleNameAssetID,
                    getStatusId(alarmCommonInfoData.getFCnName()),
                    alarmCommonInfoData.getFEnName(),
                    alarmCommonInfoData.getFEndTime(),
                    alarmCommonInfoData.getEndLocationNoEmpty(),
                    getImageId());

        });
    }

    /**
     * Adds one Google marker and opens its info window. The title carries the card data as JSON of
     * a MapViewInfo, the snippet is empty, and MapInfoMulWindow is installed as the map's info
     * window adapter on every call. cnStatus is a drawable id for the card icon, and resId is the
     * marker image.
     */
    private void setInfoWindow(GoogleMap googleMap, com.google.android.gms.maps.model.LatLng latLng, String vehicleNameAssetID,int cnStatus,String enStatus,String startTime,String startLocation,int resId) {

        MapViewInfo mapViewInfo = new MapViewInfo(vehicleNameAssetID, cnStatus, enStatus, startTime, startLocation);
        googleMap.setInfoWindowAdapter(new MapInfoMulWindow(this));
        // decodeResource turns resId into a Bitmap for the Google descriptor, so resId must name
        // an image that BitmapFactory can decode.
        com.google.android.gms.maps.model.BitmapDescriptor bitmapLoca = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), resId));
        googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                .position(latLng)
                .icon(bitmapLoca)
                .title(GsonUtils.toJson(mapViewInfo))
                .snippet(""))// 设置infowindow snippet
                .showInfoWindow();
    }

    /**
     * 将view转换为bitmap,使用view生成Marker的时候需要data转换为bitmap
     *
     * @param view marker view
     * @return bitmap
     */
    private Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED lets the view take the size it wants, and layout applies that
        // size. Both must happen before buildDrawingCache, or the view has no size to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }

    /**
     * gps坐标转google坐标
     *
     * @param point gps坐标
     * @return google坐标
     */
    private com.google.android.gms.maps.model.LatLng gpsToGoogle(com.google.android.gms.maps.model.LatLng point) {
        // LatlngToMars takes longitude before latitude, the reverse of LatLng. It returns a Point
        // whose getLat and getLng fill the new LatLng.
        Point point1 = MarsUtilNew.LatlngToMars("google", point.longitude, point.latitude);

        point = new com.google.android.gms.maps.model.LatLng(point1.getLat(), point1.getLng());


        return point;
    }

    /**
     * 解析GPS数据，绘制运行轨迹图
     *
     * @param list 查询到的运动数据
     */
    private void drawTrajectory_google(List<CarListData> list) {

        // Reset so that the first kept record of this run sets mStartTime.
        mCount = 0;

        final List<Double> lat = new ArrayList<>();
        final List<Double> longitude = new ArrayList<>();

        // Same filter and thread hand-off as drawTrajectory: records with both coordinates 0 are
        // dropped, the conversion runs on io, and drawing happens on the main thread.
        Flowable.fromIterable(list)
                .filter(can -> can.Lon != 0 || can.Lat != 0)
                .concatMap(can -> {
                    if (mCount == 0)
                        mStartTime = can.GT;
                    mCount++;
                    com.google.android.gms.maps.model.LatLng point = null;
                    // Each kept record follows the same inside/outside China rule as
                    // initGoogleMap; no Baidu conversion happens on this path.
                    if(MarsUtilNew.outOfChina(can.Lat, can.Lon)){
                        point=new com.google.android.gms.maps.model.LatLng(can.Lat,can.Lon);
                    }else{
                        point = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(can.Lat, can.Lon));
                    }

                    lat.add(point.latitude);
                    longitude.add(point.longitude);

                    LogPlus.e("latLng == " + point.latitude + ", " + point.longitude);


                    return Flowable.just(point);
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ps -> {

                    LogPlus.e("结束解析==" + ps.size());
                    // clear removes every marker and line, including those from initGoogleMap,
                    // before the redraw.
                    mGoogleMap.clear();
                    points_google = ps;

                    LogPlus.e("结束解析==" + points_google.toString());
                    // s falls back to the bare vehicle name when FAssetID is null, giving the same
                    // text as the Baidu cards.
                    String s = (alarmCommonInfoData.getFVehicleName() + "[" + alarmCommonInfoData.getFAssetID() + "]");
                    if (alarmCommonInfoData.getFAssetID() == null) {
                        s = alarmCommonInfoData.getFVehicleName();
                    }
                    // The branches follow drawTrajectory: two or more points, exactly one point,
                    // or none.
                    if (points_google.size() >= 2) {

                        List<BitmapDescriptor> customTextureList = new ArrayList<BitmapDescriptor>();
                        customTextureList.add(BitmapDescriptorFactory.fromAsset("icc_line.png"));

                        List<Integer> textureIndexs = new ArrayList<Integer>();
                        textureIndexs.add(0);
                        // The Google polyline joins all converted points with the default Google
                        // line style.
                        mGoogleMap.addPolyline(new com.google.android.gms.maps.model.PolylineOptions().addAll(points_google));


                        //设置起点终点对象
                        com.google.android.gms.maps.model.LatLng startLatlng=null;
                        // Here the markers use the alarm's own start and end coordinates,
                        // converted by the China rule, not the first and last track points.
                        if(MarsUtilNew.outOfChina(alarmCommonInfoData.getFStartLatitude(),alarmCommonInfoData.getFStartLongitude())){
                            startLatlng=new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(),alarmCommonInfoData.getFStartLongitude());
                        }else{
                            startLatlng = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude()));
                        }
                        // The start marker uses the fixed alarm_icon16 status icon and the
                        // ic_l_start image instead of getStatusId and getImageId.
                        setInfoWindow(mGoogleMap,startLatlng,s,
                                R.drawable.alarm_icon16,
                                alarmCommonInfoData.getFEnName(),
                                alarmCommonInfoData.getFStartTime(),
                                alarmCommonInfoData.getStartLocationNoEmpty(),
                                R.mipmap.ic_l_start);

                        // The camera moves to the start and then at once to the end, so the view
                        // settles on the end marker at zoom 15.
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatlng, 15));



                        com.google.android.gms.maps.model.LatLng endLatlng=null;
                        if(MarsUtilNew.outOfChina(alarmCommonInfoData.getFEndLatitude(),alarmCommonInfoData.getFEndLongitude())){
                            endLatlng=new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFEndLatitude(),alarmCommonInfoData.getFEndLongitude());
                        }else{
                            endLatlng = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFEndLatitude(), alarmCommonInfoData.getFEndLongitude()));
                        }
                        setInfoWindow(mGoogleMap,endLatlng,s,
                                getStatusId(alarmCommonInfoData.getFCnName()),
                                alarmCommonInfoData.getFEnName(),
                                alarmCommonInfoData.getFEndTime(),
                                alarmCommonInfoData.getEndLocationNoEmpty(),
                                R.mipmap.ic_l_end);

                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(endLatlng, 15));
                    } else if (points_google != null && points_google.size() > 0) {

                        com.google.android.gms.maps.model.LatLng latLng=null;
                        if(MarsUtilNew.outOfChina(alarmCommonInfoData.getFStartLatitude(),alarmCommonInfoData.getFStartLongitude())){

                            latLng=new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(),alarmCommonInfoData.getFStartLongitude());
                        }else{
                            latLng = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(alarmCommonInfoData.getFStartLatitude(), alarmCommonInfoData.getFStartLongitude()));
                        }
                        setInfoWindow(mGoogleMap,latLng,s,
                                getStatusId(alarmCommonInfoData.getFCnName()),
                                "travel information",
                                alarmCommonInfoData.getFStartTime(),
                                alarmCommonInfoData.getStartLocationNoEmpty(),
                                getImageId());

                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    } else {
                        dismissWaitingDialog();
                        showToast(R.string.no_track);
                    }
                });
    }

    @Override
    protected void onPause() {
        // The map view is paused before super.onPause, the reverse of the order used in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mapView.onDestroy();
        // With the field nulled after destruction, any later use of mapView throws
        // NullPointerException.
        mapView = null;
        super.onDestroy();
    }

    /**
     * Sets a card's small status icon; a name that getStatusId does not match gives id 0.
     */
    private void showView(ImageView imageView, String fVStatusName) {
        imageView.setImageResource(getStatusId(fVStatusName));
    }

    private int getStatusId(String FVStatusName) {
        // Java's string switch throws NullPointerException for a null name. Two names share
        // alarm_icon4. Names not listed return 0, which callers pass on as an icon id, both here
        // and through setInfoWindow into MapViewInfo.
        switch (FVStatusName) {
            case "超速报警":
                return R.drawable.alarm_icon2;
            case "疲劳驾驶":
            case "危险预警":
                return R.drawable.alarm_icon4;
            case "终端LCD或显示器故障":
                return R.drawable.alarm_icon10;
            case "TTS模块故障":
                return R.drawable.alarm_icon11;
            case "摄像头故障":
                return R.drawable.alarm_icon11_1;
            case "道路运输证IC卡模块故障":
                return R.drawable.alarm_icon12;
            case "断电报警":
                return R.drawable.alarm_icon15;
            case "超时停车":
                return R.drawable.alarm_icon17;
            case "路线偏离报警":
                return R.drawable.alarm_icon20;
            case "车辆VSS故障":
                return R.drawable.alarm_icon21;
            case "车辆被盗":
                return R.drawable.alarm_icon23;
            case "车辆非法点火":
                return R.drawable.alarm_icon24;
            case "车辆非法位移":
                return R.drawable.alarm_icon25;
            case "碰撞预警":
                return R.drawable.alarm_icon26;
            case "侧翻预警":
                return R.drawable.alarm_icon27;
            case "非法开门报警":
                return R.drawable.alarm_icon28;
            case "视频信号丢失报警":
                return R.drawable.alarm_icon29;
            case "存储单元故障报警":
                return R.drawable.alarm_icon31;
            case "其他视频设备故障报警":
                return R.drawable.alarm_icon32;
            case "客车超员报警":
                return R.drawable.alarm_icon33;
            case "异常驾驶行为报警":
                return R.drawable.alarm_icon34;
            case "录像达到存储阈值报警":
                return R.drawable.alarm_icon35;
            case "锁绳剪断":
                return R.drawable.alarm_icon36;
            case "震动":
                return R.drawable.alarm_icon37;
            case "长时间开锁":
                return R.drawable.alarm_icon38;
            case "开锁密码连续5次错误":
                return R.drawable.alarm_icon39;
            case "刷非法卡":
                return R.drawable.alarm_icon40;
            case "低电量":
                return R.drawable.alarm_icon41;
            case "开后盖":
                return R.drawable.alarm_icon42;
            case "卡锁":
                return R.drawable.alarm_icon43;
            case "进区域报警":
                return R.drawable.alarm_icon44;
            case "出区域报警":
                return R.drawable.alarm_icon45;
            case "启用后备电池":
                return R.drawable.alarm_icon46;
            case "SOS":
                return R.drawable.alarm_icon47;
            case "拖吊报警":
                return R.drawable.alarm_icon48;
            case "油位报警":
                return R.drawable.alarm_icon50;
            case "进热点报警":
                return R.drawable.alarm_icon51;
            case "出热点报警":
                return R.drawable.alarm_icon52;
            case "进道路报警":
                return R.drawable.alarm_icon53;
            case "出道路报警":
                return R.drawable.alarm_icon54;
            case "温湿度报警":
                return R.drawable.alarm_icon59;
            case "安全带报警":
                return R.drawable.alarm_icon60;
            case "紧急刹车报警":
                return R.drawable.alarm_icon61;
            case "空档滑行":
                return R.drawable.alarm_icon62;
            case "GPRS重连":
                return R.drawable.alarm_icon63;
            case "调度屏连接":
                return R.drawable.alarm_icon64;
            case "调度屏断开":
                return R.drawable.alarm_icon65;
            case "CANBUS断开连接报警":
                return R.drawable.alarm_icon66;
            case "CANBUS故障码上传报警":
                return R.drawable.alarm_icon67;
            case "限制开车报警":
                return R.drawable.alarm_icon68;
            case "主机拆卸":
                return R.drawable.alarm_icon69;
            case "上盖破坏":
                return R.drawable.alarm_icon70;
            case "Gps天线干扰":
                return R.drawable.alarm_icon71;
            case "锁异常":
                return R.drawable.alarm_icon73;
            case "没有定位不执行开锁":
                return R.drawable.alarm_icon75;
            case "围栏外禁止开锁":
                return R.drawable.alarm_icon76;
            case "从机信号丢失":
                return R.drawable.alarm_icon77_8;
            case "超时怠速报警":
                return R.drawable.alarm_icon77_1;
            case "围栏超时停留报警":
                return R.drawable.alarm_icon77_2;
            case "出围栏未上锁报警":
                return R.drawable.alarm_icon77_3;
            case "晚发预警":
                return R.drawable.alarm_icon77_4;
            case "晚发报警":
                return R.drawable.alarm_icon77_5;
            case "晚到预警":
                return R.drawable.alarm_icon77_6;
            case "晚到报警":
                return R.drawable.alarm_icon77_7;

            default:
                return 0;
        }
    }

    /**
     * Switches on FCnName to pick the larger marker image. Unknown names get the plain alarm image,
     * and a null name throws NullPointerException. The result feeds
     * BitmapDescriptorFactory.fromResource and BitmapFactory.decodeResource.
     */
    private int getImageId() {

        // Two names, 车辆VSS故障 and 存储单元故障报警, both map to alarm_type_34.
        switch (alarmCommonInfoData.getFCnName()) {
            case "超速报警":
                return R.drawable.alarm_type_1;
            case "疲劳驾驶":
                return R.drawable.alarm_type_2;
            case "危险预警":
                return R.drawable.alarm_type_3;
            case "终端LCD或显示器故障":
                return R.drawable.alarm_type_9;
            case "TTS模块故障":
                return R.drawable.alarm_type_10;
            case "摄像头故障":
                return R.drawable.alarm_type_11;
            case "道路运输证IC卡模块故障":
                return R.drawable.alarm_type_12;
            case "断电报警":
                return R.drawable.alarm_type_15;
            case "超时停车":
                return R.drawable.alarm_type_19;
            case "路线偏离报警":
                return R.drawable.alarm_type_23;
            case "车辆VSS故障":
                return R.drawable.alarm_type_34;
            case "车辆被盗":
                return R.drawable.alarm_type_26;
            case "车辆非法点火":
                return R.drawable.alarm_type_27;
            case "车辆非法位移":
                return R.drawable.alarm_type_28;
            case "碰撞预警":
                return R.drawable.alarm_type_29;
            case "侧翻预警":
                return R.drawable.alarm_type_30;
            case "非法开门报警":
                return R.drawable.alarm_type_31;
            case "视频信号丢失报警":
                return R.drawable.alarm_type_32;
            case "存储单元故障报警":
                return R.drawable.alarm_type_34;
            case "其他视频设备故障报警":
                return R.drawable.alarm_type_35;
            case "客车超员报警":
                return R.drawable.alarm_type_36;
            case "异常驾驶行为报警":
                return R.drawable.alarm_type_37;
            case "录像达到存储阈值报警":
                return R.drawable.alarm_type_38;
            case "锁绳剪断":
                return R.drawable.alarm_type_40;
            case "震动":
                return R.drawable.alarm_type_41;
            case "长时间开锁":
                return R.drawable.alarm_type_42;
            case "开锁密码连续5次错误":
                return R.drawable.alarm_type_43;
            case "刷非法卡":
                return R.drawable.alarm_type_44;
            case "低电量":
                return R.drawable.alarm_type_45;
            case "开后盖":
                return R.drawable.alarm_type_46;
            case "卡锁":
                return R.drawable.alarm_type_47;
            case "进区域报警":
                return R.drawable.alarm_type_48;
            case "出区域报警":
                return R.drawable.alarm_type_49;
            case "启用后备电池":
                return R.drawable.alarm_type_50;
            case "SOS":
                return R.drawable.alarm_type_51;
            case "拖吊报警":
                return R.drawable.alarm_type_52;
            case "油位报警":
                return R.drawable.alarm_type_54;
            case "进热点报警":
                return R.drawable.alarm_type_55;
            case "出热点报警":
                return R.drawable.alarm_type_56;
            case "进道路报警":
                return R.drawable.alarm_type_57;
            case "出道路报警":
                return R.drawable.alarm_type_58;
            case "温湿度报警":
                return R.drawable.alarm_type_63;
            case "安全带报警":
                return R.drawable.alarm_type_160;
            case "紧急刹车报警":
                return R.drawable.alarm_type_161;
            case "空档滑行":
                return R.drawable.alarm_type_162;
            case "GPRS重连":
                return R.drawable.alarm_type_163;
            case "调度屏连接":
                return R.drawable.alarm_type_164;
            case "调度屏断开":
                return R.drawable.alarm_type_165;
            case "CANBUS断开连接报警":
                return R.drawable.alarm_type_166;
            case "CANBUS故障码上传报警":
                return R.drawable.alarm_type_167;
            case "限制开车报警":
                return R.drawable.alarm_type_168;
            case "主机拆卸":
                return R.drawable.alarm_type_180;
            case "上盖破坏":
                return R.drawable.alarm_type_190;
            case "Gps天线干扰":
                return R.drawable.alarm_type_191;
            case "锁异常":
                return R.drawable.alarm_type_193;
            case "没有定位不执行开锁":
                return R.drawable.alarm_type_195;
            case "围栏外禁止开锁":
                return R.drawable.alarm_type_196;
            case "从机信号丢失":
                return R.drawable.alarm_type_198;
            case "超时怠速报警":
                return R.drawable.alarm_type_400;
            case "围栏超时停留报警":
                return R.drawable.alarm_type_402;
            case "出围栏未上锁报警":
                return R.drawable.alarm_type_403;
            case "晚发预警":
                return R.drawable.alarm_type_404;
            case "晚发报警":
                return R.drawable.alarm_type_405;
            case "晚到预警":
                return R.drawable.alarm_type_406;
            case "晚到报警":
                return R.drawable.alarm_type_407;

            default:
                return R.mipmap.alarm1;

        }
    }


}
