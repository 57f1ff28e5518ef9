/*
 * Shows the details of one vehicle, with its live position marked on a Baidu map and a list of
 * detail rows below. onCreate reads the stored car record for the "guid" extra, then fetches live
 * car info over the network. That response's GPS position is converted to Baidu coordinates and
 * drawn by initMap, and only then are the detail rows requested; initData builds them and
 * getAddress overwrites the last row with a reverse-geocoded address. The "cfy" extra, kept in
 * statue, picks both the bottom action bar and the set of rows. Door actions go through
 * LockInfoPresenter, whose callbacks drive the status dialogs; a Google map fragment is also
 * loaded and its map kept.
 */
package com.zaltetix.jointCloud.car.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.adapter.CarDetailAdapter;
import com.zaltetix.jointCloud.car.blemvp.LockInfoContract;
import com.zaltetix.jointCloud.car.blemvp.LockInfoPresenter;
import com.zaltetix.jointCloud.car.dialog.BleOpenStatueDialog;
import com.zaltetix.jointCloud.car.dialog.ChooseOpenTypeDialog;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.dialog.InputPosswordDialog;
import com.zaltetix.jointCloud.car.model.CarDetailData;
import com.zaltetix.jointCloud.car.model.CarDetailsBean;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.home.dialog.LockActionDialog;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.main.model.ParameterData;
import com.zaltetix.jointCloud.room.AppDataBase;

import java.util.ArrayList;
import java.util.List;

/**
 * description:车辆信息详情的google地图页面
 */
