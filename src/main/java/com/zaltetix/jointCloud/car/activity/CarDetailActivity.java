/*
 * Shows the details of one tracked asset: its position on a map, a list of status rows, and a
 * bottom action panel picked from the "cfy" type passed in the Intent. Each time the screen
 * resumes, getCarInfos fetches the latest position record. On the first success it draws a Baidu
 * or Google map marker, chosen by the app language. It then calls getCarInfo, which loads the
 * details, builds the rows in initData and reverse-geocodes the position into the last row. Door
 * and fuel commands are sent, then polled until they finish, and Bluetooth opening goes through
 * LockInfoPresenter, which drives the status dialogs through the View callbacks below. The fields
 * mCarInfo, mCarDetail and data are shared by all these paths and are replaced on each refresh.
 */
package com.zaltetix.jointCloud.car.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.RxUtils;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.gson.Gson;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.common.ErrorConstant;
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
import com.zaltetix.jointCloud.car.model.LocationCallBack;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.activity.OilActivity;
import com.zaltetix.jointCloud.home.activity.TemperatureHumidityActivity;
import com.zaltetix.jointCloud.home.dialog.LockActionDialog;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.main.model.ParameterData;
import com.zaltetix.jointCloud.room.AppDataBase;
import com.zaltetix.jointCloud.utlis.DialogConfirmListener;
import com.zaltetix.jointCloud.utlis.DialogUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the View side of LockInfoContract, so the presenter created in onCreate calls back into
 * the dialog methods at the bottom of this class.
 */
public class CarDetailActivity extends BaseCommonActivity implements LockInfoContract.View {
    /**
     * Key for the local database lookups and for every network call on this screen; it comes from
     * the "guid" Intent extra.
     */
    private String guid;
    /**
     * Latest position record; each successful refresh replaces it, keeping the earlier statueType
     * and linking carInfo to mCarDetail.
     */
    private CarListData mCarInfo;
    /**
     * Locally stored detail bean, loaded once in onCreate; it stays null when there is no guid or
     * no stored row, yet the buttons and the alarm click read it.
     */
    private CarDetailBean mCarDetail;
    private CarDetailAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BaiduMap mBaiduMap;
    private GoogleMap mGoogleMap;
    private LockActionDialog mLockDialog;
    private LockInfoContract.Presenter mPresenter;
    private ChooseOpenTypeDialog mOpenTypeDialog;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Assigned at the end of onCreate and used inside asynchronous callbacks to resolve strings.
     */
    Context mContext;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;

    @BindView(R.id.layout_statue)
    FrameLayout layoutStatue;
    private BleOpenStatueDialog mOpenStatueDailog;// 对话框
    private CommonStatueDialog mCommonStatueDialog;
    private InputPosswordDialog mInputPosswordDialog;
    @BindView(R.id.bmapView)
    MapView bmapView;

    /**
     * Parameter set looked up by the stored bean's Type; openDoor does nothing while this is null.
     */
    private ParameterData commonParameter;

    /**
     * Selects both the bottom panel in initBtnStatue and the row layout in initData; the default 0
     * gets no panel and only the generic signal rows.
     */
    private int statue = 0;// 设备类型，取自 "cfy"

    /**
     * With no list record passed, mCarInfo stays null until the first refresh, so statueType
     * becomes -1 and getCarType derives the marker type itself.
     */
    public static Intent newIntent(Activity activity, int cfy, String guid) {
        Intent intent = new Intent(activity, CarDetailActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("cfy", cfy);
        return intent;
    }

    /**
     * The record travels as Gson JSON under "it_json" and is parsed back in onCreate, so its
     * statueType survives into later refreshes.
     */
    public static Intent newIntent(Activity activity, int cfy, String guid, CarListData carListData) {
        Intent intent = new Intent(activity, CarDetailActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("cfy", cfy);
        intent.putExtra("it_json", new Gson().toJson(carListData));
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.car_details));
        guid = getIntent().getStringExtra("guid");
        // A missing "cfy" extra yields 0, which shows no action panel.
        statue = getIntent().getIntExtra("cfy", 0);
        String json = getIntent().getStringExtra("it_json");
        if (!TextUtils.isEmpty(json)) {
            mCarInfo = new Gson().fromJson(json, CarListData.class);
        }
        mLockDialog = new LockActionDialog(this);
        mPresenter = new LockInfoPresenter(this);
        mOpenTypeDialog = new ChooseOpenTypeDialog(this);
        mOpenStatueDailog = new BleOpenStatueDialog(this);
        mCommonStatueDialog = new CommonStatueDialog(this);
        mInputPosswordDialog = new InputPosswordDialog(this);
        LogPlus.e("guid == " + guid);
        // commonParameter can only be found when the stored bean exists and has a Type; otherwise
        // the open-door button has no effect.
        if (guid != null) {
            mCarDetail = AppDataBase.getInstance().queryCarDetailBeanByGuid(this.guid);
            if (mCarDetail != null && mCarDetail.Type != null) {
                commonParameter = LocalFile.queryParameterData(mCarDetail.Type);
            }
        }
        // initRecycle also runs initBtnStatue before any network data arrives, so the type-2
        // buttons start with their layout's default labels until the first refresh rebuilds them.
        initRecycle();
        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
        getCarInfos();
    }

