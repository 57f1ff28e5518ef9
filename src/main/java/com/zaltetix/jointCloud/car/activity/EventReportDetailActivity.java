/*
 * Lists individual events for one vehicle, using the GUID, type string, date labels and title that
 * EventReportActivity puts in the extras, with a date header on the first event of each day.
 * onCreate reads the extras, sets the title, builds the list and posts the query. Tapping a row
 * opens EventDetailMapActivity with that event when its start location is usable; otherwise it
 * shows a toast. onDestroy calls the adapter's stopDispose.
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
import com.zaltetix.jointCloud.car.adapter.EventDetailAdapter;
import com.zaltetix.jointCloud.car.model.event_report.EventDetailCallBack;
import com.zaltetix.jointCloud.car.model.event_report.EventDetailData;

import java.util.ArrayList;
import java.util.List;

public class EventReportDetailActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.layout_btn)
    FrameLayout layoutBtn;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private EventDetailAdapter mAdapter;
    private int fId = 0;
    /**
     * Vehicle GUID and filters taken from the extras; the dates are in yyyy-MM-dd form and are
     * extended to whole-day bounds in queryAlarmCommonData.
     */
    private String FVGuid;
    private String dataTypes;
    private String startDate;
    private String endDate;
    public List<String> mCarGuid;
    public List<String> dataType = new ArrayList<>();
    /**
     * Rows from the last successful query; row clicks index it by adapter position.
     */
    List<EventDetailData> dataList = new ArrayList<>();
    private String titlename;
    /**
     * Date part of the previous event while view types are assigned; a new day is detected when it
     * changes.
     */
    String dateTime = "";

    /**
     * Builds an intent carrying only the "fId" extra.
     */
    public static Intent newIntent(Activity activity, int fId) {
        Intent intent = new Intent(activity, EventReportDetailActivity.class);
        intent.putExtra("fId", fId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_event_report_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        // These keys match the extras that EventReportActivity's row click supplies.
        Bundle extras = getIntent().getExtras();
        FVGuid = extras.getString("FVGuid");
        dataTypes = extras.getString("dataTypes");
        startDate = extras.getString("startDate");
        endDate = extras.getString("endDate");
        titlename = extras.getString("TitleName");
        titlebar.titleText.setText(titlename);
        initRecycle();
        queryAlarmCommonData();
    }

    private void initRecycle() {
        mAdapter = new EventDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((group, holder, position) -> {
            if (isFastClick()) {
                return;
            }
            EventDetailData eventDetailData = dataList.get(position);

            // The start location must be non-empty and must match neither of ErrorConstant's two
            // placeholder strings before the map screen opens.
            if (!TextUtils.isEmpty(eventDetailData.getStartLocationNoEmpty()) &&
                    !eventDetailData.getStartLocationNoEmpty().equals(ErrorConstant.getNoAddress()) &&
                    !eventDetailData.getStartLocationNoEmpty().equals(ErrorConstant.getErrorAddress())) {
                Intent intent = new Intent(EventReportDetailActivity.this, EventDetailMapActivity.class);
                // Passing the event as an extra requires EventDetailData to be Serializable or
                // Parcelable.
                intent.putExtra("alarmCommonInfoData", eventDetailData);
                startActivity(intent);
            } else {
                showToast(ErrorConstant.getNoAddress());
            }
        });

    }

    private void queryAlarmCommonData() {
        // Reset on each query so the first event of a new result always gets a header.
        dateTime = "";
        showWaitingDialog(false);
        // Like the summary screen, the range here starts at 00:00:00.
        CarApi.get().QueryMessageEventListByFVehicleGUIDs(FVGuid, dataTypes, TimeUtil.localToUTC(startDate + " 00:00:00"), TimeUtil.localToUTC(endDate + " 23:59:59"),
                new Bean01Callback<EventDetailCallBack>() {
                    @Override
                    public void onSuccess(EventDetailCallBack result) {
                        dismissWaitingDialog();
                        EventDetailCallBack.FObject fObject = result.getFObject();
                        List<EventDetailCallBack.Table> table = fObject.getTable();
                        EventDetailCallBack.Table table1 = table.get(0);
                        dataList = fObject.getTable1();
                        // The first item of each day gets the date header view type
                        for (EventDetailData eventDetailData : dataList) {
                            // The start time is split at "T", and split[0] is the date part; three
                            // events on day A, day A and day B get view types 1, 0 and 1.
                            String[] split = eventDetailData.getFStartTime().split("T");
                            if(!dateTime.equals(split[0])){
                                dateTime = split[0];
                                eventDetailData.setViewType(1);
                            } else {
                                eventDetailData.setViewType(0);
                            }
                        }
                        mAdapter.setNewData(dataList);
                    }

                    @Override
                    public void onFailure(String message, Throwable t) {
                        dismissWaitingDialog();
                        // Unlike the summary screen, a failure here is shown to the user as a
                        // toast.
                        showToast(message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initRecycle ran.
        if (null != mAdapter) {
            mAdapter.stopDispose();
        }
    }
}
