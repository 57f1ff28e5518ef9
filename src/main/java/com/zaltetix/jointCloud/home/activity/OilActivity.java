/*
 * Plots one vehicle's fuel track for a single day on a line chart. The vehicle comes either as
 * JSON in the launching intent or as a CarDetailBean posted to CarDetailLiveData after the user
 * picks one in CarTreeActivity. The day is the yyyy-MM-dd text in tv_time, changed by the arrows
 * or the date picker. Every change of vehicle or day calls queryAlarmCommonData, which fetches
 * that day from CarApi, caches a response with rows in fObjectList and draws it through ChartUtils
 * using the bit mask flag. The checkboxes then add or remove bits in flag and redraw from the
 * cached response without a new request.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.TimeFormats;
import cn.lilingke.commonlibrary.utils.TimeUtil;
import cn.lilingke.commonlibrary.utils.ToastUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.oil_curve.OilcurvaData;
import com.zaltetix.jointCloud.home.model.oil_curve.OildataCallBack;
import com.zaltetix.jointCloud.home.utils.ChartUtils;
import com.zaltetix.jointCloud.utlis.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能: 油位曲线
 */
public class OilActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.chart)
    LineChart mChart;
    /**
     * Dialog used to report a query that returned no rows; created in initView.
     */
    CommonStatueDialog commonStatueDialog;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.arrow_left)
    ImageView imgLeft;
    @BindView(R.id.arrow_right)
    ImageView imgRight;

    @BindView(R.id.ck_fuel_all)
    CheckBox ck_fuelAll; // 总油量
    @BindView(R.id.ck_fuel_percentage)
    CheckBox ck_fuelPercentage;// 百分比值
    @BindView(R.id.ck_mil)
    CheckBox ck_mil; //里程
    @BindView(R.id.ck_speed)
    CheckBox ck_speed; //车速

    /**
     * Today's date as yyyy-MM-dd, set once in initDate; it is also the first day tv_time shows.
     */
    String dateNow;
    /**
     * Shows the selected vehicle's temperName; queryAlarmCommonData refuses to send a request
     * while this text is empty, and clicking it opens the vehicle picker.
     */
    @BindView(R.id.et_value)
    TextView etValue;
    @BindView(R.id.layout_serarch)
    FrameLayout layoutSerarch;
    /**
     * Passes the vehicle as JSON under it_json; onCreate parses it back with Gson and queries at
     * once if it decodes to a non-null bean.
     */
    public static void newIntent(Activity context, CarDetailBean mRouteBean) {
        Intent intent = new Intent(context, OilActivity.class);
        intent.putExtra("it_json", new Gson().toJson(mRouteBean));
        context.startActivity(intent);
    }

    private TimePickerView mTimePicker1;
    /**
     * Shared holder that getSelectData observes for the vehicle chosen in the picker.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();

    public CarDetailBean mRouteBean;
    public List<String> mCarGuid;
    String mCarGuids;

    /**
     * Sent to CarTreeActivity with the single-selection flag; the LiveData observer acts only
     * while this equals 11, which it does throughout this class.
     */
    int mCurrentPage = 11;
    private boolean isSinglecheck = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        String it_json = getIntent().getStringExtra("it_json");
        // All setup runs before the intent vehicle is applied, so the first query finds tv_time
        // filled with today and the checkbox listeners already registered.
        initView();
        initListener();
        getSelectData();
        initDate();
        initCheckBox();
        initTimePicker();
        // A missing or empty extra leaves the chart empty until a vehicle is picked.
        if(!TextUtils.isEmpty(it_json)){
            mRouteBean = new Gson().fromJson(it_json, CarDetailBean.class);
            if(mRouteBean != null){
                etValue.setText(mRouteBean.temperName);
                queryAlarmCommonData();
            }
        }
    }

    //选择车辆
    private void initView() {
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.oil_level_curve));
        commonStatueDialog = new CommonStatueDialog(this);
        // Opens the vehicle tree in single-select mode; a CarDetailBean later posted to
        // CarDetailLiveData is what getSelectData reacts to.
        etValue.setOnClickListener((view) -> startActivity(CarTreeActivity.newIntent(
                OilActivity.this, mCurrentPage, isSinglecheck)));
        // Deferred with post so the chart setup runs after onCreate returns; the log records the
        // size the chart has by then.
        mChart.post(() -> {
            LogPlus.d("mChart>>>", mChart.getWidth() +
                    ">>>>" + mChart.getHeight());
            ChartUtils.initOilChart(OilActivity.this, mChart);
        });

    }
    /**
     * List order fixes each box's bit: index i maps to 2^(i+1), so percentage 2, total fuel 4,
     * mileage 8, speed 16; all four together make 30, the value flag is reset to after each
     * successful query.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    private void initCheckBox() {
        checkBoxList.add(ck_fuelPercentage);
        checkBoxList.add(ck_fuelAll);
        checkBoxList.add(ck_mil);
        checkBoxList.add(ck_speed);
        for (int i = 0;i< checkBoxList.size();i++){
            int index  = i;
            checkBoxList.get(i).setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) ->{
                // With no cached response there is nothing to redraw and flag is left untouched;
                // this is also why the setChecked calls in onSuccess, made while fObjectList is
                // still null, change nothing.
                if(fObjectList != null){
                    int checkValue = 0;
                    if(isChecked){
                        checkValue = (int) Math.pow(2, index + 1);
                    }else {
                        checkValue = - (int) Math.pow(2, index + 1);
                    }
                    // A check whose bit is already in flag adds zero, so re-checking cannot count
                    // twice: with flag 30, checking mileage (8) keeps 30, while unchecking speed
                    // gives 30 - 16 = 14.
                    if(isChecked){
                        if((this.flag & checkValue) == checkValue){
                            checkValue = 0;
                        }
                    }
                    flag += checkValue;
                    LogPlus.d("OilActivity>>>", flag + ">>>>>" + checkValue);
                    // Redraws the cached response with the new mask; the last argument is true
                    // here and false after a fresh query.
                    ChartUtils.setOilItemChart(mChart, fObjectList,flag, true);
                }
            });
        }
    }

    private void getSelectData() {

        // Each CarDetailBean received replaces the current vehicle, updates the name field and
        // triggers a new query; objects of other types are ignored.
        mLiveData.observe(this, (objects) -> {
            if (mCurrentPage == 11) {
                if (objects instanceof CarDetailBean) {
                    mRouteBean  = ((CarDetailBean) objects);
                    if(mRouteBean != null){
                        etValue.setText(mRouteBean.temperName);
                    }
                    queryAlarmCommonData();
                }
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_oil_report;
    }

    /**
     * Writes today's date into tv_time, the text that the arrows, the picker and the query later
     * read.
     */
    private void initDate() {
        Date date = new Date();              //获取当前系统时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //格式化对象
        dateNow = sdf.format(date);        //格式化当前系统日期
        tv_time.setText(dateNow);
    }

    private void initListener() {
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while a vehicle name is present, whether the text came
                // from the picker, the intent or was cleared by img_close.
                if (s != null && !s.toString().isEmpty()) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * 时间选择器
     **/
    private void initTimePicker() {
        //时间选择器 ，年月日
        Calendar instance = Calendar.getInstance();
        // The picker's initial selection and upper bound are both today, so later days cannot be
        // chosen.
        int yearCur = instance.get(Calendar.YEAR);
        int monthCur = instance.get(Calendar.MONTH);
        int i = instance.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(yearCur, monthCur, i);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(yearCur, monthCur, i);

        // v is the view given to show, here tv_time; it receives the formatted day, its tag keeps
        // the epoch millis, and the query reruns for that day.
        mTimePicker1 = new TimePickerBuilder(getActivity(), (date, extra, v) -> {
            //用来区分控件
            ((TextView) v).setText(TimeFormats.FORMAT_1.format(date));
            v.setTag(date.getTime());
            queryAlarmCommonData();
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    @OnClick({R.id.arrow_left, R.id.arrow_right, R.id.img_close, R.id.tv_time})
    public void onViewClicked(View view) {
        // Current day text, the input to the previous- and next-day helpers.
        String time = tv_time.getText().toString().trim();
        switch (view.getId()) {
            case R.id.arrow_left:
                // Text that DateUtils cannot parse leaves the day unchanged; the exception is only
                // printed.
                try {
                    tv_time.setText(DateUtils.getLastDay(time));
                    queryAlarmCommonData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.arrow_right:
                try {
                    time = DateUtils.getNextDay(time);
                    // The next day is shown and queried only when DateUtils.isSmallCurrent accepts
                    // it; otherwise tv_time keeps its current day.
                    if (DateUtils.isSmallCurrent(time)) {
                        tv_time.setText(time);
                        queryAlarmCommonData();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_time:
                // Anchors the picker to tv_time so its callback writes the chosen day there.
                mTimePicker1.show(tv_time);
                break;
            case R.id.img_close:
                // Forgets the vehicle, empties the name field, hides the clear icon and resets the
                // chart to its empty state.
                mRouteBean = null;
                etValue.setText("");
                checkClose();
                ChartUtils.initOilChart(this, mChart);
                break;
        }
    }
    private void checkClose() {
        String s = etValue.getText().toString();
        imgClose.setVisibility((TextUtils.isEmpty(s)) ? View.GONE : View.VISIBLE);
    }

    /**
     * 车辆查询
     **/

    private void queryAlarmCommonData() {

        // Despite its name this holds the vehicle name from etValue; empty means no vehicle, so
        // the user is told to pick one and nothing is sent.
        String  date = etValue.getText().toString().trim();
        if (date.length() == 0) {
            ToastUtil.show(this, getString(R.string.select_query_car));
            return;
        }
        // Cleared before the request so checkbox changes made while it is pending, including the
        // setChecked calls in onSuccess, do not redraw the previous response.
        fObjectList = null;
        if(mCarGuid == null){
            mCarGuids =  "";
        }else {
            // Turns the list's toString into a plain comma list, e.g. [a, b] becomes a,b.
            mCarGuids =  mCarGuid.toString().substring(1, mCarGuid.toString().length() - 1)
                    .replaceAll(" ", "");
        }

        showWaitingDialog(false);
        // Requests one whole local day: the tv_time day with 00:00:00 and with 23:59:59 appended,
        // each converted to UTC by TimeUtil.localToUTC.
        CarApi.get().QueryReportFuelTrack(mRouteBean.FGUID,
                TimeUtil.localToUTC(tv_time.getText().toString() + " " + "00:00:00"),
                TimeUtil.localToUTC(tv_time.getText().toString() + " " + "23:59:59"),
                new Bean01Callback<OildataCallBack>() {
                    @Override
                    public void onSuccess(OildataCallBack bean) {
                        OildataCallBack.FObject fObject = bean.getFObject();
                        dataList = fObject.getTable();
                        LogPlus.i("油位oil", bean.toString());


                        for(CheckBox checkBox : checkBoxList){
                            checkBox.setChecked(true);
                        }
                        // Only a non-empty table is cached and drawn with all four series (flag
                        // 30); an empty one shows the no-data dialog and a blank chart.
                        if (!dataList.isEmpty()) {
                            fObjectList = fObject;
                            flag = 30;
                            ChartUtils.setOilItemChart( mChart, fObject,flag, false);
                        } else {
                            commonStatueDialog.setOpenStatue(getString(R.string.No_Data), R.mipmap.ic_inform);
                            ChartUtils.initOilChart(OilActivity.this, mChart);
                        }

                        dismissWaitingDialog();
                    }

                    @Override
                    public void onFailure(String error, Throwable extr) {
                        // The previous chart is cleared and the error shown; fObjectList is already
                        // null, so the boxes do not redraw.
                        ChartUtils.initOilChart(OilActivity.this, mChart);
                        ToastUtil.show(OilActivity.this, error);
                        dismissWaitingDialog();
                    }
                });

    }
    /**
     * Last response that had rows, the source for checkbox redraws; null while a query is pending
     * or after one that returned no rows or failed.
     */
    private OildataCallBack.FObject fObjectList;
    List<OilcurvaData> dataList = new ArrayList<>();
    /**
     * Bit mask of visible series, built from the checkBoxList positions.
     */
    private int flag = 30;

}
