/*
 * Shows, for the vehicles picked in the vehicle tree screen, how many active-safety alarms each
 * one raised between two chosen days. The vehicle selection arrives through the shared
 * CarDetailLiveData rather than an activity result. The alarm-type filter comes from the local
 * SafetyTypeManager store, which is refilled from the server in onCreate and narrowed by the type
 * screen's result. A new selection, a new date range or a new type filter each ends in
 * queryAlarmCommonData, which checks the range, flattens both lists into strings and loads the
 * server table into the adapter and dataList. Tapping a row with a nonzero count opens the detail
 * screen with that vehicle, the type string and the two dates.
 */
package com.zaltetix.jointCloud.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.adapter.SafetyReportListAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyReportCallBack;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyReportData;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyTypeCallBack;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyTypeData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.room.manager.SafetyTypeManager;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SafetyReportActivity extends BaseCommonActivity {


    @BindView(R.id.et_value)
    TextView etValue;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.layout_serarch)
    FrameLayout layoutSerarch;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ly_start)
    LinearLayout lyStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ly_end)
    LinearLayout lyEnd;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    ///预警
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    FrameLayout layout;


    private SafetyReportListAdapter mAdapter;
    private TimePickerViewEx mTimePickerView;
    private int fId = 0;

    /**
     * Passed to the vehicle tree screen and checked by the LiveData observer, which reads a
     * selection only while this is 8.
     */
    int mCurrentPage = 8;
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();            //存储当前选中车辆
    private int year = 2020;
    private int month = 12;
    private int day = 1;

    public static Intent newIntent(Activity activity, int fId) {
        Intent intent = new Intent(activity, SafetyReportActivity.class);
        intent.putExtra("fId", fId);
        return intent;
    }

    /**
     * Selected vehicle GUIDs; null means nothing is selected, and queryAlarmCommonData then shows
     * a prompt instead of querying.
     */
    public List<String> mCarGuid;
    /**
     * Alarm type codes kept as strings; onCreate fills it with every stored type, and
     * onActivityResult replaces it with the selected ones.
     */
    public List<String> dataType = new ArrayList<>();
    private boolean isSinglecheck = false;
    /**
     * Rows currently in the adapter; the row click handler indexes into it by position, so it is
     * replaced together with the adapter data.
     */
    List<SafetyReportData> dataList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_report;
    }

    /**
     * Shows the "select a vehicle" and date-range messages from queryAlarmCommonData.
     */
    CommonStatueDialog mCommonStatueDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        initView();
        initRecycle();
        initSafetyTypeData();
        initListener();
        getSelectData();
        //获取当前时间
        dates = TimeUtil.getCurrentDay(TimeUtil.YMD).split("-");

        mCommonStatueDialog = new CommonStatueDialog(this);
        // The type request above reports back through a callback, so this initial filter holds
        // whatever the store contains when the loop runs.
        List<SafetyTypeData> safetyTypeDataList = SafetyTypeManager.getInstance().queryAllData();

        for (SafetyTypeData safetyTypeData : safetyTypeDataList) {
            dataType.add(safetyTypeData.getFType() + "");
        }

    }

    private void initView() {
        tvStart.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        titlebar.titleText.setText(getString(R.string.active_safety_report));
        initTimePicker();

        // The picked vehicles come back through mLiveData, which the observer in getSelectData
        // handles, not through an activity result.
        etValue.setOnClickListener(v -> startActivity(CarTreeActivity.newIntent(SafetyReportActivity.this, mCurrentPage, isSinglecheck)));
        // Cleared before getSelectData observes, so the observer first receives null, which is not
        // a Map, and no query runs on an earlier selection.
        mLiveData.setValue(null);
    }

    /**
     * 时间选择
     */
    private void initTimePicker() {

        // Both dates are written as yyyy-MM-dd, the format queryAlarmCommonData parses back out of
        // the same text views.
        mTimePickerView = new TimePickerViewEx(getActivity(), false, (startTime, endTime, checkQuarter) -> {

            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

            tvStart.setText(timeFormat.format(startTime));
            tvEnd.setText(timeFormat.format(endTime));

            queryAlarmCommonData();       // 公共查询
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    private void getSelectData() {

        // Only a Map whose "SafetyReport" entry is a non-null list counts as a selection; each one
        // updates the count text and re-runs the query.
        mLiveData.observe(this, allCarMsg -> {
            //安全报告
            if (mCurrentPage == 8) {
                if (allCarMsg instanceof Map) {

                    //选中车辆数
                    mCarGuid = (List<String>) ((Map) allCarMsg).get("SafetyReport");
                    if (mCarGuid != null) {
                        etValue.setText(getString(R.string.selected_carriages, mCarGuid.size()));
                        LogPlus.i("AlarmReportActivity_mCarGuid", mCarGuid.toString());
                        mCarGuid.toString().length();
                        queryAlarmCommonData();
                    }
                }
            }
        });
    }


    private void initRecycle() {

        // Placeholder shown when there are no rows and hidden once a query returns rows.
        layout = findViewById(R.id.empty_ly);

        mAdapter = new SafetyReportListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

            // Ignores a tap that follows the previous one too closely.
            if (isFastClick()) {
                return;
            }

            String FVGuid = dataList.get(i).getFVehicleGUID();

            // A vehicle with no alarms has nothing to list, so its row opens nothing.
            if (dataList.get(i).getFAlarmCount() == 0) {
                return;
            }

            Intent intent = new Intent(this, SafetyReportDetailActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("FVGuid", FVGuid);
            // dataTypes is the string built by the last queryAlarmCommonData call, so the detail
            // screen uses the same type filter as this list.
            mBundle.putString("dataTypes", dataTypes);
            mBundle.putString("startDate", tvStart.getText().toString());//获取时间
            mBundle.putString("endDate", tvEnd.getText().toString());
            // The asset ID is appended in brackets only when the row has one, for example
            // "Name[ID]".
            if (dataList.get(i).getFAssetID() != null) {
                mBundle.putString("TitleName", dataList.get(i).getFVehicleName() + "[" + dataList.get(i).getFAssetID() + "]");
            } else {
                mBundle.putString("TitleName", dataList.get(i).getFVehicleName());
            }
            intent.putExtras(mBundle);

            startActivity(intent);

        });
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
            public void afterTextChanged(Editable etText) {
                // The clear icon is visible only while the field holds text.
                if (etText != null && !("".equals(etText.toString()))) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    String[] dates = new String[0];
    String mCarGuids;                  //车辆id

    String dataTypes;                   //查询的报警数据类型
    Calendar calendar = Calendar.getInstance();
    //获取系统年月日
    int year_ = calendar.get(Calendar.YEAR);
    int month_ = calendar.get(Calendar.MONTH);
    int day_ = calendar.get(Calendar.DAY_OF_MONTH);

    //日期选择
    @OnClick({R.id.img_close, R.id.ly_start, R.id.ly_end, R.id.tv_alarm})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {

            //清除
            case R.id.img_close:
                // Clears the selection, so the next query shows the "select a vehicle" prompt
                // until new vehicles are picked.
                etValue.setText(null);
                mCarGuid = null;
                // The list and the adapter are both emptied and the placeholder shown.
                dataList = null;
                mAdapter.setNewData(null);
                layout.setVisibility(View.VISIBLE);
                break;

            case R.id.ly_start:
            case R.id.ly_end:
                /**打开选择日期*/
                if (mTimePickerView != null)
                    mTimePickerView.show();
                break;

            case R.id.tv_alarm:
                // 选择安全数据类型
                startActivityForResult(new Intent(this, SafetyTypeActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //高级选项
        if (requestCode == 1 && resultCode == 3) {
            // Only request 1 with result code 3 rebuilds the filter; if no stored type is flagged
            // selected, the list is empty and dataTypes becomes "".
            dataType.clear();
            List<SafetyTypeData> safetyTypeDataList = SafetyTypeManager.getInstance().queryAllDataIsSelected(true);
            for (SafetyTypeData safetyTypeData : safetyTypeDataList) {
                dataType.add(safetyTypeData.getFType() + "");
                LogPlus.d("dataType>>>" + safetyTypeData.getFType());
            }
            queryAlarmCommonData();
        }

    }

    /**
     * 公共类型查询
     */
    private void queryAlarmCommonData() {

        // Precondition: at least one selection must have arrived through the observer.
        if (mCarGuid == null) {
            mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
            return;
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式

        Date date = null;
        try {
            // If the end day comes before the start day, for example start on the 10th and end on
            // the 5th, the user sees a message, the end is reset to today and no request is sent.
            date = df.parse(tvStart.getText().toString());
            Date date1 = df.parse(tvEnd.getText().toString());

            if (date1.before(date)) {

                mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.time_limit), R.mipmap.ic_inform);

                //获取当前时间
                tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));

                return; //结束时间在开始时间之前
            }

        } catch (ParseException e) {
            // A parse failure is only logged, and the query goes ahead with the raw texts.
            e.printStackTrace();
        }

        // List.toString gives "[g1, g2]"; removing the brackets and spaces yields "g1,g2".
        if (mCarGuid == null) {
            mCarGuids = "";
        } else
            mCarGuids = mCarGuid.toString().substring(1, mCarGuid.toString().length() - 1).replaceAll(" ", "");

        // Spaces are kept here, so types 1 and 3 become "1, 3"; an empty list becomes "".
        if (dataType == null) {
            dataTypes = "";
        } else
            dataTypes = dataType.toString().substring(1, dataType.toString().length() - 1);


        // The waiting dialog is dismissed in both onSuccess and onFailure.
        showWaitingDialog(getResources().getString(R.string.loading), false); //查询时显示等待框

        // The window runs from 00:00:00 on the start day to 23:59:59 on the end day, local time,
        // and both ends are sent as UTC.
        CarApi.get().QueryMessageAdasAlarmCountByFVehicleGUIDs(mCarGuids, dataTypes, TimeUtil.localToUTC(tvStart.getText().toString() + " 00:00:00"), TimeUtil.localToUTC(tvEnd.getText().toString() + " 23:59:59"), new Bean01Callback<SafetyReportCallBack>() {

            @Override
            public void onSuccess(SafetyReportCallBack o) {

                dismissWaitingDialog();

                SafetyReportCallBack.FObject fObject = o.getFObject();
                // dataList is replaced by the table the adapter now shows, so row clicks read the
                // matching record.
                dataList = fObject.getTable1();
                mAdapter.setNewData(dataList);
                //取消提示
                if (dataList != null && !dataList.isEmpty()) {
                    // The placeholder is hidden only when the table has rows.
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errorInfo, Throwable e) {
                dismissWaitingDialog();
            }
        });
    }


    /**
     * 获取主动安全报警类型并存储
     */
    private void initSafetyTypeData() {

        // Fetches every alarm type and writes it into the local store that onCreate and
        // onActivityResult read; a failure is ignored and the store is left as it was.
        CarApi.get().QuerySystemAdasAlarmType(new Bean01Callback<SafetyTypeCallBack>() {
            @Override
            public void onSuccess(SafetyTypeCallBack callBack) {
                callBack.toString();
                List<SafetyTypeData> dataList = callBack.getFObject();
                SafetyTypeManager.getInstance().insertAll(dataList);
            }

            @Override
            public void onFailure(String errorInfo, Throwable e) {
            }
        });

    }

}
