/*
 * Shows a form that issues a new train-number dispatch or edits an existing one. The "it_type"
 * extra picks the mode: 0 issues a new dispatch, 1 edits the DispatchBean passed as JSON in
 * "it_json". A CarDetailBean arriving through the shared CarDetailLiveData sets mCarBean and
 * starts a lookup that prefills the main driver. Lines and drivers are picked through
 * startActivityForResult and come back in onActivityResult, which stores LineGUID and DriverGUID.
 * sendTrailBill checks the form, builds a TrainNumDispatchBean from the views and the stored
 * GUIDs, and posts it. Each time view keeps its chosen instant as epoch milliseconds in its tag,
 * and the check compares those tags.
 */
package com.zaltetix.jointCloud.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.TimeFormats;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.TrainNumDispatchBean;
import com.zaltetix.jointCloud.home.model.dispatch.DispatchBean;
import com.zaltetix.jointCloud.home.model.dispatch.VehicleBean;
import com.zaltetix.jointCloud.home.model.dispatch.VehicleCallback;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;
import com.zaltetix.jointCloud.utlis.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrainNumDistributionActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_deviceid)
    TextView tv_deviceid;
    @BindView(R.id.et_travel)
    TextView tv_car;
    @BindView(R.id.et_travel_line_name)
    TextView tv_travel_line;
    @BindView(R.id.et_goods_name)
    EditText et_goods_name;
    @BindView(R.id.et_delivery_bill)
    EditText sendBill;
    @BindView(R.id.et_carrier)
    EditText carrier_company;
    @BindView(R.id.et_driver)
    EditText driver_name;
    @BindView(R.id.et_driver_tel)
    EditText driver_tel;
    @BindView(R.id.et_send_car_time)
    TextView sendTime;
    @BindView(R.id.et_arriver_time)
    TextView arriverTime;
    @BindView(R.id.confirm)
    TextView tv_send;
    @BindView(R.id.search_driver)
    ImageView img_driver;
    @BindView(R.id.search_driver_t)
    ImageView img_driver_tel;

    /**
     * Passed to the device and vehicle tree screens, and checked by the live-data observer, which
     * acts on a pick only while this equals 13.
     */
    int mCurrentPage = 13;
    CommonStatueDialog mCommonStatueDialog;
    private TimePickerView mTimePicker1;
    private TimePickerView mTimePicker2;
    /**
     * Shared holder through which a picked CarDetailBean reaches this screen. onResume resets it
     * to null before observing.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    public List<String> mCarGuid;
    public CarDetailBean mCarBean;
    /**
     * Replaced by each vehicle lookup, even with null; only its first element is read.
     */
    List<VehicleBean> vehicleBeanList = new ArrayList<>();
    boolean isSinglecheck = true;
    /**
     * onResume runs every time the user returns from a picker, so this keeps getSelectData from
     * adding a second observer.
     */
    private boolean isObserving = false;
    /**
     * Sent as FAgentGUID, and used to scope the line picker to the device's company.
     */
    String AGUID = ""; //父标识
    String DriverGUID; //司机
    String LineGUID; //途径
    /**
     * Set only in edit mode; its FGUID identifies the dispatch being saved.
     */
    private DispatchBean dispatchBean;

    /**
     * type 0:下达，1：修改
     */
    private int type = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_num_distribution;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        // The mode is read before the title and button text are set, because both depend on it.
        type = getIntent().getIntExtra("it_type", 0);
        titlebar.titleText.setText(type == 0 ? R.string.train_dispatch : R.string.modify_train_number);
        tv_send.setText(type == 0 ? R.string.TrainNumDistribution_Page_Btn_Distribution : R.string.Save);
        initView();
        initTimePicker();
        // initView has already set both times to now, so in edit mode initInfo runs afterwards and
        // overwrites them with the loaded plan times.
        if (type == 1) {
            String data = getIntent().getStringExtra("it_json");
            if (!TextUtils.isEmpty(data)) {
                dispatchBean = new Gson().fromJson(data, DispatchBean.class);
                initInfo();
            }
        }
    }

    /**
     * Fills the form from dispatchBean. mCarBean takes its vehicle (FGUID) and device (GUID) and the
     * vehicle's company, as a picked device would give them.
     */
    private void initInfo() {
        if (dispatchBean == null) return;
        mCarBean = new CarDetailBean();
        mCarBean.ID = dispatchBean.getFAssetID();
        mCarBean.FGUID = dispatchBean.getFVehicleGUID();
        mCarBean.GUID = dispatchBean.getFAssetGUID();
        // AGUID is copied from the stored device record; if no record has this ID, AGUID and
        // mCarBean.AGUID keep their previous values.
        CarDetailBean carDetailBean = AppDaoManager.getInstance().queryCarDetailBean(mCarBean.ID);
        if (carDetailBean != null)
            AGUID = mCarBean.AGUID = carDetailBean.AGUID;
        DriverGUID = dispatchBean.getFDriverGUID();
        LineGUID = dispatchBean.getFRouteGUID();
        tv_deviceid.setText(dispatchBean.getFAssetID());
        tv_car.setText(dispatchBean.getFVehicleName());
        tv_travel_line.setText(dispatchBean.getFRouteName());
        et_goods_name.setText(dispatchBean.getFGoods());
        sendBill.setText(dispatchBean.getFWaybill());
        carrier_company.setText(dispatchBean.getFCarrier());
        driver_name.setText(dispatchBean.getFDriverName());
        driver_tel.setText(dispatchBean.getFDriverPhone());
        sendTime.setText(TimeUtil.changeTime(dispatchBean.getFPlanStartTime()));
        arriverTime.setText(TimeUtil.changeTime(dispatchBean.getFPlanEndTime()));
        // The tags are parsed back from the formatted text so they hold epoch milliseconds, the
        // same form the pickers store and sendTrailBill compares.
        sendTime.setTag(TimeUtil.getMillisecondUnixDate(sendTime.getText().toString(), TimeUtil.YMDHMS));
        arriverTime.setTag(TimeUtil.getMillisecondUnixDate(arriverTime.getText().toString(), TimeUtil.YMDHMS));
    }

    private void initView() {
        mCommonStatueDialog = new CommonStatueDialog(this);
        // These two fields open their tree screens with plain startActivity. The pick comes back
        // through the live-data observer, not onActivityResult.
        tv_deviceid.setOnClickListener(v -> {
            Intent mIntent = DeviceTreeActivity.newIntent(this, mCurrentPage, isSinglecheck);
            startActivity(mIntent);
        });
        tv_car.setOnClickListener(v -> {
            Intent mIntent = CarTreeActivity.newIntent(this, mCurrentPage, isSinglecheck);
            startActivity(mIntent);
        });
        // Both times start at the same instant and so have equal tags. Submitting without changing
        // either time fails the arrival-after-departure check.
        String curretTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        sendTime.setText(curretTime);
        sendTime.setTag(TimeUtil.getMillisecondUnixDate(sendTime.getText().toString(), TimeUtil.YMDHMS));
        arriverTime.setText(curretTime);
        arriverTime.setTag(TimeUtil.getMillisecondUnixDate(arriverTime.getText().toString(), TimeUtil.YMDHMS));
    }

    @Override
    protected void onResume() {
        // Setting null before observing keeps an earlier value from being taken as a new pick;
        // null fails the instanceof test in the observer.
        mLiveData.setValue(null);
        super.onResume();
        getSelectData();
    }

    @OnClick({R.id.et_travel_line_name, R.id.et_send_car_time, R.id.et_arriver_time, R.id.confirm, R.id.search_driver, R.id.search_driver_t})
    public void onViewClicked(View view) {
        // Taps that arrive too close together are dropped here, in addition to the click
        // debouncing done by the view binding.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.et_travel_line_name://线路
                // Lines are listed per company, so a device must be chosen first.
                if (TextUtils.isEmpty(tv_deviceid.getText().toString())) {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_device), R.mipmap.ic_inform);
                    return;
                }
                // Returns without a message when the field has text but no device bean is held.
                if (mCarBean == null || mCarBean.ID == null) {
                    return;
                }
                CarDetailBean carDetailBean = AppDaoManager.getInstance().queryCarDetailBean(mCarBean.ID);
                // The stored record's AGUID is used when one exists; otherwise the value carried
                // on mCarBean is used.
                AGUID = carDetailBean != null ? carDetailBean.AGUID : mCarBean.AGUID;
                Intent trailIntent = TrainLineActivity.newIntent(this, AGUID, isSinglecheck);
                // Request code 0 is shared with the driver picker. The line picker answers with
                // result code 1, carrying "linename" and "lineguid".
                startActivityForResult(trailIntent, 0);
                break;
            case R.id.et_send_car_time: //下达时间
                // The target view is passed to show so the picker callback knows which field to
                // fill.
                mTimePicker1.show(sendTime);
                break;
            case R.id.et_arriver_time:
                mTimePicker2.show(arriverTime);
                break;
            case R.id.confirm: //send train trail
                sendTrailBill();
                break;
            case R.id.search_driver://司机
            case R.id.search_driver_t:
                // The driver picker also needs a device bean. Unlike the line picker, it takes
                // mCarBean.AGUID directly, without the stored lookup.
                if (TextUtils.isEmpty(tv_deviceid.getText().toString()) || mCarBean == null) {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_device), R.mipmap.ic_inform);
                    return;
                }
                Intent trainIntent = DriverActivity.newIntent(this, mCarBean.AGUID, isSinglecheck);
                // The driver picker answers with result code 2, carrying "driverName", "driverTel"
                // and "driverGuid".
                startActivityForResult(trainIntent, 0);
                break;
        }
    }

    private void getSelectData() {
        if (isObserving) {
            return;
        }
        isObserving = true;
        // The observer is tied to this activity's lifecycle.
        mLiveData.observe(this, o -> {
            if (mCurrentPage == 13) {
                //设备
                if (o instanceof CarDetailBean) {
                    // The picked ID and FName are shown first; mCarBean is then swapped for the
                    // stored record, when one exists, so later steps see its AGUID.
                    mCarBean = (CarDetailBean) o;
                    //转换成有AGUID的数据
                    CarDetailBean carDetailBean = AppDaoManager.getInstance().queryCarDetailBean(mCarBean.ID);
                    if (mCarBean != null) {
                        tv_deviceid.setText(mCarBean.ID);
                        tv_car.setText(mCarBean.FName);
                        if (carDetailBean != null)
                            mCarBean = carDetailBean;
                    }
                    // Runs after the swap, so the lookup uses the FGUID of whichever bean mCarBean
                    // now holds.
                    queryCommonData();
                }
            }
        });
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        int selYear = selectedDate.get(Calendar.YEAR);
        int selMonth = selectedDate.get(Calendar.MONTH);
        int selected = selectedDate.get(Calendar.DAY_OF_MONTH);
        //起始时间00:00:00
        Calendar startDate = Calendar.getInstance();
        startDate.set(selYear, selMonth, selected, 0, 0, 0);
        //时间选择器
        mTimePicker1 = new TimePickerBuilder(getActivity(), (date, v, tvSelect) -> {
            TextView tv = (TextView) tvSelect;
            tv.setText(TimeFormats.FORMAT_5.format(date));
            // The tag holds a Long of epoch milliseconds, which sendTrailBill unboxes to compare
            // the times. For example, departure 08:00 and arrival 07:00 on the same day give a
            // smaller arrival tag, and the send is refused.
            tv.setTag(date.getTime());
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("", "", "", "", "", "").setDate(startDate).build();
        //终止时间23:59:59
        Calendar endDate = Calendar.getInstance();
        endDate.set(selYear, selMonth, selected, 23, 59, 59);
        //时间选择器
        mTimePicker2 = new TimePickerBuilder(getActivity(), (date, v, tvSelect) -> {
            TextView tv = (TextView) tvSelect;
            tv.setText(TimeFormats.FORMAT_5.format(date));
            tv.setTag(date.getTime());
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("", "", "", "", "", "").setDate(endDate).build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 0, so the result code tells them apart. Any other result
        // code leaves the form unchanged.
        if (requestCode == 0) {
            switch (resultCode) {
                case 1: //trail line
                    String lineName = data.getExtras().getString("linename");
                    LineGUID = data.getExtras().getString("lineguid");
                    tv_travel_line.setText(lineName);
                    break;
                case 2: //driver info
                    String driverName = data.getExtras().getString("driverName");
                    String driverTel = data.getExtras().getString("driverTel");
                    DriverGUID = data.getExtras().getString("driverGuid");
                    driver_name.setText(driverName);
                    driver_tel.setText(driverTel);
                    break;
            }
        }
    }

    private void queryCommonData() {
        // Prefills the driver, name and phone from the first vehicle returned for the device's
        // FGUID. On failure the fields keep their current values and the error is shown.
        HomeApi.get().QueryAdminVehicleByFGUID(mCarBean.FGUID, new Bean01Callback<VehicleCallback>() {
            @Override
            public void onSuccess(VehicleCallback callback) {
                // Only the first vehicle returned is used; an empty or null list leaves the driver
                // fields as they were.
                vehicleBeanList = callback.getFObject();
                if (vehicleBeanList == null || vehicleBeanList.isEmpty()) return;
                VehicleBean vehicleBean = vehicleBeanList.get(0);
                DriverGUID = vehicleBean.getFMainDriverGUID();
                driver_name.setText(vehicleBean.getFMainDriverName());
                driver_tel.setText(vehicleBean.getFMainDrivePhone());
            }

            @Override
            public void onFailure(String errorMsg, Throwable e) {
                Toast.makeText(TrainNumDistributionActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 下达列车号
     */
    private void sendTrailBill() {
        // The checks run in order, and the first one that fails shows its message and stops. Only
        // device, vehicle, line and both times are required; goods, waybill, carrier and driver
        // may be empty.
        if (TextUtils.isEmpty(tv_deviceid.getText().toString())) {
            showOneToast(R.string.TrainNumDistribution_Page_ID_Error);
            return;
        }
        if (TextUtils.isEmpty(tv_car.getText().toString())) {
            showOneToast(R.string.TrainNumDistribution_Page_Vehicle_Error);
            return;
        }
        if (TextUtils.isEmpty(tv_travel_line.getText().toString())) {
            showOneToast(R.string.TrainNumDistribution_Page_Line_Error);
            return;
        }
        if (TextUtils.isEmpty(sendTime.getText()) || TextUtils.isEmpty(arriverTime.getText())) {
            showOneToast(R.string.TrainNumDistribution_Page_Time_Error);
            return;
        }
        // The comparison uses the tag milliseconds, not the text. Equal values are refused too:
        // for example, 1000 and 1000 fail, while arrival 2000 after departure 1000 passes.
        if ((long) arriverTime.getTag() <= (long) sendTime.getTag()) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.arriver_time_limit), R.mipmap.ic_inform);
            return;
        }
        TrainNumDispatchBean trainNumDispatchBean = new TrainNumDispatchBean();
        // An edit names the dispatch by its FGUID. FVehicleGUID comes from mCarBean.FGUID, and
        // FAssetGUID comes from GUID.
        trainNumDispatchBean.setFGUID(type == 1 ? dispatchBean.getFGUID() : mCarBean.FGUID);
        trainNumDispatchBean.setFAssetGUID(mCarBean.GUID); //资产id
        trainNumDispatchBean.setFAgentGUID(AGUID);//代理父ID
        trainNumDispatchBean.setFAssetID(tv_deviceid.getText().toString());
        trainNumDispatchBean.setFCarrier(carrier_company.getText().toString());//承运商
        trainNumDispatchBean.setFDriverGUID(DriverGUID);//司机id
        trainNumDispatchBean.setFDriverName(driver_name.getText().toString());  //司机名称
        trainNumDispatchBean.setFDriverPhone(driver_tel.getText().toString()); //司机电话
        trainNumDispatchBean.setFGoods(et_goods_name.getText().toString()); //货物名称
        // The times are sent as their display text, not as the tag milliseconds.
        trainNumDispatchBean.setFPlanEndTime(arriverTime.getText().toString()); //计划到达时间
        trainNumDispatchBean.setFPlanStartTime(sendTime.getText().toString()); //计划始发时间
        trainNumDispatchBean.setFRouteGUID(LineGUID); //线路id
        trainNumDispatchBean.setFRouteName(tv_travel_line.getText().toString()); //线路名称
        trainNumDispatchBean.setFVehicleGUID(mCarBean.FGUID); //车id
        trainNumDispatchBean.setFVehicleName(tv_car.getText().toString()); //车名称
        trainNumDispatchBean.setFWaybill(sendBill.getText().toString()); //运单号
        // Both callbacks dismiss this dialog before showing a result.
        showWaitingDialog(true);
        // The first argument is true only when issuing a new dispatch.
        HomeApi.get().AddRouteDeparture(type == 0, trainNumDispatchBean, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissWaitingDialog();
                // A successful callback can still carry a non-200 Result, which is shown as a
                // failure.
                if (baseBean.Result == 200) {
                    LogPlus.i("scanUploadData", "上传成功：" + baseBean.toString());
                    mCommonStatueDialog.setOpenStatue(getString(type == 0 ? R.string.dispatch_success : R.string.sava_sucessful), R.mipmap.icon_successful);
                    // Only a new dispatch resets the form; an edit keeps its values on screen.
                    if (type == 0) {
                        clear();
                    }
                } else {
                    mCommonStatueDialog.setOpenStatue(getString(type == 0 ? R.string.dispatch_failed : R.string.sava_failed), R.mipmap.ic_inform);
                }
            }

            @Override
            public void onFailure(String errorMsg, Throwable e) {
                LogPlus.i("scanUploadData", "上传失败");
                dismissWaitingDialog();
                BaseBean baseBean;
                try {
                    // The error text is tried as a JSON BaseBean. If parsing throws or yields
                    // null, the generic failure message is shown instead.
                    baseBean = JSON.parseObject(errorMsg, BaseBean.class);
                } catch (Exception ex) {
                    baseBean = null;
                }
                if (baseBean == null) {
                    mCommonStatueDialog.setOpenStatue(getString(type == 0 ? R.string.dispatch_failed : R.string.sava_failed), R.mipmap.ic_inform);
                    return;
                }
                // Result 124 gets its own occupied-vehicle message; any other code shows the
                // server's Message.
                if (baseBean.Result == 124) {
                    mCommonStatueDialog.setOpenStatue(getString(R.string.Vehicle_equipment_occupied), R.mipmap.ic_inform);
                } else {
                    mCommonStatueDialog.setOpenStatue(baseBean.Message, R.mipmap.ic_inform);
                }
            }
        });
    }

    /**
     * Clears only the view text. mCarBean, AGUID, DriverGUID, LineGUID and the time tags keep
     * their values.
     */
    private void clear() {
        tv_deviceid.setText(null);
        tv_car.setText(null);
        tv_travel_line.setText(null);
        et_goods_name.setText(null);
        sendBill.setText(null);
        carrier_company.setText(null);
        driver_name.setText(null);
        driver_tel.setText(null);
        sendTime.setText(null);
        arriverTime.setText(null);
    }
}