    /**
     * Sets up the detail list, picks which map view is visible, and builds the first version of
     * the action panel.
     */
    private void initRecycle() {
        mAdapter = new CarDetailAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        rvList.setNestedScrollingEnabled(false);
        // Reads the current data field, which initData and initNullData replace, so the position
        // maps onto the rows shown now; only the unhandled-alarm row with a value other than "0"
        // opens the alarm list.
        mAdapter.setOnItemClickListener((group, holder, position) -> {
            CarDetailsBean bean = data.get(position);
            if (bean != null && bean.name.equals(getString(R.string.unhandled_alarm_num))) {//未处理告警数
                if (bean.value != null && !bean.value.equals("0")) {
                    Intent intent = new Intent(this, AlarmOneCarActivity.class);
                    Bundle bun = new Bundle();
                    intent.putExtra("fguid", mCarDetail.FGUID);
                    startActivity(intent);
                }
            }
        });
        // Uses the same language test as getCarInfos, so the visible map view always matches the
        // one that gets initialised.
        View mapView = findViewById(R.id.mapView_google);
        if (LocalFile.getLanguage().equals("en")) {
            bmapView.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
        } else {
            bmapView.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
        }
        initBtnStatue();
    }


    /**
     * Converts a GPS coordinate to Baidu map coordinates with CoordinateConverter; unlike
     * gpsToGcj02 it does not catch failures.
     */
    private LatLng changePoint(double lat, double lon) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lat, lon));
        LatLng convert = converter.convert();
        return convert;
    }

    /**
     * Keeps the map from being rebuilt on every resume; once a marker is drawn, later refreshes
     * only update the rows and buttons.
     */
    private boolean isLoadMap = false;

    /**
     * Fetches the position record, then draws the map if needed, loads the details and rebuilds
     * the buttons; any error or an empty list shows the placeholder rows instead.
     */
    private void getCarInfos() {
        NetworkManager.getInstance()
                .getCarInfo(guid)
                .compose(bindUntilDestroyEvent())
                .doOnSubscribe(showLoadingDialog())
                .doAfterTerminate(dismissLoadingDialog())
                .subscribe(new BaseApiObserver<List<CarListData>>() {
                    @Override
                    public void onResult(List<CarListData> data) {
                        if (data.size() > 0) {
                            //先做出类型赋值处理
                            int statueType = -1;
                            // The server record carries no statueType, so the value from the
                            // Intent record is copied onto the fresh one; with no earlier record
                            // it becomes -1, which makes getCarType compute the type.
                            if (mCarInfo != null) {
                                statueType = mCarInfo.statueType;
                            }
                            mCarInfo = data.get(0);
                            if (mCarInfo!=null){
                                // Links the stored bean so that initFuel and setLockStatus can
                                // read GUID and Cfy through mCarInfo.carInfo.
                                mCarInfo.carInfo=mCarDetail;
                            }
                            mCarInfo.statueType = statueType;

                            if (!isLoadMap) {
                                if (LocalFile.getLanguage().equals("en")) {
                                    initGoogleMap();
                                } else {
                                    initMap();
                                }

                            }
                            // The detail rows need mCarInfo, so they are loaded only after the
                            // position record has been replaced.
                            getCarInfo();
                            // Runs again so the type-2 door and fuel labels reflect the new
                            // Vehicle flags.
                            initBtnStatue();
                        } else {
                            initNullData();
                        }
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        initNullData();
                    }

                    @Override
                    public void emptyError() {
                        initNullData();
                    }
                });
    }

    /**
     * Reads the stored bean again for its FGUID and GUID, because the detail request needs both;
     * without a stored bean it only shows a failure toast.
     */
    private void getCarInfo() {
        CarDetailBean carDetail = AppDataBase.getInstance().queryCarDetailBeanByGuid(guid);
        if (carDetail != null) {
            CarApi.get().getCarDetails(carDetail.FGUID, carDetail.GUID, new Bean01Callback<CarDetailData>() {
                @Override
                public void onSuccess(CarDetailData data) {
                    // Closes any waiting dialog, including the one a fuel or door command leaves
                    // open.
                    dismissWaitingDialog();
                    initData(data.FObject);
                }

                @Override
                public void onFailure(String msg, Throwable throwable) {
                    dismissWaitingDialog();
                    showToast(msg);
                }
            });
        } else {
            showToast(getString(R.string.vehicle_infoget_failed));
        }
    }

    /**
     * Clears old overlays, centres the Baidu map at zoom 17 on the converted position, and adds a
     * marker whose icon and label colour follow getCarType.
     */
    private void initMap() {
        if (mCarInfo != null) {
            mBaiduMap = bmapView.getMap();
            mBaiduMap.clear();
            mBaiduMap.setMyLocationEnabled(true);
            bmapView.showZoomControls(false);

            // The record holds GPS coordinates, so they are converted before being placed on the
            // Baidu map.
            LatLng latLng = changePoint(mCarInfo.Lat, mCarInfo.Lon);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0f);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            MarkerOptions overlayOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(ErrorConstant.getDrawableIdByCarData(mCarInfo, getCarType())));
            mBaiduMap.addOverlay(overlayOptions);

            CarDetailBean bean = AppDataBase.getInstance().queryCarDetailBeanByGuid(guid);
            // Label example: FName "Truck" with ID 12 gives "Truck[12]"; a null FName gives
            // "[12]"; with no stored bean the label is empty.
            String info = bean != null ? (bean.FName == null ? "" : bean.FName) + "[" + bean.ID + "]" : "";
            TextView textView = new TextView(getApplicationContext());
            textView.setPadding(10, 5, 10, 5);
            textView.setTextColor(getResources().getColor(R.color.color_white));
            textView.setTextSize(11);
            textView.setBackground(getDrawable(getBackDrawable(getCarType())));
            textView.setText(info);

            // A y offset of -85 pixels places the label above the marker icon rather than on top
            // of it.
            InfoWindow infoWindow = new InfoWindow(textView, latLng, -85);
            mBaiduMap.showInfoWindow(infoWindow);
            isLoadMap = true;
        }
    }

    /**
     * Draws the marker once the Google map is ready; isLoadMap is only set inside that
     * asynchronous callback.
     */
    private void initGoogleMap() {
        if (mCarInfo == null) {
            return;
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView_google);
        mapFragment.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            CarDetailBean bean = AppDataBase.getInstance().queryCarDetailBeanByGuid(guid);
            String info = bean != null ? (bean.FName == null ? "" : bean.FName) + "[" + bean.ID + "]" : "";
            com.google.android.gms.maps.model.LatLng gLatLng;
            // Outside China the raw GPS position is used as is; inside China it goes through
            // gpsToGoogle first.
            if (MarsUtilNew.outOfChina(mCarInfo.Lat, mCarInfo.Lon)) {
                gLatLng = new com.google.android.gms.maps.model.LatLng(mCarInfo.Lat,
                        mCarInfo.Lon);
            } else {
                gLatLng = gpsToGoogle(new com.google.android.gms.maps.model.LatLng(mCarInfo.Lat,
                        mCarInfo.Lon));
            }

            // The icon and label are built as a layout, then rendered to a bitmap, because a
            // Google marker icon must be a bitmap.
            View markerView = LayoutInflater.from(this).inflate(R.layout.item_google, null);
            ImageView iconLocation = markerView.findViewById(R.id.icon_location);
            TextView tvText = markerView.findViewById(R.id.tv_text);
            iconLocation.setBackgroundResource(ErrorConstant.getDrawableIdByCarData(mCarInfo, getCarType()));
            tvText.setBackground(getDrawable(getBackDrawable(getCarType())));
            tvText.setText(info);

            // The title and snippet are both empty strings, yet showInfoWindow is still called on
            // the resulting marker.
            BitmapDescriptor bitmap = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(getViewBitmap(markerView));
            com.google.android.gms.maps.model.MarkerOptions option = new com.google.android.gms.maps.model.MarkerOptions()
                    .position(gLatLng)//标记要显示在地图的位置
                    .icon(bitmap)
                    .title("")
                    .snippet("");
            com.google.android.gms.maps.model.Marker marker = mGoogleMap.addMarker(option);
            marker.showInfoWindow();
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gLatLng, 17));
            isLoadMap = true;
        });
    }

    /**
     * Measures with UNSPECIFIED specs so the unattached view takes its natural wrap size, lays it
     * out at that size, and reads the bitmap from its drawing cache; without measure and layout
     * the view would have zero size.
     */
    private Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        //获取控件的宽高
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //开启view的测量
        view.measure(w, h);
        //布局
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //开启绘制缓存
        view.buildDrawingCache();
        //从绘制缓存中获取这个绘图
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }

    /**
     * MarsUtilNew takes longitude before latitude, and its result is rebuilt as a Google LatLng.
     */
    private com.google.android.gms.maps.model.LatLng gpsToGoogle(com.google.android.gms.maps.model.LatLng gpsLatLon) {
        Point point = MarsUtilNew.LatlngToMars("google", gpsLatLon.longitude, gpsLatLon.latitude);
        return new com.google.android.gms.maps.model.LatLng(point.getLat(), point.getLng());
    }

    /**
     * Marker type, in order: a statueType carried over from the Intent record wins; no stored bean
     * gives 2; offline gives 5; speed above 0 gives 2; ACC above 0 gives 4; anything else gives 3.
     * Example: online, speed 0, ACC 1 gives 4.
     */
    private int getCarType() {
        if (mCarInfo != null && mCarInfo.statueType != -1) {
            return mCarInfo.statueType;
        }
        CarDetailBean bean = AppDataBase.getInstance().queryCarDetailBeanByGuid(guid);
        if (bean == null) {
            return 2;
        }
        ParameterData parameter = bean.Type != null ? LocalFile.queryParameterData(bean.Type) : null;
        // Offline is tested only when the bean's Type has a parameter set, since the threshold
        // FOfflineTime comes from it.
        if (parameter != null && !isOnline(mCarInfo.RT, parameter.FOfflineTime)) {
            return 5;
        }
        if (mCarInfo.Speed > 0) {
            return 2;
        }
        if (mCarInfo.Vehicle != null && mCarInfo.Vehicle.ACC > 0) {
            return 4;
        }
        return 3;
    }

    /**
     * Compares Unix seconds: the receive time RT plus the allowed offline seconds must be later
     * than now. Example: RT at 10:00:00 with 600 seconds stays online until 10:10:00.
     */
    private boolean isOnline(String rt, int fOfflineTime) {
        Long rtUnix = TimeUtil.getUnixDate(TimeUtil.changeTime(rt), TimeUtil.YMDHMS);
        Long currentUnix = System.currentTimeMillis() / 1000;
        return rtUnix + fOfflineTime > currentUnix;
    }

    /**
     * Asks the user for an opening method allowed by FBle and FClassify; choice 1 sends presenter
     * mode 2 and choice 2 sends mode 3.
     */
    private void openDoor() {
        if (mCarInfo != null && commonParameter != null) {
            mOpenTypeDialog.setSupperType(commonParameter.FBle, commonParameter.FClassify);
            mOpenTypeDialog.show(type -> {
                if (type == 1) {
                    mPresenter.onClickOpenDoor(2, guid);
                } else if (type == 2) {
                    mPresenter.onClickOpenDoor(3, guid);
                }
            });
        }
    }

    /**
     * Replaces the bottom panel each time it runs: types 1, 4, 7 and 8 get three buttons (open,
     * temperature/humidity, authorisation), type 2 gets fuel/door/oil, type 3 gets a single oil
     * button, and every other type hides the panel.
     */
    private synchronized void initBtnStatue() {
        if (this.statue == 1 || this.statue == 7 || this.statue == 4 || this.statue == 8) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_car_type_two, null);
            TextView tvOne = view.findViewById(R.id.tv_one);
            TextView tvTwo = view.findViewById(R.id.tv_two);
            TextView tvThree = view.findViewById(R.id.tv_three);
            // Types 8 and 4 always show the temperature button; for the others it shows only for
            // type 1 when the stored bean has Temp equal to 1.
            if (statue == 8 || statue == 4) {
                tvTwo.setVisibility(View.VISIBLE);
            } else {
                tvTwo.setVisibility(mCarDetail.Temp == 1 && this.statue == 1 ? View.VISIBLE : View.GONE);
            }
            tvOne.setOnClickListener(v -> openDoor());
            tvTwo.setOnClickListener(v -> TemperatureHumidityActivity.newIntent(this, mCarDetail));
            tvThree.setOnClickListener(v -> openLockPemmission());
            layoutStatue.setVisibility(View.VISIBLE);
            layoutStatue.removeAllViews();
            layoutStatue.addView(view);
        } else if (this.statue == 2) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_car_type_three, null);
            TextView tvOne = view.findViewById(R.id.tv_one);
            TextView tvTwo = view.findViewById(R.id.tv_two);
            TextView tvThree = view.findViewById(R.id.tv_three);
            if (mCarInfo != null && mCarInfo.Vehicle != null) {
                // Stores the value to send on the next door command: FD above 0, labelled close,
                // sends 0; otherwise it sends 1.
                fStatus = mCarInfo.Vehicle.FD > 0 ? 0 : 1;
                tvTwo.setText(getString(mCarInfo.Vehicle.FD > 0 ? R.string.close_door : R.string.open_door));
                // FC equal to 0 gets the oil_and_power_on label; until a Vehicle record exists,
                // the labels keep the layout defaults.
                tvOne.setText(getString(mCarInfo.Vehicle.FC == 0 ? R.string.oil_and_power_on : R.string.oil_and_power_off));
            }
            tvOne.setOnClickListener(v -> initFuel());
            tvTwo.setOnClickListener(v -> OpenCloseDoor());
            tvThree.setOnClickListener(v -> OilActivity.newIntent(this, mCarDetail));
            layoutStatue.setVisibility(View.VISIBLE);
            layoutStatue.removeAllViews();
            layoutStatue.addView(view);
        } else if (this.statue == 3) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_car_type_one, null);
            FrameLayout layoutBtn = view.findViewById(R.id.layout_btn);
            TextView tvOil = view.findViewById(R.id.tv_oil);
            // The oil text appears only when the stored bean has Fuel equal to 1, although the
            // whole button stays clickable.
            if (mCarDetail.Fuel == 1) {
                tvOil.setVisibility(View.VISIBLE);
            } else {
                tvOil.setVisibility(View.GONE);
            }
            layoutStatue.setVisibility(View.GONE);
            layoutBtn.setOnClickListener(v -> OilActivity.newIntent(this, mCarDetail));
            layoutStatue.setVisibility(View.VISIBLE);
            layoutStatue.removeAllViews();
            layoutStatue.addView(view);
        } else {
            layoutStatue.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a confirm dialog for the current FC; on OK it requests the opposite state, so 1 sends
     * 0 and 0 sends 1.
     */
    private void initFuel() {
        if (mCarInfo != null && mCarInfo.Vehicle != null) {
            DialogUtils.getInstance().showFuelDialog(getActivity(), mCarInfo.Vehicle.FC, new DialogConfirmListener() {
                @Override
                public void onOk() {
                    openCloseFuel(mCarInfo.carInfo.GUID, mCarInfo.Vehicle.FC == 1 ? 0 : 1);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Fuel polling counter, reset to 0 when each command is accepted.
     */
    private int num = 0;

    /**
     * The parameter fStatus shadows the door field of the same name, so the door state is left
     * untouched; on acceptance it starts polling for the result, and on error it closes the
     * waiting dialog.
     */
    private void openCloseFuel(String fAssetGUID, int fStatus) {
        showWaitingDialog(false);
        NetworkManager.getInstance().openCloseFuel(fAssetGUID, fStatus).
                compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<Object>() {
                    @Override
                    public void onResult(Object data) {
                        num = 0;
                        queryOpenCloseFuelStatus(fAssetGUID, fStatus);
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        super.errorMsg(code, msg);
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Incrementing before the check means that, after the reset to 0, at most nine status requests
     * go out; the tenth call reports failure instead.
     */
    private void queryOpenCloseFuelStatus(String fAssetGUID, int fStatus) {
        num++;
        if (num == 10) {
            dismissWaitingDialog();
            showToast(getString(R.string.Modify_Failed));
            return;
        }
        NetworkManager.getInstance().queryOpenCloseFuelStatus(fAssetGUID, fStatus).compose(bindUntilDestroyEvent()).subscribe(new BaseApiObserver<Object>(false) {
            @Override
            public void onResult(Object data) {
                // Refreshes from the server and also flips FC locally at once, so an immediate
                // second toggle already uses the new state.
                getCarInfos();
                mCarInfo.Vehicle.FC = mCarInfo.Vehicle.FC == 0 ? 1 : 0;
                showOneToast(getString(R.string.Modify_Success));
                dismissWaitingDialog();
            }

            @Override
            public void errorMsg(int code, String msg) {
                super.errorMsg(code, msg);
                // Code 109 is treated as not finished yet: it retries after 2 seconds on the main
                // thread, and the retry stops if the activity is destroyed; any other code ends
                // with its message.
                if (code == 109) {
                    Observable.timer(2, TimeUnit.SECONDS).compose(RxUtils.io2Main()).compose(bindUntilDestroyEvent()).subscribe(aLong -> {
                        queryOpenCloseFuelStatus(fAssetGUID, fStatus);
                    });
                } else {
                    showOneToast(msg);
                    dismissWaitingDialog();
                }
            }
        });
    }

    /**
     * Door command value, set only by the type-2 branch of initBtnStatue; before that it is 0.
     */
    private int fStatus = 0;

    /**
     * Unlike the fuel path, this request is not bound to the activity lifecycle; success starts
     * status polling.
     */
    private void OpenCloseDoor() {
        NetworkManager.getInstance().openCloseDoor(guid, fStatus)
                .doOnSubscribe(showLoadingDialog())
                .subscribe(new BaseApiObserver<Object>() {
                    @Override
                    public void onResult(Object data) {
                        queryOpenCloseDoorStatus();
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Door polling counter, cleared on success or through reset.
     */
    private int count = 0;

    /**
     * The counter is raised only before a retry, so starting from 0 at most ten status requests go
     * out before reset reports failure.
     */
    private void queryOpenCloseDoorStatus() {
        if (count == 10) {
            reset();
            return;
        }
        NetworkManager.getInstance().queryOpenCloseDoorStatus(guid, fStatus)
                .subscribe(new BaseApiObserver<Object>(false) {
                    @Override
                    public void onResult(Object data) {
                        // Clears the counter so the next door command can poll ten times again.
                        count = 0;
                        getCarInfos();
                        dismissWaitingDialog();
                        showOneToast(getString(R.string.Modify_Success));
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        // Code 109 retries after 2 seconds; every other error ends the attempt
                        // through reset.
                        if (code == 109) {
                            Observable.timer(2, TimeUnit.SECONDS).compose(bindUntilDestroyEvent()).compose(RxUtils.io2Main()).subscribe(aLong -> {
                                count = count + 1;
                                queryOpenCloseDoorStatus();
                            });
                        } else {
                            reset();
                        }
                    }
                });
    }

    /**
     * Ends a door attempt: clears the counter, closes the dialog and reports failure.
     */
    private void reset() {
        count = 0;
        dismissWaitingDialog();
        showToast(getString(R.string.Modify_Failed));
    }

    /**
     * Backing list for the adapter; initData and initNullData replace it, and setLockStatus
     * appends to whichever list is current.
     */
    List<CarDetailsBean> data = new ArrayList<>();

    /**
     * Builds the rows in display order for the current type, then fills in the address
     * asynchronously. For types 1 to 8 the address row comes last, which the geocoding callbacks
     * rely on.
     */
    private void initData(CarDetailData.FObjectEntity bean) {
        LogPlus.e("statue == " + statue);
        data = new ArrayList<>();

        data.add(new CarDetailsBean(0, getString(R.string.driver_name), TextUtils.isEmpty(bean.FDriverName) ? "--" : bean.FDriverName));
        data.add(new CarDetailsBean(0, getString(R.string.contact), !TextUtils.isEmpty(bean.FDriverPhone) ? bean.FDriverPhone : "--"));
        // Times go through TimeUtil.changeTime, the same conversion isOnline uses for RT.
        data.add(new CarDetailsBean(0, getString(R.string.location_time), TimeUtil.changeTime(mCarInfo.GT)));
        if (statue == 6) {
            data.add(new CarDetailsBean(0, getString(R.string.data_receive_time), TimeUtil.changeTime(mCarInfo.RT)));
            data.add(new CarDetailsBean(0, getString(R.string.electricity), mCarInfo.getBattery()));
            // Called mid-build so that the lock row, if any, lands right after the battery row.
            setLockStatus();
            data.add(new CarDetailsBean(1, getString(R.string.unhandled_alarm_num), bean.getFAlarmCount()));
            data.add(new CarDetailsBean(0, getString(R.string.position), mCarInfo.Address));
        } else if (statue == 7) {
            data.add(new CarDetailsBean(0, getString(R.string.electricity), mCarInfo.getBattery()));
            setLockStatus();
            data.add(new CarDetailsBean(1, getString(R.string.unhandled_alarm_num), bean.getFAlarmCount()));
            data.add(new CarDetailsBean(0, getString(R.string.operation_position), mCarInfo.Address));
        } else {
            data.add(new CarDetailsBean(0, getString(R.string.data_receive_time), TimeUtil.changeTime(mCarInfo.RT)));
            if (mCarInfo.Lock != null) {
                data.add(new CarDetailsBean(0, getString(R.string.GPS_signal_value), mCarInfo.Lock.GS + ""));
                data.add(new CarDetailsBean(0, getString(R.string.GSM_signal_value), mCarInfo.Lock.CS + ""));

            } else if (mCarInfo.Vehicle != null) {
                data.add(new CarDetailsBean(0, getString(R.string.GPS_signal_value), mCarInfo.Vehicle.GS + ""));
                data.add(new CarDetailsBean(0, getString(R.string.GSM_signal_value), mCarInfo.Vehicle.CS + ""));
            } else if (mCarInfo.Locator != null) {
                data.add(new CarDetailsBean(0, getString(R.string.GPS_signal_value), mCarInfo.Locator.GS + ""));
                data.add(new CarDetailsBean(0, getString(R.string.GSM_signal_value), mCarInfo.Locator.CS + ""));
            }
            if (statue == 1) {
                data.add(new CarDetailsBean(0, getString(R.string.electricity), mCarInfo.getBattery()));
                setLockStatus();
                data.add(new CarDetailsBean(0, getString(R.string.speed), mCarInfo.Speed + "km/h"));
                data.add(new CarDetailsBean(0, getString(R.string.mileage_), mCarInfo.Mil + "km"));
                // Bearings above 360 are reduced first, then bucketed in 45-degree sectors centred
                // on the eight compass points. Example: 400 becomes 40, which lies in (22.5, 67.5]
                // and is shown as northeast; exactly 360 or 0 falls through to north.
                double temp = mCarInfo.Dir > 360 ? mCarInfo.Dir % 360 : mCarInfo.Dir;
                if (temp > 22.5 && temp <= 67.5) {//东北
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.northeast)));
                } else if (temp > 67.5 && temp <= 112.5) {//正东
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.east)));
                } else if (temp > 112.5 && temp <= 157.5) {//东南
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.southeast)));
                } else if (temp > 157.5 && temp <= 202.5) {//正南
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.south)));
                } else if (temp > 202.5 && temp <= 247.5) {// 西南方向
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.southweast)));
                } else if (temp > 247.5 && temp <= 292.5) {//正西
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.weast)));
                } else if (temp > 292.5 && temp <= 337.5) {//西北
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.northweast)));
                } else {
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.north)));//正北
                }
                data.add(new CarDetailsBean(1, getString(R.string.unhandled_alarm_num), bean.getFAlarmCount()));
                data.add(new CarDetailsBean(0, getString(R.string.temperature_and_humidity), bean.FTH));
                data.add(new CarDetailsBean(0, getString(R.string.position), mCarInfo.Address));
            } else if (statue == 8 || statue == 4) {
                // Types 8 and 4 show a battery value only when a Locator record exists; otherwise
                // they show the external-power text.
                if (mCarInfo.Locator != null) {
                    data.add(new CarDetailsBean(0, getString(R.string.electricity), mCarInfo.getBattery()));
                } else {
                    data.add(new CarDetailsBean(0, getString(R.string.electricity), getString(R.string.external_power)));
                }
                setLockStatus();
                data.add(new CarDetailsBean(1, getString(R.string.unhandled_alarm_num), bean.getFAlarmCount()));
                data.add(new CarDetailsBean(0, getString(R.string.temperature_and_humidity), bean.FTH));
                data.add(new CarDetailsBean(0, getString(R.string.position), mCarInfo.Address));
            } else if (statue == 5) {
                data.add(new CarDetailsBean(0, getString(R.string.electricity), mCarInfo.getBattery()));
                setLockStatus();
                data.add(new CarDetailsBean(1, getString(R.string.unhandled_alarm_num), bean.getFAlarmCount()));
                data.add(new CarDetailsBean(0, getString(R.string.position), mCarInfo.Address));
            } else if (statue == 2 || statue == 3) {
                // Types 2 and 3 decide battery versus external power from the Lock record instead
                // of the Locator.
                if (mCarInfo.Lock != null) {
                    data.add(new CarDetailsBean(0, getString(R.string.electricity), mCarInfo.getBattery()));
                } else {
                    data.add(new CarDetailsBean(0, getString(R.string.electricity), getString(R.string.external_power)));
                }
                setLockStatus();
                data.add(new CarDetailsBean(0, getString(R.string.speed), mCarInfo.Speed + "km/h"));
                data.add(new CarDetailsBean(0, getString(R.string.mileage_), mCarInfo.Mil + "km"));
                double temp = mCarInfo.Dir > 360 ? mCarInfo.Dir % 360 : mCarInfo.Dir;
                if (temp > 22.5 && temp <= 67.5) {//东北
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.northeast)));
                } else if (temp > 67.5 && temp <= 112.5) {//正东
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.east)));
                } else if (temp > 112.5 && temp <= 157.5) {//东南
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.southeast)));
                } else if (temp > 157.5 && temp <= 202.5) {//正南
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.south)));
                } else if (temp > 202.5 && temp <= 247.5) {// 西南方向
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.southweast)));
                } else if (temp > 247.5 && temp <= 292.5) {//正西
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.weast)));
                } else if (temp > 292.5 && temp <= 337.5) {//西北
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.northweast)));
                } else {
                    data.add(new CarDetailsBean(0, getString(R.string.direction), getString(R.string.north)));//正北
                }
                data.add(new CarDetailsBean(1, getString(R.string.unhandled_alarm_num), bean.getFAlarmCount()));
                data.add(new CarDetailsBean(0, getString(R.string.oil_level), bean.FFuelAndPer));
                data.add(new CarDetailsBean(0, getString(R.string.position), mCarInfo.Address));
            }
        }
        // The rows appear right away; the address row shows the raw Address until geocoding
        // overwrites it.
        mAdapter.setNewData(data);
        // The language picks the geocoder, matching the map choice: OpenStreetMap through HomeApi
        // for "en", Baidu otherwise.
        if (LocalFile.getLanguage().equals("en")) {
            getGoogleAddress(mCarInfo.Lat, mCarInfo.Lon);
        } else {
            getAddress(mCarInfo.Lat, mCarInfo.Lon);
        }
    }

    /**
     * Adds a lock row only when a Lock record exists: LS equal to 1 shows the open wording, and a
     * stored Cfy of "8" switches to the seal/unseal wording.
     */
    private void setLockStatus() {
        if (mCarInfo.Lock != null) {
            if (mCarInfo.Lock.LS == 1) {//锁状态：1 为开启
                data.add(new CarDetailsBean(0, getString(R.string.lock_status)
                        , getString(mCarInfo.carInfo.Cfy.equals("8") ? R.string.unseal : R.string.unlock)));
            } else {
                data.add(new CarDetailsBean(0, getString(R.string.lock_status),
                        getString(mCarInfo.carInfo.Cfy.equals("8") ? R.string.seal : R.string.lock)));
            }
        }
    }

    /**
     * Placeholder rows with null values, shown when the position request fails or returns no
     * record; the alarm row keeps type 1, like in initData.
     */
    private void initNullData() {
        data = new ArrayList<>();
        data.add(new CarDetailsBean(0, getString(R.string.driver_name), null));
        data.add(new CarDetailsBean(0, getString(R.string.contact), null));
        data.add(new CarDetailsBean(0, getString(R.string.location_time), null));
        data.add(new CarDetailsBean(0, getString(R.string.data_receive_time), null));
        data.add(new CarDetailsBean(0, getString(R.string.GPS_signal_value), null));
        data.add(new CarDetailsBean(0, getString(R.string.GSM_signal_value), null));
        data.add(new CarDetailsBean(0, getString(R.string.electricity), null));
        data.add(new CarDetailsBean(1, getString(R.string.unhandled_alarm_num), null));
        data.add(new CarDetailsBean(0, getString(R.string.position), null));
        mAdapter.setNewData(data);
    }

    /**
     * Passes the stored bean's three GUIDs to the authorisation screen, so it depends on
     * mCarDetail having been loaded.
     */
    private void openLockPemmission() {
        Intent intent = new Intent(this, OpenLockAuthorizeActivity.class);
        intent.putExtra("guid", mCarDetail.GUID);
        intent.putExtra("fguid", mCarDetail.FGUID);
        intent.putExtra("aguid", mCarDetail.AGUID);
        startActivity(intent);
    }

    /**
     * Converts the GPS position, asks Baidu for the address within a 500 m radius, and writes the
     * address plus its semantic description into the last row.
     */
    private void getAddress(double lat, double lon) {
        GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Overwrites whatever row is last, which is the address row only when initData
                    // built the list for types 1 to 8.
                    CarDetailsBean b = (CarDetailsBean) mAdapter.getItem(mAdapter.getItemCount() - 1);
                    b.value = result.getAddress() + result.getSematicDescription();
                    LogPlus.e("address == " + "坐标：" + lat + ">>>>" + lon + ">>>>" + b.value);
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
                // Each lookup creates its own GeoCoder, so it is destroyed in the callback whether
                // the lookup succeeded or not.
                mSearch.destroy();
            }
        });
        com.baidu.mapapi.model.LatLng ptCenter = new com.baidu.mapapi.model.LatLng(lat, lon);
        ptCenter = gpsToGcj02(ptCenter);//坐标系转换
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter)
                .newVersion(1)
                .radius(500));
    }

    /**
     * Same conversion as changePoint, but if the converter throws, the unconverted point is
     * returned so the lookup can still run.
     */
    private LatLng gpsToGcj02(LatLng gpsLatLon) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        try {
            converter.coord(gpsLatLon);
            return converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
            return gpsLatLon;
        }
    }

    /**
     * A result of 200 writes the returned text into the last row; any other result writes the
     * location_failed text, and a transport failure leaves the row as it was.
     */
    private void getGoogleAddress(double lat, double lon) {
        HomeApi.get().GeocodingByOpenStreetMap(lat, lon, new Bean01Callback<LocationCallBack>() {
            @Override
            public void onSuccess(LocationCallBack data) {
                CarDetailsBean b = (CarDetailsBean) mAdapter.getItem(mAdapter.getItemCount() - 1);
                if (data.getResult() == 200) {
                    // This one exact returned text is shown as "No location " instead of the text
                    // itself.
                    if ("Placeholder Boutique".equals(data.getFObject())) {
                        b.value = "No location ";
                    } else {
                        b.value = data.getFObject();
                    }
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);

                } else {
                    b.value = mContext.getString(R.string.location_failed);
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {

            }
        });
    }


    /**
     * Forwards the pause to the Baidu MapView, pairing with onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    /**
     * Clears the Baidu overlays before destroying the MapView; the Google map fragment is released
     * with the activity's fragments.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bmapView != null) {
            if (mBaiduMap != null) {
                mBaiduMap.clear();
            }
            bmapView.onDestroy();
        }
    }

    /**
     * Presenter callbacks that this screen does not act on are left empty.
     */
    @Override
    public void sendOpenLockorderDialog() {

    }

    @Override
    public void dismissOpenLockorderDialog() {

    }

    @Override
    public void setBleWaitDialogTxt(String text) {

    }

    /**
     * Gives the presenter this activity as its host.
     */
    @Override
    public FragmentActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showToastVlaue(int id) {

    }

    /**
     * Only the text form of the toast callback is shown; the resource-id form is empty.
     */
    @Override
    public void showToastVlaue(String value) {
        showToast(value);
    }

    @Override
    public void actionDataCallback(String expectedOperation) {

    }

    /**
     * The Bluetooth wait dialog is shown and dismissed purely on the presenter's request.
     */
    @Override
    public void showBleWaitDialog() {
        mOpenStatueDailog.show();
    }

    @Override
    public void dismissBleWaitDialog() {
        mOpenStatueDailog.dismiss();
    }

    /**
     * The parameter statue shadows the type field. Codes 0 and 1 advance the wait dialog to stages
     * 1 and 2, codes 2 to 5 close it and show a message dialog (code 4 prefers the text passed
     * in), code 6 asks for a password and retries through the presenter, and code 7 advances only
     * a dialog that is still open.
     */
    @Override
    public void actionStatueCallback(int statue, Object value) {
        if (statue == 0) {
            mOpenStatueDailog.setOpenStatue(1);
        } else if (statue == 1) {
            mOpenStatueDailog.setOpenStatue(2);
        } else if (statue == 2) {
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(mContext.getString(R.string.ble_unopen), R.mipmap.ic_inform);
        } else if (statue == 3) {
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(mContext.getString(R.string.device_not_find), R.mipmap.ic_inform);
        } else if (statue == 4) {
            String showValue = getString(R.string.connect_failed);
            if (value != null) {
                showValue = (String) value;
            }
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(showValue, R.mipmap.ic_red_close);
        } else if (statue == 5) {
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(mContext.getString(R.string.operation_not_supported), R.mipmap.ic_inform);
        } else if (statue == 6) {
            mOpenStatueDailog.dismiss();
            // The isSave flag from the password dialog is ignored; only the password is passed on.
            mInputPosswordDialog.show((isSave, bluePassword) -> {
                mPresenter.onClickOpenDoorByPw(bluePassword);
            });
        } else if (statue == 7) {
            if (mOpenStatueDailog.isShowing()) {
                mOpenStatueDailog.setOpenStatue(2);
            }
        }
    }

    /**
     * Maps the getCarType result to the label background: 3 is orange, 4 light green, 5 gray, and
     * every other value green.
     */
    private int getBackDrawable(int type) {
        int drawableId = R.drawable.shape_circle_10_green;
        switch (type) {
            case 3:
                drawableId = R.drawable.shape_circle_10_orange;
                break;
            case 4:
                drawableId = R.drawable.shape_circle_10_lightgreen;
                break;
            case 5:
                drawableId = R.drawable.shape_circle_10_gray;
                break;
        }
        return drawableId;
    }
}
