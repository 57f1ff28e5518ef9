/*
 * Shows a vehicle's recorded track for a chosen time window on a Baidu map and replays it point by
 * point. The start and end text views keep the window as epoch milliseconds in their tags.
 * netRequest checks those tags and the vehicle in MainActivity.mRouteBean, then queries the track.
 * drawTrajectory converts the returned fixes into the points list and draws the line, markers and
 * time labels. Playback and the seek bar both turn a bar position into an index into points, and
 * refeshMap redraws the map around that index from the overlay options saved while drawing.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.RxUtils;
import cn.lilingke.commonlibrary.utils.TimeFormats;
import cn.lilingke.commonlibrary.utils.TimeUtil;
import cn.lilingke.commonlibrary.utils.ToastUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.GeoHasher;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.CarRouteBean;
import com.zaltetix.jointCloud.main.activity.MainActivity;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoutePlayBackFragment extends BaseCommonFragment {

    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    /**
     * Labels for the first and last track times, rebuilt by drawText_start and drawText_end on
     * each draw.
     */
    TextView textView_start;
    TextView textView_end;
    private BaiduMap mBaiduMap;
    private boolean isFirst = true;

    /**
     * Saved by drawTrajectory so refeshMap can re-add the line and markers after each map clear;
     * the line and start marker are null for a single-point track.
     */
    private OverlayOptions mOverlayOptions;
    private OverlayOptions mStartOverlay;
    private OverlayOptions mEndOverlay;

    private MainActivity mainActivity;

    private TimePickerViewEx mTimePickerView;
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Converted track points in map coordinates; index i matches carListData entry i, so a point's
     * label time is read from the same index. While null, the play button does nothing.
     */
    private List<LatLng> points;
    /**
     * Playback timer subscription; disposed before a new one starts, on pause, on reset and on
     * destroy.
     */
    private Disposable mDisposable;
    private LocationClient mLocationClient;
    /**
     * Counter used inside drawTrajectory to spot the first and last filtered entries for
     * mStartTime and mEndTime.
     */
    private int mCount = 0;
    List<CarListData> carListData = new ArrayList<>();
    /**
     * Point count captured when play starts; the timer and the seek handler both divide by it, and
     * the bar max is set to the same count, so progress maps straight to an index.
     */
    double length = 0;
    private CommonStatueDialog mCommonStatueDialog;


    /**
     * Registers with EventBus while the fragment is shown to the user and unregisters when it is
     * hidden, so vehicle ClickEvents reach only the visible page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_playback;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        // The play tag must be a Boolean before any click, because the click handler casts it; the
        // bar stays disabled until a track is playing.
        seekbar.setEnabled(false);
        imgPlay.setTag(false);
        initListener();
        initTimePicker();
        initMap();
        // The default window is today from 00:00 to 23:59. The tag holds epoch milliseconds for
        // the checks in netRequest, while the text is what gets converted to UTC and sent.
        tvStart.setText(TimeUtil.getCurrentDay(TimeUtil.YMD) + " 00:00");
        tvStart.setTag(TimeUtil.getMillisecondUnixDate(tvStart.getText().toString(), TimeUtil.YMDHM));
        tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD) + " 23:59");
        tvEnd.setTag(TimeUtil.getMillisecondUnixDate(tvEnd.getText().toString(), TimeUtil.YMDHM));
        // Toggling the compare box re-runs the query with the new flag.
        cbCheck.setOnCheckedChangeListener((compoundButton, b) -> netRequest());
    }

    /**
     * Entry point for loading the selected vehicle: sync the checkbox to its type, then query. If
     * setChecked changes the box, its listener also runs netRequest.
     */
    public void initCarValue() {
        setCheckStatus();
        netRequest();
    }

    /**
     * Checks the box for car types 2 and 3 and clears it for the others; with no vehicle selected
     * the box is left as it is.
     */
    private void setCheckStatus() {
        if (mainActivity.mRouteBean != null) {
            boolean isCheck = mainActivity.mRouteBean.getCarType() == 2 || mainActivity.mRouteBean.getCarType() == 3;
            cbCheck.setChecked(isCheck);
        }
    }

    private void initListener() {
        imgPlay.setOnClickListener(v -> {
            // Clicks are ignored while no track is loaded.
            if (points != null) {
                boolean isPlaying = (Boolean) imgPlay.getTag();
                if (!isPlaying) {
                    imgPlay.setImageResource(R.mipmap.ic_play_p);
                    imgPlay.setTag(true);
                    seekbar.setEnabled(true);
                    // Setting length and the bar max to the point count keeps progress and point
                    // index on one scale for the timer and the seek handler.
                    length = points.size();
                    seekbar.setMax(points.size());
                    playRoute();

                } else {
                    // Pausing stops the timer but keeps the bar position, so the next play resumes
                    // from there.
                    imgPlay.setImageResource(R.mipmap.ic_play_n);
                    imgPlay.setTag(false);
                    seekbar.setEnabled(false);
                    if (mDisposable != null) mDisposable.dispose();
                }
            }

        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (points != null) {
                    int progress = seekBar.getProgress();
                    LogPlus.e("progress == " + progress);
                    double progress1 = progress / 200d;
                    LogPlus.e("progress1 == " + progress1);
                    LogPlus.e("points.size == " + points.size());
                    // Example: with 50 points, length and max are both 50, so progress 20 gives
                    // index 50*(20/50)=20, and progress 50 gives 50, clamped to 49, the last
                    // point.
                    int p = (int) (points.size() * (progress / (length)));
                    if (p >= points.size()) {
                        p = points.size() - 1;
                    }
                    refeshMap(p);
                }
            }
        });
    }

    /**
     * Advances one step per second, with the first tick at once. Each tick raises progress by one,
     * draws that index, and once progress passes length it stops the timer and resets the
     * controls.
     */
    private void playRoute() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Flowable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    // Unbinding sets seekbar to null, so ticks arriving after that stop here.
                    if (seekbar == null) return;
                    int progress = seekbar.getProgress();
                    progress += 1;
                    LogPlus.i("progress==" + progress);
                    int p2 = (int) (points.size() * (progress / length));
                    if (p2 >= points.size()) {
                        p2 = points.size() - 1;
                    }
                    refeshMap(p2);
                    LogPlus.i("index==" + p2);
                    // Example with 5 points: ticks draw indices 1 to 4, progress 5 clamps to index
                    // 4, and the tick at progress 6 exceeds length 5, ending playback and
                    // rewinding the bar to 0. Index 0 is shown only by seeking to the start.
                    if (progress > length) {
                        mDisposable.dispose();
                        imgPlay.setImageResource(R.mipmap.ic_play_n);
                        imgPlay.setTag(false);
                        seekbar.setEnabled(false);
                        seekbar.setProgress(0);
                    } else {
                        seekbar.setProgress(progress);
                    }
                });
    }


    /**
     * Action 4 signals a vehicle change: the old track is always wiped, and a new query runs only
     * while a vehicle is still selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        if (event.mAction == 4) {
            if (mainActivity.mRouteBean == null) {
                clearRoute();
            } else {
                clearRoute();
                setCheckStatus();
                netRequest();
            }
        }
    }


    /**
     * Same reset as reStart, plus dropping points, which disables the play button until a new
     * track is drawn.
     */
    private void clearRoute() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mBaiduMap.clear();
        imgPlay.setImageResource(R.mipmap.ic_play_n);
        imgPlay.setTag(false);
        seekbar.setEnabled(false);
        seekbar.setProgress(0);
        points = null;
    }

    private void initTimePicker() {
        // The picker returns both ends at once; the tags get epoch milliseconds, the texts get
        // formatted strings, and then the query reruns.
        mTimePickerView = new TimePickerViewEx(getActivity(), true, (date1, date2, v) -> {
            tvStart.setText(TimeFormats.FORMAT_2.format(date1));
            tvEnd.setText(TimeFormats.FORMAT_2.format(date2));
            tvStart.setTag(date1.getTime());
            tvEnd.setTag(date2.getTime());
            netRequest();
        });
    }

    /**
     * Sets up the map with the my-location layer off and starts a location client that delivers a
     * device-sensor fix every 1000 ms to MyLocationListener; onDestroy stops it.
     */
    private void initMap() {
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.showZoomControls(false);
        LocationClient locationClient = new LocationClient(MyApplication.getInstance());
        // 通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors); // 仅使用设备定位
        locationClient.setLocOption(option);
        MyLocationListener listener = new MyLocationListener();
        locationClient.registerLocationListener(listener); // 注册监听函数
        locationClient.start(); // 开启定位
        mLocationClient = locationClient;

    }


    /**
     * Checks run in order: selected vehicle, end after start (a failure also resets the end to
     * today 23:59), then the span limit. Each failure shows a dialog and sends nothing.
     */
    private void netRequest() {
        if (mainActivity.mRouteBean == null) {
            mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
            return;
        }
        long end = (long) tvEnd.getTag();
        long start = (long) tvStart.getTag();
        if (end <= start) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.time_limit), R.mipmap.ic_inform);
            tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD) + " 23:59");
            tvEnd.setTag(TimeUtil.getMillisecondUnixDate(tvEnd.getText().toString(), TimeUtil.YMDHM));
            return;
        }
        // 查询时间范围上限：车辆类型1-3为3，其余为60
        int TIME_PERIOD = 60;
        if (mainActivity.mRouteBean.getCarType() >= 1 && mainActivity.mRouteBean.getCarType() <= 3) {
            TIME_PERIOD = 3;
        }
        // The same limit is passed to checkRange and formatted into the message text.
        if (TimeUtil.checkRange((long) tvEnd.getTag(), (long) tvStart.getTag(), TIME_PERIOD)) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.time_limit_range, String.valueOf(TIME_PERIOD)), R.mipmap.ic_inform);
            return;
        }
        // The compare flag sent is 1 when the box is checked and 0 otherwise.
        int isCompareMonolist = 0;
        if (cbCheck.isChecked()) {
            isCompareMonolist = 1;
        }
        LogPlus.e("name == " + mainActivity.mRouteBean.temperName);
        showWaitingDialog(R.string.querying, false);
        // The times sent are the text views' strings converted from local time to UTC, not the
        // millisecond tags.
        CarApi.get().queryMonitorTrackPlay(mainActivity.mRouteBean.FGUID, mainActivity.mRouteBean.Type, TimeUtil.localToUTC(tvStart.getText().toString()), TimeUtil.localToUTC(tvEnd.getText().toString()), isCompareMonolist, new Bean01Callback<CarRouteBean>() {
            @Override
            public void onSuccess(CarRouteBean bean) {
                // A missing or empty table clears the map and the playback controls, then reports
                // that there is no track.
                if (bean.FObject.Table == null || bean.FObject.Table.size() <= 0) {
                    reStart();
                    dismissWaitingDialog();
                    mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.no_track), R.mipmap.ic_inform);
                } else {
                    reStart();
                    carListData = bean.FObject.Table;
                    // The waiting dialog stays open here; drawTrajectory dismisses it once drawing
                    // finishes.
                    drawTrajectory(bean.FObject.Table);
                }
            }

            @Override
            public void onFailure(String ErrMsg, Throwable e) {
                dismissWaitingDialog();
                ToastUtil.showOne(getContext(), ErrMsg);
            }
        });
    }

    /**
     * Stops playback, wipes all overlays and returns the play button and bar to idle; unlike
     * clearRoute, it keeps points.
     */
    private void reStart() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mBaiduMap.clear();
        imgPlay.setImageResource(R.mipmap.ic_play_n);
        imgPlay.setTag(false);
        seekbar.setEnabled(false);
        seekbar.setProgress(0);
    }


    /**
     * Converts a raw GPS fix to the map's coordinate system with a new Baidu CoordinateConverter
     * on each call.
     */
    private LatLng changePoint(double Lat, double Lon) {
        CoordinateConverter converter = new CoordinateConverter();
        LatLng latLng = new LatLng(Lat, Lon);
        converter.from(CoordinateConverter.CoordType.GPS).coord(latLng);
        return converter.convert();
    }

    /**
     * Works in two stages. First it drops entries whose latitude and longitude are both zero. Then
     * it converts the rest in order, recording the first and last GT times and the latitudes and
     * longitudes used for the zoom. points and carListData are replaced together so their indices
     * stay aligned.
     */
    private void drawTrajectory(List<CarListData> list) {
        LogPlus.e("开始解析 == " + list.size());
        // Reset because mCount is a field and keeps its value between draws.
        mCount = 0;
        List<Double> lats = new ArrayList<>();
        List<Double> lons = new ArrayList<>();
        Flowable.fromIterable(list)
                .filter(carListData -> !(carListData.Lat == 0 && carListData.Lon == 0))
                .toList()
                .compose(RxUtils.io2Main2())
                .subscribe(results -> {
                    Flowable.fromIterable(results)
                            .concatMap(carListData -> {
                                if (mCount == 0) {
                                    mStartTime = carListData.GT;
                                }
                                if (mCount == results.size() - 1) {
                                    mEndTime = carListData.GT;
                                }
                                mCount++;
                                LatLng latLng = changePoint(carListData.Lat, carListData.Lon);
                                lats.add(latLng.latitude);
                                lons.add(latLng.longitude);
                                return Flowable.just(latLng);
                            })
                            .toList()
                            .compose(RxUtils.io2Main2())
                            .subscribe(points -> {
                                LogPlus.e("结束解析==" + points.size());
                                mBaiduMap.clear();
                                this.points = points;
                                this.carListData = results;
                                // When every entry had zero coordinates, the first raw entry
                                // becomes a single point, and carListData becomes the full list,
                                // whose index 0 still matches it.
                                if (this.points.size() == 0 && list.size() > 0) {
                                    CarListData carListData = list.get(0);
                                    LatLng latLng = changePoint(carListData.Lat, carListData.Lon);
                                    mEndTime = carListData.GT;
                                    this.points.add(latLng);
                                    this.carListData = list;
                                }
                                // With two or more points: a dotted textured line, start and end
                                // markers, both time labels, then a zoom from the bounding box,
                                // centred on the first point.
                                if (this.points.size() >= 2) {
                                    List<BitmapDescriptor> customTextureList = new ArrayList<BitmapDescriptor>();
                                    customTextureList.add(BitmapDescriptorFactory.fromAsset("icc_line.png"));
                                    List<Integer> textureIndexs = new ArrayList<>();
                                    textureIndexs.add(0);
                                    mOverlayOptions = new PolylineOptions()
                                            .width(16)
                                            .points(this.points)
                                            .dottedLine(true)
                                            .customTextureList(customTextureList)
                                            .textureIndex(textureIndexs);
                                    mBaiduMap.addOverlay(mOverlayOptions);

                                    mStartOverlay = new MarkerOptions().position(this.points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_start));
                                    mEndOverlay = new MarkerOptions().position(this.points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_end));
                                    mBaiduMap.addOverlay(mStartOverlay);
                                    mBaiduMap.addOverlay(mEndOverlay);
                                    //起始和结束时间
                                    drawText_start(this.points.get(0), TimeUtil.changeTime(mStartTime));
                                    drawText_end(this.points.get(this.points.size() - 1), TimeUtil.changeTime(mEndTime));

                                    // Collections.max and min throw on an empty list; lats and
                                    // lons hold one entry per converted point, so in this branch
                                    // they have at least two.
                                    double maxLat = Collections.max(lats);
                                    double maxLon = Collections.max(lons);
                                    double minLat = Collections.min(lats);
                                    double minLon = Collections.min(lons);
                                    int zoom = getLevel(maxLat, maxLon, minLat, minLon);
                                    LogPlus.e("zoom == " + zoom);
                                    MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLngZoom(this.points.get(0), zoom);
                                    dismissWaitingDialog();
                                    mBaiduMap.animateMapStatus(mapstatusupdate);
                                } else if (this.points != null && this.points.size() > 0) {
                                    mOverlayOptions = null;
                                    mStartOverlay = null;
                                    mEndOverlay = new MarkerOptions().position(this.points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_l_end));
                                    mBaiduMap.addOverlay(mEndOverlay);
                                    //起始和结束时间
                                    drawText(this.points.get(0), TimeUtil.changeTime(mStartTime));
                                    drawText(this.points.get(this.points.size() - 1), TimeUtil.changeTime(mEndTime));

                                    MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLngZoom(this.points.get(0), 14);
                                    dismissWaitingDialog();
                                    mBaiduMap.animateMapStatus(mapstatusupdate);
                                } else {
                                    dismissWaitingDialog();
                                    showToast(R.string.no_track);
                                }
                            });
                });
    }

    /**
     * The first scale step, in metres, above the box diagonal picks the zoom as 24 minus its
     * index. For example, 3 km becomes 3000 m, which first falls under 5000 at index 8, giving
     * zoom 16. Anything over 2,000,000 m gets zoom 6, one step past the last index.
     */
    private int getLevel(double maxLat, double maxLon, double minLat, double minLon) {
        double distance = GeoHasher.GetDistance(maxLat, maxLon, minLat, minLon);
        LogPlus.e("distance == " + distance);
        // 比例尺（米），第一个大于距离的档位决定缩放级别
        int [] zoomLevel = new int[]{10,20,50,100,200,500,1000,2000,5000,10000,20000,25000,50000,100000,200000,500000,1000000,2000000};
        for (int i = 0;i < zoomLevel.length;i ++){
            // The step must be strictly larger: a distance of exactly 5000 m skips index 8 and
            // stops at 10000, index 9, giving zoom 15.
            double d = zoomLevel[i] - distance * 1000;
            if (d > 0){
                return 18 - i + 6;
            }
        }
        return 18 - zoomLevel.length + 6;
    }

    /**
     * Redraws the map for one playback position. Clearing removes everything, so the saved line
     * and markers are re-added, then the current point gets its own time label and car marker. The
     * end label is rebuilt on its own because infoWindowList is emptied first.
     */
    private void refeshMap(int index) {
        LogPlus.e("index = " + index);
        mBaiduMap.clear();
        if (mOverlayOptions != null) mBaiduMap.addOverlay(mOverlayOptions);
        if (mStartOverlay != null) mBaiduMap.addOverlay(mStartOverlay);
        // Both drawing branches set mEndOverlay, so it is present whenever points is non-empty.
        mBaiduMap.addOverlay(mEndOverlay);
        // carListData and points share indices, so this label shows the recorded time of the point
        // being drawn.
        drawText(points.get(index), TimeUtil.changeTime(carListData.get(index).GT));
        //结束时间
        infoWindowList.clear();
        drawText_end(points.get(points.size() - 1), TimeUtil.changeTime(mEndTime));

        OverlayOptions mOptionCenter;
        mOptionCenter = new MarkerOptions().position(points.get(index)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.monitor_che_icon17));
        mBaiduMap.addOverlay(mOptionCenter);
    }

    /**
     * Shows one green label at the point through showInfoWindow, apart from the start and end list
     * that drawText_end shows.
     */
    private void drawText(LatLng points, String s) {
        TextView tv = new TextView(getContext().getApplicationContext());
        tv.setPadding(10, 5, 10, 5);
        tv.setTextColor(getResources().getColor(R.color.color_white));
        tv.setTextSize(11);
        tv.setBackgroundResource(R.color.color_039A0A);
        tv.setText(s);
        InfoWindow mInfoWindow = new InfoWindow(tv, points, -75);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Labels shown together by showInfoWindows. drawText_start empties the list and adds the start
     * label; drawText_end adds the end label and displays the list, so they must be called in that
     * order.
     */
    List<InfoWindow> infoWindowList = new ArrayList<>();

    private void drawText_start(LatLng points, String s) {
        infoWindowList.clear();
        textView_start = new TextView(getContext().getApplicationContext());
        textView_start.setPadding(10, 5, 10, 5);
        textView_start.setTextColor(getResources().getColor(R.color.color_white));
        textView_start.setTextSize(11);
        textView_start.setBackgroundResource(R.color.color_039A0A);
        textView_start.setText(s);
        // Also kept in infoWindow_start.
        InfoWindow mInfoWindow = infoWindow_start = new InfoWindow(textView_start, points, -75);
        infoWindowList.add(mInfoWindow);
    }

    InfoWindow infoWindow_start;
    InfoWindow infoWindow_end;

    /**
     * The end label is added last, and adding it triggers the display of everything in the list.
     */
    private void drawText_end(LatLng points, String s) {
        textView_end = new TextView(getContext());
        textView_end.setPadding(10, 5, 10, 5);
        textView_end.setTextColor(getResources().getColor(R.color.color_white));
        textView_end.setTextSize(11);
        textView_end.setBackgroundResource(R.color.color_039A0A);
        textView_end.setText(s);
        InfoWindow mInfoWindow = infoWindow_end = new InfoWindow(textView_end, points, -75);
        infoWindowList.add(mInfoWindow);
        mBaiduMap.showInfoWindows(infoWindowList);
    }


    @Override
    public void onResume() {
        super.onResume();
        isFirst = true;
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();

    }

    /**
     * Tears down the event subscription, the playback timer, location updates and then the map
     * view; the bmapView check covers views already unbound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (mDisposable != null) mDisposable.dispose();
        if (mLocationClient != null) mLocationClient.stop();
        if (bmapView != null) {
            mBaiduMap.setMyLocationEnabled(false);
            bmapView.onDestroy();
        }
    }

    /**
     * Pushes each fix's accuracy, direction and position into the map's location data.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || bmapView == null) return;
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 设置方向信息
                    .direction(location.getDirection())
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
        }

    }


    /**
     * Both time rows open the same range picker, which sets the start and end together.
     */
    @OnClick({R.id.ly_start, R.id.ly_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_start:
            case R.id.ly_end:
                mTimePickerView.show();
                break;

            default:
        }
    }
}
