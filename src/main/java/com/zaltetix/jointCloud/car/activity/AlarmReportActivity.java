/*
 * Shows per-vehicle alarm totals for a chosen set of vehicles, alarm types and day range, and
 * opens a detail screen for a tapped row. Vehicles are picked in CarTreeActivity and come back
 * through the shared CarDetailLiveData as a map keyed "AlarmReport". Alarm types come from the
 * local AlarmTypeManager store and are narrowed in AlarmTypeActivity. Dates come from the range
 * picker. Each of these inputs ends in queryAlarmCommonData, which needs a vehicle selection and a
 * start date not after the end date before it sends the request and fills either the list or the
 * empty view.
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
import com.zaltetix.jointCloud.car.adapter.AlarmListAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmCallBack;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmCommonData;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeCallBack;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.room.manager.AlarmTypeManager;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 报警汇总
 */
public class AlarmReportActivity extends BaseCommonActivity {

    @BindView(R.id.et_value)
    TextView etValue;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.layout_serarch)
    FrameLayout layoutSerarch;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ly_start)
    LinearLayout lyStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ly_end)
    LinearLayout lyEnd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    private AlarmListAdapter mAdapter;

    //为77时条目点击进入安全报表详情
    private int fId = 0;

    /**
     * Passed unchanged to CarTreeActivity together with mCurrentPage; nothing in this class
     * changes it.
     */
    boolean isSinglecheck = false;

    public static Intent newIntent(Activity activity, int fId) {
        Intent intent = new Intent(activity, AlarmReportActivity.class);
        intent.putExtra("fId", fId);
        return intent;
    }

    /**
     * Passed to CarTreeActivity, and gates both the live-data observer and the clear button: the
     * "AlarmReport" selection is read and cleared only while this is 5. Nothing here changes it.
     */
    int mCurrentPage = 5;
    private CommonStatueDialog mCommonStatueDialog;
    private TimePickerViewEx mTimePickerView;
    /**
     * The instance returned by CarDetailLiveData.get(); the vehicle selection arrives through it
     * rather than through an activity result.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();

    /**
     * Comma-joined text forms of mCarGuid and dataType, rebuilt on every query that gets past its
     * checks; dataTypes is also handed to the detail screen.
     */
    String mCarGuids;
    String dataTypes;
    public List<String> mCarGuid;
    public List<String> dataType = new ArrayList<>();

    /**
     * Overwritten from today's date in onCreate; month holds the zero-based value.
     */
    private int year = 2020;
    private int month = 12;
    private int day = 1;

    /**
     * Rows of the last successful query. Item clicks index into it by adapter position, so it must
     * be the same list that was given to mAdapter.
     */
    List<AlarmCommonData> dataList = new ArrayList<>();
    FrameLayout layout;
    private String[] dates = new String[0];

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        initView();
        initRecycle();
        // Observation starts after initView has written null into the shared live data, so an
        // earlier screen's selection is not replayed; the null first delivery fails the Map check
        // and is ignored.
        getSelectData();
        initListener();
        initAlarmTypeData();

        // Splits today's yyyy-MM-dd text and stores the month zero-based, e.g. a middle part of 12
        // gives 11.
        String currentDay = TimeUtil.getCurrentDay(TimeUtil.YMD);
        dates = currentDay.split("-");
        year = Integer.parseInt(dates[0]);
        month = Integer.parseInt(dates[1]) - 1;
        day = Integer.parseInt(dates[2]);
        LogPlus.i("dates:" + dates[0] + dates[1] + dates[2]);
        mCommonStatueDialog = new CommonStatueDialog(this);

        // The type filter starts with every type in the local store at this moment, not only the
        // selected ones; it is narrowed only after AlarmTypeActivity returns.
        List<AlarmTypeData> dbDatas = AlarmTypeManager.getInstance().queryAllAlarmTypeData();
        for (AlarmTypeData alarmTypeData : dbDatas) {
            dataType.add(alarmTypeData.getFType() + "");
        }
    }

    private void initView() {
        tvStart.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        initTimePicker();
        titlebar.titleText.setText(getString(R.string.alarm_report));
        mLiveData.setValue(null);
    }

    private void initTimePicker() {
        // The picker callback writes both dates as yyyy-MM-dd, the format queryAlarmCommonData
        // parses back, and then re-queries at once.
        mTimePickerView = new TimePickerViewEx(AlarmReportActivity.this.getActivity(), false, (startDate, endDate, v) -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            tvStart.setText(dateFormat.format(startDate));
            tvEnd.setText((dateFormat.format(endDate)));
            queryAlarmCommonData();


        });
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 输入框的监听
     */
    private void initListener() {
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The close icon shows only while the field has text; INVISIBLE rather than GONE
                // keeps its space in the layout.
                if (editable == null || editable.toString().isEmpty()) {
                    imgClose.setVisibility(View.INVISIBLE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.img_close, R.id.tv_alarm, R.id.ly_end, R.id.ly_start})
    public void onViewClicked(View view) {
        // Clicks that isFastClick reports are dropped.
        if (isFastClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.img_close:
                // Clearing the text also hides the close icon through the text watcher.
                etValue.setText(null);
                if (mCurrentPage == 5) {
                    // With mCarGuid dropped, the next query stops at the select-vehicles prompt
                    // until a new selection arrives.
                    mCarGuid = null;
                    dataList = null;
                    mAdapter.setNewData(null);
                    layout.setVisibility(View.VISIBLE);

                }


                break;
            case R.id.ly_start:
            case R.id.ly_end:
                if (mTimePickerView != null) {
                    mTimePickerView.show();
                }
                break;
            case R.id.tv_alarm:
                intent = new Intent(this, AlarmTypeActivity.class);
                // Request code 0x01 equals the 1 that onActivityResult checks.
                startActivityForResult(intent, 0x01);
                break;
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycle() {
        layout = findViewById(R.id.empty_ly);
        mAdapter = new AlarmListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        //设置条目点击事件
        mAdapter.setOnItemClickListener((group, holder, position) -> {
            if (isFastClick()) {
                return;
            }

            Intent intent1;
            Bundle bundle;
            // The position indexes dataList directly, so dataList must still match the rows the
            // adapter shows.
            String fVehicleGUID = dataList.get(position).getFVehicleGUID();
            AlarmCommonData data = dataList.get(position);

            // Rows with zero alarms open nothing.
            if (dataList.get(position).getFAlarmCount() == 0) {
                return;
            }
            if (fId == 77) {
                startActivity(SafetyReportDetailActivity.class);
            } else {
                intent1 = new Intent(this, AlarmReportDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("FVGuid", fVehicleGUID);
                // dataTypes is the string built by the last query, so the detail screen filters on
                // the same types; the dates are read from the text views at click time.
                bundle.putString("dataTypes", dataTypes);
                bundle.putString("startDate", tvStart.getText().toString());
                bundle.putString("endDate", tvEnd.getText().toString());
                // With an asset ID the title reads name[assetId], e.g. "Truck A[123]"; otherwise
                // it is the name alone.
                if (data.getFAssetID() != null) {
                    bundle.putString("TitleName", data.getFVehicleName() + "[" + data.getFAssetID() + "]");
                } else {
                    bundle.putString("TitleName", data.getFVehicleName());
                }

                intent1.putExtras(bundle);
                startActivity(intent1);
            }


        });

        //输入框点击事件
        etValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                // The chosen vehicles come back through mLiveData.
                startActivity(CarTreeActivity.newIntent(AlarmReportActivity.this, mCurrentPage, isSinglecheck));
            }
        });
    }

    /**
     * 获取选择的数据
     */
    private void getSelectData() {
        mLiveData.observe(this, o -> {
            LogPlus.e("有回调吗");
            List<String> guid;
            // Only a Map payload while mCurrentPage is 5 counts, so null values, such as the one
            // written in initView, are skipped. A map whose "AlarmReport" entry is null sets
            // mCarGuid to null without querying.
            if (mCurrentPage == 5 && o instanceof Map) {
                guid = ((Map<String, List<String>>) o).get("AlarmReport");
                mCarGuid = guid;
                if (guid != null) {
                    etValue.setText(getString(R.string.selected_carriages, guid.size()));
                    LogPlus.i("AlarmReportActivity_mCarGuid", mCarGuid.toString());
                    queryAlarmCommonData();

                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 for request 1 reloads types. The list is rebuilt from the entries
        // marked selected in the local store, replacing the initial all-types list, and a query
        // follows at once.
        if (requestCode == 1 && resultCode == 3) {
            dataType.clear();
            List<AlarmTypeData> dbDatas = AlarmTypeManager.getInstance().queryAllAlarmDataIsSelected(true);
            for (AlarmTypeData alarmTypeData : dbDatas) {
                dataType.add(alarmTypeData.getFType() + "");
            }
            queryAlarmCommonData();
        }

    }

    /**
     * 查询车辆报警汇总数据
     */
    private void queryAlarmCommonData() {

        // Without a vehicle selection, only the prompt dialog is shown and no request is made.
        if (mCarGuid == null) {
            mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.select_query_car),
                    R.mipmap.ic_inform);
            return;
        }

        // If the end date is before the start date, the end resets to today and the query is
        // abandoned until triggered again. A ParseException skips this check and the query
        // continues.
        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = form.parse(tvStart.getText().toString());
            Date dt2 = form.parse(tvEnd.getText().toString());
            if (dt2.before(dt1)) {
                mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.time_limit),
                        R.mipmap.ic_inform);
                tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (mCarGuid == null) {
            mCarGuids = "";
        } else {
            // List.toString gives "[a, b]"; dropping the brackets and all spaces yields "a,b".
            mCarGuids = mCarGuid.toString().substring(1, mCarGuid.toString().length() - 1).replaceAll(" ", "");

        }
        if (dataType == null) {
            dataTypes = null;
        } else {
            // Brackets are dropped but spaces are kept, so types 1 and 2 become "1, 2".
            dataTypes = dataType.toString().substring(1, dataType.toString().length() - 1);
            LogPlus.w("datatypes", dataTypes);
        }


        // The waiting dialog is closed in both the success and failure callbacks.
        showWaitingDialog(getResources().getString(R.string.loading), false);
        // The local day range runs from 00:00:00 to 23:59:59 and is converted to UTC before
        // sending.
        CarApi.get().QueryMessageAlarmCountByFVehicleGUIDs(mCarGuids, dataTypes, TimeUtil.localToUTC(tvStart.getText().toString() + " 00:00:00"),
                TimeUtil.localToUTC(tvEnd.getText().toString() + " 23:59:59"), new Bean01Callback<AlarmCallBack>() {
                    @Override
                    public void onSuccess(AlarmCallBack alarmCallBack) {
                        dismissWaitingDialog();
                        AlarmCallBack.FObject fObject = alarmCallBack.getFObject();
                        AlarmCallBack.Table table = fObject.getTable().get(0);
                        // Table1 holds the rows. The list is stored before the adapter receives
                        // it, so item clicks index the same rows.
                        dataList = fObject.getTable1();
                        mAdapter.setNewData(dataList);

                        // Only a non-empty result hides the empty view.
                        if (dataList != null && !dataList.isEmpty()) {
                            layout.setVisibility(View.GONE);
                        } else {
                            layout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable throwable) {
                        // On failure the dialog is closed, the message shown and the previous rows cleared.
                        dismissWaitingDialog();
                        mCommonStatueDialog.setOpenStatue(msg, R.mipmap.ic_inform);
                        dataList = null;
                        mAdapter.setNewData(null);
                        layout.setVisibility(View.VISIBLE);

                    }
                });
    }

    private void initAlarmTypeData() {
        // Each type from the server is written into the local store with insertAlarmData. A
        // failure is ignored and leaves the store as it was. onCreate and onActivityResult read
        // the store, so inserted types only appear to reads made after the insert.
        CarApi.get().QuerySystemDefineAlarm(new Bean01Callback<AlarmTypeCallBack>() {
            @Override
            public void onSuccess(AlarmTypeCallBack alarmTypeCallBack) {
                List<AlarmTypeData> fObject = alarmTypeCallBack.getFObject();
                for (AlarmTypeData data : fObject) {
                    AlarmTypeManager.getInstance().insertAlarmData(data);
                }
                if (!fObject.isEmpty()) {
                    LogPlus.i("queryAlermData", fObject.get(0).toString());
                }
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves a map whose "AlarmReport" entry is null in the shared live data, so an observer
        // reading it gets a null vehicle list instead of this screen's selection.
        Map<String, List<String>> map = new HashMap<>();
        map.put("AlarmReport", null);
        mLiveData.setValue(map);
    }
}
