/*
 * Lists the individual alarms of one vehicle for the types and day range passed in the starting
 * intent's extras, grouped under date headers. onCreate reads the extras and runs a single query.
 * The result rows are tagged so that the adapter draws a header on the first row of each day.
 * Tapping a row with a usable start location opens it on a map.
 */
package com.zaltetix.jointCloud.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.adapter.RoutineAlarmDetailAdapter;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmCommonInfoData;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmInfoCallBack;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警汇总详情
 */
public class AlarmReportDetailActivity extends BaseCommonActivity {
    @BindView(R.id.layout_btn)
    FrameLayout layoutBtn;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    private int fId = 0;
    private Disposable mSubscribe;
    private RoutineAlarmDetailAdapter mAdapter;
    public List<String> mCarGuid;
    private String dataTypes;
    private String FVGuid;
    /**
     * Filled from the extras written by AlarmReportActivity's item click; the dates are yyyy-MM-dd
     * text.
     */
    String startDate;
    String endDate;
    String titlename;

    public List<String> dataType = new ArrayList<>();


    public static Intent newIntent(Activity activity, int fId) {
        Intent intent = new Intent(activity, AlarmReportDetailActivity.class);
        intent.putExtra("fId", fId);
        return intent;
    }

    /**
     * Rows of the last successful query; item clicks and getData read this same list.
     */
    List<AlarmCommonInfoData> dataList = new ArrayList<>();
    /**
     * Holds the day of the previous row during grouping.
     */
    String dateTime = "";


    @Override
    protected int getLayoutID() {
        return R.layout.activity_routine_alarm_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        // The bundle is read without a null check, so this screen expects the FVGuid, dataTypes,
        // date and TitleName keys; newIntent alone supplies only fId.
        Bundle bundle = getIntent().getExtras();
        dataTypes = bundle.getString("dataTypes");
        FVGuid = bundle.getString("FVGuid");
        startDate = bundle.getString("startDate");
        endDate = bundle.getString("endDate");
        titlename = bundle.getString("TitleName");
        titlebar.titleText.setText(titlename);

        initRecycle();
        queryAlarmCommonData();

    }



    /**
     * 初始化列表
     */
    private void initRecycle() {
        mAdapter = new RoutineAlarmDetailAdapter<>(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((group, holder, position) -> {
                    if (isFastClick()) {
                        return;
                    }
                    AlarmCommonInfoData alarmCommonInfoData = dataList.get(position);
                    // An empty start location or either ErrorConstant marker counts as no address:
                    // a toast is shown and no map opens.
                    if (TextUtils.isEmpty(alarmCommonInfoData.getStartLocation())
                            || alarmCommonInfoData.getStartLocation().equals(ErrorConstant.getNoAddress())
                            || alarmCommonInfoData.getStartLocation().equals(ErrorConstant.getErrorAddress())) {
                        showToast(ErrorConstant.getNoAddress());
                        return;
                    }
                    Intent intent = new Intent(AlarmReportDetailActivity.this, AlarmDetailMapActivity.class);
                    intent.putExtra("alarmCommonInfoData", alarmCommonInfoData);
                    startActivity(intent);
                }

        );
    }

    /**
     * 查询车辆报警明细数据，按日期分组
     */
    private void queryAlarmCommonData() {
        // Reset so that grouping does not carry over a day from an earlier result.
        dateTime = "";

        showWaitingDialog(false);
        CarApi.get().QueryMessageAlarmListByFVehicleGUIDs(FVGuid, dataTypes,
                TimeUtil.localToUTC(startDate + " 00:00:00"), TimeUtil.localToUTC(endDate + " 23:59:59"), new Bean01Callback<AlarmInfoCallBack>() {
                    @Override
                    public void onSuccess(AlarmInfoCallBack alarmInfoCallBack) {
                        dismissWaitingDialog();
                        AlarmInfoCallBack.FObject fObject = alarmInfoCallBack.getFObject();
                        AlarmInfoCallBack.Table table = fObject.getTable().get(0);
                        dataList = fObject.getTable1();
                        // Only neighbouring rows are compared, so rows must arrive ordered by
                        // start time for each day to get one header; rows on days A, A, B get
                        // types 1, 0, 1.
                        for (AlarmCommonInfoData data : dataList) {
                            // The day is the text before "T" in the start time.
                            String[] startimes = data.getFStartTime().split("T");
                            if (!dateTime.equals(startimes[0])) {
                                dateTime = startimes[0];
                                data.setViewType(1);
                            } else {
                                data.setViewType(0);
                            }

                        }
                        mAdapter.setNewData(dataList);

                    }

                    @Override
                    public void onFailure(String msg, Throwable throwable) {
                        dismissWaitingDialog();
                        showToast(msg);

                    }
                });
    }


    /**
     * Returns the list itself, not a copy.
     */
    public List getData() {
        return dataList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the adapter's stopDispose only when the adapter was created.
        if (mAdapter != null) {
            mAdapter.stopDispose();
        }
    }


}
