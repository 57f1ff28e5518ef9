/*
 * Shows driving records for the vehicles picked in CarTreeActivity across a day range. The user
 * picks cars, dates and event types. The first resume starts watching the shared
 * CarDetailLiveData; a map posted there under "TravelReport" stores the car ids and runs
 * queryAlarmCommonData. The date picker callback and the event-type result also run that query. It
 * checks the input, asks CarApi for the records and marks the first record of each day with view
 * type 1 before handing the list to the adapter. Tapping a row opens TravelReportMapActivity with
 * that record.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.activity.EventTypeActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.event_report.EventTypeData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.adapter.TravelReportAdapter;
import com.zaltetix.jointCloud.home.model.travel_report.TravelReportCallBack;
import com.zaltetix.jointCloud.home.model.travel_report.TravelReportData;
import com.zaltetix.jointCloud.room.manager.EventTypeManager;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 行驶详情
 */
public class TravelReportDetailActivity extends BaseCommonActivity {
    @BindView(R.id.et_value)
    TextView etValue;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.layout_serarch)
    RelativeLayout layoutSerarch;
    @BindView(R.id.img_close)
    ImageView imgClose;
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

    private TravelReportAdapter mAdapter;
    private int fId = 0;
    /**
     * Passed to CarTreeActivity as its page value, and also required to be 10 before the observer
     * accepts a selection.
     */
    int mCurrentPage = 10;
    FrameLayout layout;
    /**
     * Shared singleton LiveData; the car picker and this screen exchange the selection through it.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    /**
     * Ids of the selected cars; while null, every query stops at the "select a car" dialog.
     */
    public List<String> mCarGuid;


    private int year = 2020;
    private int month = 12;
    private int day = 1;
    private TimePickerViewEx mTimePickerView;
    public List<String> dataType  = new ArrayList<>();
    private boolean isSinglecheck = false;
    private boolean isObserving = false;
    /**
     * The same list instance the adapter shows, so row positions from the adapter index straight
     * into it.
     */
    List<TravelReportData> dataList = new ArrayList<>();
    /**
     * Builds the launch intent; the id travels as the "fId" extra read in onCreate.
     */
    public static Intent newIntent(Activity activity, int id) {
        Intent intent = new Intent(activity, TravelReportDetailActivity.class);
        intent.putExtra("fId", id);
        return intent;
    }

    String mCarGuids;

    String dataTypes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        initView();
        initRecycle();
        initListener();
        // Starts with every stored event type as the type filter, until the event-type screen
        // returns a narrower choice.
        List<EventTypeData> allData = EventTypeManager.getInstance().queryAllData();
        for (EventTypeData mEventTypeData : allData) {
            dataType.add(mEventTypeData.getFType()+"");
        }
        dates = TimeUtil.getCurrentDay(TimeUtil.YMD).split("-");
        mCommonStatueDialog = new CommonStatueDialog(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        tvStart.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        titlebar.titleText.setText(getString(R.string.driving_statistics));

        initTimePicker();
        etValue.setOnClickListener(view -> {
            if (isFastClick()){
                return;
            }
            startActivity(CarTreeActivity.newIntent(this, mCurrentPage, isSinglecheck));
        });
        tvAlarm.setVisibility(View.GONE);
        // Clears any earlier selection left in the shared LiveData; the observer ignores null
        // because it only acts on a Map.
        mLiveData.setValue(null);

    }

    /**
     * 初始化时间控件
     */
    private void initTimePicker() {
        // After a range is picked, both labels are rewritten as yyyy-MM-dd, the format
        // queryAlarmCommonData parses, and the query runs again.
        mTimePickerView = new TimePickerViewEx(this.getActivity(), false, (startDate, endDate, v) -> {
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            tvStart.setText(mFormat.format(startDate));
            tvEnd.setText(mFormat.format(endDate));
            queryAlarmCommonData();
        });
    }


    /**
     * 观察选择车辆
     */
    private void getSelectData() {
        // onResume calls this on every resume, so the flag makes sure only one observer is ever
        // added.
        if (isObserving) {
            return;
        }
        isObserving = true;
        mLiveData.observe(this, s -> {
            if (mCurrentPage == 10) {
                if (s instanceof Map) {
                    Map<String, List<String>> map = (Map<String, List<String>>) s;
                    // Only the "TravelReport" entry counts; a map without it leaves mCarGuid
                    // unchanged and triggers no query.
                    mCarGuid = map.get("TravelReport");
                    if (mCarGuid != null) {
                        etValue.setText(getString(R.string.selected_carriages, mCarGuid.size()));

                        LogPlus.i("AlarmReportActivity_mCarGuid",  mCarGuid.toString());
                        queryAlarmCommonData();
                    }
                }
            }
        });
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycle() {
        layout =  findViewById(R.id.empty_ly);
        mAdapter = new TravelReportAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((parent, holder, position) -> {
            if (isFastClick()){
                return;
            }
            // Reads from dataList rather than the adapter, which stays correct because onSuccess
            // hands this same list to setNewData.
            TravelReportData mData = dataList.get(position);
            Intent intent = new Intent(this, TravelReportMapActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("alarmCommonInfoData", mData);
            startActivity(intent);
        });
    }

    /**
     * 初始化监听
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
                // Shows the clear icon only while a car label is set; clearing the label here
                // hides it again.
                if (editable != null && !editable.toString().isEmpty()) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_park_report;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSelectData();
    }

    @OnClick({R.id.img_close, R.id.ly_start, R.id.ly_end, R.id.tv_alarm})
    public void onViewClicked(View view) {
        if (isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_alarm:
                startActivityForResult(new Intent(this, EventTypeActivity.class), 1);
                break;
            case R.id.img_close:
                // Empties the label, the list and the screen, but keeps mCarGuid, so a later date
                // change queries the previous cars again.
                etValue.setText(null);
                dataList.clear();
                mAdapter.setNewData(dataList);
                layout.setVisibility(View.VISIBLE );
                break;
            case R.id.ly_start:
            case R.id.ly_end:
                if (mTimePickerView != null) {
                    mTimePickerView.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from request 1 counts; it rebuilds dataType from the types flagged as
        // selected, then queries again.
        if (requestCode == 1 && resultCode == 3) {
            dataType.clear();
            List<EventTypeData> allData = EventTypeManager.getInstance().queryAllDataIsSelected(true);
            for (EventTypeData mEventTypeData : allData) {
                dataType.add(mEventTypeData.getFType()+"");
            }
            queryAlarmCommonData();
        }
    }

    String[] dates = new String[0];
    CommonStatueDialog mCommonStatueDialog;
   /**
    * Day of the last record seen while grouping rows by date in onSuccess.
    */
   String dateTime = "";
    private void queryAlarmCommonData() {
        // Reset on each query so the first record of every new result always gets a day header.
        dateTime = "";
        if (mCarGuid == null) {
            mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.select_query_car),
                    R.mipmap.ic_inform);
            return;
        }
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date begin = dfs.parse(tvStart.getText().toString());
            Date end = dfs.parse(tvEnd.getText().toString());
            // An end day before the start day shows the time-limit dialog, resets the end label to
            // today and sends no request.
            boolean before = end.before(begin);
            if (before) {
                mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.time_limit), R.mipmap.ic_inform);
                tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mCarGuid == null) {
            mCarGuids = "";
        } else {
            // Turns the list's toString into a comma list: ["g1","g2"] gives "[g1, g2]", then "g1,
            // g2", then "g1,g2". An empty list gives "". Spaces inside an id are stripped as well.
            mCarGuids = mCarGuid.toString().substring(1, mCarGuid.toString().length() - 1).replaceAll(" ", "");
        }
        // The waiting dialog is dismissed in both onSuccess and onFailure.
        showWaitingDialog(getResources().getString(R.string.loading), false);
        // The range runs from 00:00:00 on the start day to 23:59:59 on the end day. Both are
        // converted from local time to UTC.
        CarApi.get().QueryReportRunning(mCarGuids,
                TimeUtil.localToUTC(tvStart.getText().toString() + " 00:00:00"),
                TimeUtil.localToUTC(tvEnd.getText().toString() + " 23:59:59"),
                new Bean01Callback<TravelReportCallBack>() {
                    @Override
                    public void onSuccess(TravelReportCallBack result) {
                        dismissWaitingDialog();
                        TravelReportCallBack.FObject fObject = result.getFObject();
                        // Replaces the list with the server's table. A null table becomes an empty
                        // list, so the loop and the empty check below still work.
                        dataList = fObject.getTable1();
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }

                        // Compares each record's date part (before "T") with the previous
                        // record's. For start times "2020-12-01T08:00", "2020-12-01T09:00" and
                        // "2020-12-02T07:00" the view types come out 1, 0, 1. Only neighbouring
                        // records are compared, so the server order decides where headers appear.
                        for (TravelReportData data : dataList) {
                            String[] strarr = data.getFStartTime().split("T");
                            if (!dateTime.equals(strarr[0])) {
                                dateTime = strarr[0];
                                data.setViewType(1);
                            }else {
                                data.setViewType(0);
                            }

                        }
                        mAdapter.setNewData(dataList);
                        if (dataList != null && !dataList.isEmpty()) {
                            layout.setVisibility(View.GONE);
                        } else {
                            layout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, Throwable e) {
                        // On failure only the dialog closes; the list and the empty view keep
                        // their previous state.
                        dismissWaitingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Lets the adapter stop its disposables when the screen goes away; guarded because the
            // adapter is created in initRecycle.
            mAdapter.stopDisposable();
        }
    }
}