public class CarDetailGoogleMapActivity extends BaseCommonActivity implements LockInfoContract.View, OnMapReadyCallback {
    /**
     * onCreate uses these views right after super.onCreate, so they must already be bound by the
     * time super.onCreate returns.
     */
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.layout_statue)
    FrameLayout layoutStatue;

    /**
     * Set only in initMap, so it stays null if the car info request returns no rows; onDestroy
     * checks for that.
     */
    private BaiduMap mBaiduMap;
    private GoogleMap mGoogleMap;
    private String guid;
    /**
     * Display category taken from the "cfy" extra; initBtnStatue uses 1, 2, 3 and 7 to pick an
     * action bar, and initData uses 1 to 8 to pick which rows to show.
     */
    private int statue = 0;
    /**
     * Stored car record for guid; it supplies Type, Temp, Fuel and the GUID, FGUID and AGUID ids
     * passed on to other screens.
     */
    private CarDetailBean mCarDetail;
    /**
     * First element of the network response, null until that arrives; its Lat and Lon are replaced
     * with Baidu-converted values before anything else reads them.
     */
    private CarListData mCarInfo;
    private CarDetailAdapter mAdapter;
    /**
     * Rows shown by mAdapter; initData replaces this list and hands it to the adapter, so click
     * positions index straight into it.
     */
    List<CarDetailsBean> data = new ArrayList<>();

    private LockInfoContract.Presenter mPresenter;
    private LockActionDialog mLockDialog;
    private ChooseOpenTypeDialog mOpenTypeDialog;
    private BleOpenStatueDialog mOpenStatueDailog;
    private CommonStatueDialog mCommonStatueDialog;
    private InputPosswordDialog mInputPosswordDialog;
    /**
     * Assigned at the end of onCreate and read by actionStatueCallback to resolve strings.
     */
    Context mContext;
    //通用参数
    private ParameterData commonParameter;

    /**
     * Builds the launch intent; onCreate reads these same two keys, and a missing "cfy" falls back
     * to 0, which hides the action bar.
     */
    public static Intent newIntent(Activity activity, int statue, String guid) {
        Intent intent = new Intent(activity, CarDetailGoogleMapActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("cfy", statue);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.car_details));
        guid = getIntent().getStringExtra("guid");
        statue = getIntent().getIntExtra("cfy", 0);
        mLockDialog = new LockActionDialog(this);
        mPresenter = new LockInfoPresenter(this);
        mOpenTypeDialog = new ChooseOpenTypeDialog(this);
        mOpenStatueDailog = new BleOpenStatueDialog(this);
        mCommonStatueDialog = new CommonStatueDialog(this);
        mInputPosswordDialog = new InputPosswordDialog(this);
        LogPlus.e("guid == " + guid);
        // mCarDetail is dereferenced on the next line, so a record for guid must already be stored
        // locally.
        mCarDetail = AppDataBase.getInstance().queryCarDetailBeanByGuid(guid);//数据库查询车辆信息
        commonParameter = LocalFile.queryParameterData(mCarDetail.Type);//查询通用参数
        // initRecycle runs after mCarDetail is loaded because initBtnStatue, called from it, reads
        // Temp and Fuel.
        initRecycle();
        getCarInfos();
        initGoogleMap();
        mContext = this;
    }

    private void initRecycle() {
        mAdapter = new CarDetailAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        rvList.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, BaseRecyclerAdapter.CommonHolder commonHolder, int i) {
                // i is the adapter position, which matches the index in data because initData
                // passes this same list to setNewData.
                CarDetailsBean itemInfo = data.get(i);
                // Only the unhandled-alarm row opens the alarm screen, and only when its count
                // text is not "0"; for example FAlarmCount 3 gives value "3" and opens it. The row
                // is matched by its localized label.
                if (itemInfo.name.equals(getResources().getString(R.string.unhandled_alarm_num)) && !itemInfo.value.equals("0")) {
                    Intent mIntent = new Intent(CarDetailGoogleMapActivity.this, AlarmOneCarActivity.class);
                    Bundle mBundle = new Bundle();
                    mIntent.putExtra("fguid", mCarDetail.FGUID);
                    startActivity(mIntent);
                }
            }
        });
        initBtnStatue();
    }

    /**
     * 地图坐标转换，Gps坐标——>百度坐标
     */
    private LatLng changePoint(double Wgslon, double Wgslat) {
        // 将GPS设备采集的原始GPS坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        // Marks the input as raw GPS (WGS-84) so convert() returns Baidu-map coordinates.
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        LatLng sourceLatLng = new LatLng(Wgslon, Wgslat);
        converter.coord(sourceLatLng);
        LatLng changePoint = converter.convert();
        return changePoint;
    }

    /**
     * 请求车辆详细信息
     */
    private void getCarInfos() {
        // The request is bound to this activity's destroy event and shows the loading dialog for
        // its duration.
        NetworkManager.getInstance()
                .getCarInfo(guid)
                .compose(bindUntilDestroyEvent())
                .doOnSubscribe(showLoadingDialog())
                .doAfterTerminate(dismissLoadingDialog())
                .subscribe(new BaseApiObserver<List<CarListData>>() {
                    @Override
                    public void onResult(List<CarListData> mData) {
                        // An empty list leaves mCarInfo null: no marker is drawn and no detail
                        // rows are requested.
                        if (mData.size() > 0) {
                            mCarInfo = mData.get(0);
                            LatLng latLng = changePoint(mCarInfo.Lat, mCarInfo.Lon);
                            // The converted values overwrite the raw ones, so initMap, getCarType
                            // and getAddress all work in Baidu coordinates.
                            CarDetailGoogleMapActivity.this.mCarInfo.Lat = latLng.latitude;
                            CarDetailGoogleMapActivity.this.mCarInfo.Lon = latLng.longitude;
                            initMap();
                            // The detail rows are requested only once the car info is known.
                            getCarInfo();
                        }
                    }
                });
    }

    /**
     * Looks the stored record up again and sends its FGUID and GUID to the details API; a
     * successful response is turned into rows by initData.
     */
    private void getCarInfo() {
        CarDetailBean bean = AppDataBase.getInstance().queryCarDetailBeanByGuid(guid);
        if (bean != null) {
            CarApi.get().getCarDetails(bean.FGUID, bean.GUID, new Bean01Callback<CarDetailData>() {
                @Override
                public void onSuccess(CarDetailData carDetailData) {
                    dismissWaitingDialog();
                    initData(carDetailData.FObject);
                }

                @Override
                public void onFailure(String error, Throwable throwablen) {
                    dismissWaitingDialog();
                    showToast(error);
                }
            });
        } else {
            // Reached when no record exists for guid; the detail rows then stay empty.
            showToast("车辆信息获取失败");
        }
    }

    /**
     * 初始化google地图
     */
    private void initGoogleMap() {
        //获取SupportMapFragment并异步加载地图
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView_google);
        // The map loads asynchronously and is handed back through onMapReady. The layout must
        // contain a SupportMapFragment with this id.
        mapFragment.getMapAsync(this);
    }

    /**
     * 初始化百度地图
     */
    private void initMap() {
        // Only called from the network callback after mCarInfo is set, so the guard matters just
        // if the order of calls changes.
        if (mCarInfo != null) {
            //获取百度地图对象实例
            mBaiduMap = bmapView.getMap();
            //设置是否可以定位
            mBaiduMap.setMyLocationEnabled(true);
            //不显示缩放按钮
            bmapView.showZoomControls(false);
            //设置中心点
            LatLng mapStatusPoint = new LatLng(mCarInfo.Lat, mCarInfo.Lon);
            // Centres the map on the car at zoom level 14 and animates the camera there.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(mapStatusPoint, 14.0f);
            mBaiduMap.animateMapStatus(mapStatusUpdate);

            MarkerOptions option = new MarkerOptions()
                    .position(mapStatusPoint)
                    .icon(BitmapDescriptorFactory.fromResource(getRid(getCarType())));
            mBaiduMap.addOverlay(option);

            CarDetailBean bean = AppDataBase.getInstance().queryCarDetailBeanByGuid(guid);
            String name = "";
            if (bean != null) {
                // Label is the name followed by the record ID in brackets; a null FName with ID 12
                // gives "[12]".
                name = (bean.FName == null ? "" : bean.FName) + "[" + bean.ID + "]";
            }

            TextView mMarkerText = new TextView(getApplicationContext());
            mMarkerText.setPadding(10, 5, 10, 5);
            mMarkerText.setTextColor(getResources().getColor(R.color.color_white));
            mMarkerText.setTextSize(11);
            mMarkerText.setBackgroundResource(R.color.color_F28B38);
            mMarkerText.setText(name);
            // The negative y offset lifts the label above the point so it does not cover the
            // marker icon.
            InfoWindow mInfoWindow = new InfoWindow(mMarkerText, mapStatusPoint, -90);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    /**
     * Returns a status code for getRid: 5 when offline, which is checked first, then 2 when speed
     * is above zero, 4 when stopped with ACC above zero, otherwise 3. For example, a recent report
     * with Speed 0 and ACC 1 gives 4.
     */
    private int getCarType() {
        // Re-reads the stored record to get the offline threshold for this car Type; a missing
        // record fails here.
        ParameterData remasMap = LocalFile.queryParameterData(AppDataBase.getInstance().queryCarDetailBeanByGuid(guid).Type);
        //车辆在线
        boolean isOnline = isOnline(mCarInfo.RT, remasMap.FOfflineTime);
        if (!isOnline) return 5;
        if (mCarInfo.Speed > 0) {//行驶
            return 2;
        } else {
            //车辆有acc
            if (mCarInfo.Vehicle != null && mCarInfo.Vehicle.ACC > 0) {
                return 4;
            } else {
                return 3;
            }
        }
    }

    /**
     * The report time is parsed to a Unix value and compared with the current time divided by
     * 1000, so both are in seconds. The car counts as online while report time plus the offline
     * threshold is still in the future: a report at 1000 with threshold 300 is online at 1200 and
     * offline at 1400.
     */
    private boolean isOnline(String time, int offline) {
        Long mStartTime = TimeUtil.getUnixDate(TimeUtil.changeTime(time), TimeUtil.YMDHMS);
        Long mCurrentTime = System.currentTimeMillis() / 1000;
        return mStartTime + offline > mCurrentTime;
    }

    private void openDoor() {
        // Needs both the live car info and the common parameters; until both are loaded a tap does
        // nothing.
        if (mCarInfo == null || commonParameter == null) return;
        // FBle and FClassify decide which open methods the chooser offers.
        mOpenTypeDialog.setSupperType(commonParameter.FBle, commonParameter.FClassify);
        mOpenTypeDialog.show(type -> {
            // Chooser choice 1 is sent to the presenter as mode 2 and choice 2 as mode 3; any
            // other choice is ignored.
            if (type == 1) {
                mPresenter.onClickOpenDoor(2, guid);
            } else if (type == 2) {
                mPresenter.onClickOpenDoor(3, guid);
            }
        });
    }

    /**
     * Inflates at most one action bar into layoutStatue according to statue. It runs once, from
     * initRecycle, and each call would add another view.
     */
    private void initBtnStatue() {
        if (statue == 1) {
            View statueView = LayoutInflater.from(this).inflate(R.layout.include_car_type_two, null);
            TextView tv_one = statueView.findViewById(R.id.tv_one);
            TextView tv_two = statueView.findViewById(R.id.tv_two);
            // The second button is shown only when the stored record has Temp equal to 1.
            if (mCarDetail.Temp == 1) {
                tv_two.setVisibility(View.VISIBLE);
            } else {
                tv_two.setVisibility(View.GONE);
            }
            TextView tv_three = statueView.findViewById(R.id.tv_three);
            tv_one.setOnClickListener(v -> openDoor());
            tv_two.setOnClickListener(v -> {
            });
            tv_three.setOnClickListener(v -> {
                // Opens the authorization screen with this car's ids.
                openLockPemmission();
            });
            layoutStatue.setVisibility(View.VISIBLE);
            layoutStatue.addView(statueView);
        } else if (statue == 2) {
            View statueView = LayoutInflater.from(this).inflate(R.layout.include_car_type_three, null);
            TextView tv_one = statueView.findViewById(R.id.tv_one);
            TextView tv_two = statueView.findViewById(R.id.tv_two);
            TextView tv_three = statueView.findViewById(R.id.tv_three);
            tv_one.setOnClickListener(v -> {
            });
            tv_two.setOnClickListener(v -> {
            });
            tv_three.setOnClickListener(v -> {
            });
            layoutStatue.setVisibility(View.VISIBLE);
            layoutStatue.addView(statueView);
        } else if (statue == 3) {
            View statueView = LayoutInflater.from(this).inflate(R.layout.include_car_type_one, null);
            FrameLayout layout_btn = statueView.findViewById(R.id.layout_btn);
            TextView tv_oil = statueView.findViewById(R.id.tv_oil);
            // The fuel label is shown only when the stored record has Fuel equal to 1.
            if (mCarDetail.Fuel == 1) {
                tv_oil.setVisibility(View.VISIBLE);
            } else {
                tv_oil.setVisibility(View.GONE);
            }
            layout_btn.setOnClickListener(v -> {
            });
            layoutStatue.setVisibility(View.VISIBLE);
            layoutStatue.addView(statueView);
        } else if (statue == 7) {
            View statueView = LayoutInflater.from(this).inflate(R.layout.include_car_type_four, null);
            FrameLayout btn = statueView.findViewById(R.id.layout_btn);
            // Shares the open-door flow with the first button of the statue 1 bar.
            btn.setOnClickListener(v -> openDoor());
            layoutStatue.setVisibility(View.VISIBLE);
            layoutStatue.addView(statueView);
        } else {
            layoutStatue.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds every row from the detail response plus mCarInfo. Driver name, contact, location
     * time and receive time always come first, and the rest depends on statue. For each statue
     * from 1 to 8 the last row added is the position row, which getAddress later overwrites.
     */
    private void initData(CarDetailData.FObjectEntity fObject) {
        LogPlus.e("statue == " + statue);
        data = new ArrayList<>();
        data.add(new CarDetailsBean(0, getResources().getString(R.string.driver_name),
                TextUtils.isEmpty(fObject.FDriverName) ? "--" : fObject.FDriverName));
        data.add(new CarDetailsBean(0, getResources().getString(R.string.contact),
                !TextUtils.isEmpty(fObject.FDriverPhone) ? fObject.FDriverPhone : "--"));
        data.add(new CarDetailsBean(0, getResources().getString(R.string.location_time),
                TimeUtil.changeTime(mCarInfo.GT)));
        data.add(new CarDetailsBean(0, getResources().getString(R.string.data_receive_time),
                TimeUtil.changeTime(mCarInfo.RT)));
        // This branch reads mCarInfo.Lock without a null check, so it expects a lock payload.
        if (statue == 6) {
            data.add(new CarDetailsBean(0, getResources().getString(R.string.electricity),
                    mCarInfo.Lock.Bat + "%"));
            // Type 1 marks the alarm-count row, the row the click listener opens.
            data.add(new CarDetailsBean(1, getResources().getString(R.string.unhandled_alarm_num),
                    fObject.FAlarmCount + ""));
            data.add(new CarDetailsBean(0, getResources().getString(R.string.position),
                    mCarInfo.Address));
        } else if (statue == 7) {
            if (mCarInfo.Lock != null) {
                // LS equal to 1 shows the unlocked label; any other value shows locked.
                if (mCarInfo.Lock.LS == 1) {//非封锁
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.lock_status),
                            getResources().getString(R.string.unlock)));
                } else {
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.lock_status),
                            getResources().getString(R.string.lock)));
                }
            }
            data.add(new CarDetailsBean(1, getResources().getString(R.string.unhandled_alarm_num),
                    fObject.FAlarmCount + ""));
            data.add(new CarDetailsBean(0, getResources().getString(R.string.operation_position),
                    mCarInfo.Address));
        } else {
            // Signal values come from the first non-null of Lock, Vehicle or Locator; if all three
            // are null no signal rows are added.
            if (mCarInfo.Lock != null) {
                data.add(new CarDetailsBean(0, getResources().getString(R.string.GPS_signal_value),
                        mCarInfo.Lock.GS + ""));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.GSM_signal_value),
                        mCarInfo.Lock.CS + ""));
                if (statue == 1) {
                    // A battery value above 100 is shown as charging, otherwise as a percentage:
                    // 101 shows charging and 80 shows "80%".
                    String value = mCarInfo.Lock.Bat > 100 ? getResources().getString(R.string.charging) :
                            mCarInfo.Lock.Bat + "%";
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.electricity),
                            value));
                }
            } else if (mCarInfo.Vehicle != null) {
                data.add(new CarDetailsBean(0, getResources().getString(R.string.GPS_signal_value),
                        mCarInfo.Vehicle.GS + ""));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.GSM_signal_value),
                        mCarInfo.Vehicle.CS + ""));
            } else if (mCarInfo.Locator != null) {
                data.add(new CarDetailsBean(0, getResources().getString(R.string.GPS_signal_value),
                        mCarInfo.Locator.GS + ""));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.GSM_signal_value),
                        mCarInfo.Locator.CS + ""));
                if (statue == 1) {
                    String value = mCarInfo.Locator.Bat > 100 ? getResources().getString(R.string.charging) :
                            mCarInfo.Locator.Bat + "%";
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.electricity),
                            value));
                }
            }
            if (statue == 1) {
                data.add(new CarDetailsBean(0, getResources().getString(R.string.speed),
                        mCarInfo.Speed + "km/h"));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.mileage_),
                        mCarInfo.Mil + "km"));
                // Dir 0 to 3 map to north, east, south and west; any other value adds no direction
                // row.
                if (mCarInfo.Dir == 0) {
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.direction),
                            getResources().getString(R.string.north)));
                } else if (mCarInfo.Dir == 1) {
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.direction),
                            getResources().getString(R.string.east)));
                } else if (mCarInfo.Dir == 2) {
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.direction),
                            getResources().getString(R.string.south)));
                } else if (mCarInfo.Dir == 3) {
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.direction),
                            getResources().getString(R.string.weast)));
                }
                data.add(new CarDetailsBean(1, getResources().getString(R.string.unhandled_alarm_num),
                        fObject.FAlarmCount + ""));
                // statue 1 ends with temperature/humidity, while statue 2 and 3 below show the
                // fuel level in its place.
                data.add(new CarDetailsBean(0, getResources().getString(R.string.temperature_and_humidity),
                        fObject.FTH));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.position),
                        mCarInfo.Address));
            } else if (statue == 2 || statue == 3) {
                data.add(new CarDetailsBean(0, getResources().getString(R.string.speed),
                        mCarInfo.Speed + "km/h"));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.mileage_),
                        mCarInfo.Mil + "km"));
                if (mCarInfo.Dir == 0) {
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.direction),
                            getResources().getString(R.string.north)));
                } else if (mCarInfo.Dir == 1) {
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.direction),
                            getResources().getString(R.string.east)));
                } else if (mCarInfo.Dir == 2) {
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.direction),
                            getResources().getString(R.string.south)));
                } else if (mCarInfo.Dir == 3) {
                    data.add(new CarDetailsBean(0, getResources().getString(R.string.direction),
                            getResources().getString(R.string.weast)));
                }
                data.add(new CarDetailsBean(1, getResources().getString(R.string.unhandled_alarm_num),
                        fObject.FAlarmCount + ""));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.oil_level),
                        fObject.FFuelAndPer));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.position),
                        mCarInfo.Address));
            } else if (statue == 4) {
                data.add(new CarDetailsBean(1, getResources().getString(R.string.unhandled_alarm_num),
                        fObject.FAlarmCount + ""));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.temperature_and_humidity),
                        fObject.FTH));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.position),
                        mCarInfo.Address));
            } else if (statue == 5) {
                data.add(new CarDetailsBean(1, getResources().getString(R.string.unhandled_alarm_num),
                        fObject.FAlarmCount + ""));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.position),
                        mCarInfo.Address));
            } else if (statue == 8) {
                if (mCarInfo.Lock != null) {
                    // Same LS test as statue 7, but the labels are seal and unseal.
                    if (mCarInfo.Lock.LS == 1) {//非封锁
                        data.add(new CarDetailsBean(0, getResources().getString(R.string.lock_status),
                                getResources().getString(R.string.unseal)));
                    } else {
                        data.add(new CarDetailsBean(0, getResources().getString(R.string.lock_status),
                                getResources().getString(R.string.seal)));
                    }
                }
                data.add(new CarDetailsBean(1, getResources().getString(R.string.unhandled_alarm_num),
                        fObject.FAlarmCount + ""));
                data.add(new CarDetailsBean(0, getResources().getString(R.string.operation_position),
                        mCarInfo.Address));
            }
        }
        // The rows appear at once; the position row keeps mCarInfo.Address until the reverse
        // geocode replaces it.
        mAdapter.setNewData(data);
        // Lat and Lon are already the converted coordinates from getCarInfos.
        getAddress(mCarInfo.Lat, mCarInfo.Lon);
    }

    private void openLockPemmission() {
        // Passes the car's GUID, FGUID and AGUID to the authorization screen.
        Intent mIntent = new Intent(this, OpenLockAuthorizeActivity.class);
        Bundle mBundle = new Bundle();
        mIntent.putExtra("guid", mCarDetail.GUID);
        mIntent.putExtra("fguid", mCarDetail.FGUID);
        mIntent.putExtra("aguid", mCarDetail.AGUID);
        startActivity(mIntent);
    }

    /**
     * Starts an asynchronous reverse geocode for the given point. On success the last adapter
     * row's value becomes the address plus its semantic description, and only that row is redrawn.
     */
    private void getAddress(double lat, double lon) {
        GeoCoder mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result or any error code leaves the last row as it was.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    ((CarDetailsBean) mAdapter.getItem(mAdapter.getItemCount() - 1)).value = (result.getAddress() + result.getSematicDescription());
                    LogPlus.e("address == " + result.toString());
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
                // Destroyed inside the callback, whether or not it succeeded, because each call
                // creates a new GeoCoder.
                mGeoCoder.destroy();
            }
        });
        ReverseGeoCodeOption mReverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(new LatLng(lat, lon)).newVersion(1).radius(500);
        mGeoCoder.reverseGeoCode(mReverseGeoCodeOption);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Baidu MapView must receive the activity lifecycle calls to manage its rendering.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bmapView != null) {
            // Turns off the my-location layer after destroying the view, and only if initMap ran.
            bmapView.onDestroy();
            // the map is only set once the car position has been loaded
            if (mBaiduMap != null) {
                mBaiduMap.setMyLocationEnabled(false);
            }
        }
    }

    @Override
    public void showBleWaitDialog() {
        mOpenStatueDailog.show();
    }

    @Override
    public void dismissBleWaitDialog() {
        mOpenStatueDailog.dismiss();
    }

    @Override
    public void sendOpenLockorderDialog() {
    }

    @Override
    public void dismissOpenLockorderDialog() {
    }

    /**
     * Maps presenter codes to dialogs. 0 and 1 move the wait dialog to progress states 1 and 2,
     * and 2 to 5 close it and show a message. 6 asks for a password, and 7 sets state 2 only if
     * the wait dialog is still showing. Other codes are ignored. The statue parameter hides the
     * field of the same name.
     */
    @Override
    public void actionStatueCallback(int statue, Object obj) {
        if (statue == 0) {
            mOpenStatueDailog.setOpenStatue(1);
        } else if (statue == 1) {
            mOpenStatueDailog.setOpenStatue(2);
        } else if (statue == 2) {
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.ble_unopen),
                    R.mipmap.ic_inform);
        } else if (statue == 3) {
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.device_not_find),
                    R.mipmap.ic_inform);
        } else if (statue == 4) {
            mOpenStatueDailog.dismiss();
            String value = getString(R.string.connect_failed);
            // The presenter may send its own failure text; otherwise the generic connect-failed
            // string is used.
            if (obj != null) {
                value = (String) obj;
            }
            mCommonStatueDialog.setOpenStatue(value,
                    R.mipmap.ic_red_close);
        } else if (statue == 5) {
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.operation_not_supported),
                    R.mipmap.ic_inform);
        } else if (statue == 6) {
            mOpenStatueDailog.dismiss();
            // The entered password is passed back to the presenter to retry the open.
            mInputPosswordDialog.show((position, value) -> mPresenter.onClickOpenDoorByPw(value));
        } else if (statue == 7) {
            if (mOpenStatueDailog.isShowing())
                mOpenStatueDailog.setOpenStatue(2);
        }
    }

    @Override
    public void actionDataCallback(String data) {
    }

    @Override
    public void setBleWaitDialogTxt(String txt) {
    }

    @Override
    public void showToastVlaue(String value) {
        showToast(value);
    }

    @Override
    public void showToastVlaue(int value) {
    }

    @Override
    public FragmentActivity getBaseActivity() {
        return this;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_car_detail_googlemap;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Called once getMapAsync from initGoogleMap finishes; the map is kept in mGoogleMap.
        this.mGoogleMap = googleMap;
    }

    /**
     * Maps a getCarType code to a marker icon: 2 moving, 3 stopped, 4 stopped with ACC, 5 offline.
     * Any other value gets the default location drawable.
     */
    private int getRid(int type) {
        int rid;
        if (type == 2) {//行驶
            rid = R.mipmap.monitor_che_icon17;
        } else if (type == 3) {//停止
            rid = R.mipmap.monitor_che_icon9;
        } else if (type == 4) {//停止：有ACC
            rid = R.mipmap.monitor_che_icon38;
        } else if (type == 5) {//离线
            rid = R.mipmap.monitor_che_icon1;
        } else {
            rid = R.drawable.loation_start;
        }
        return rid;
    }
}
