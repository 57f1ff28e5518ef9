/*
 * Lists the individual lock events of one vehicle for the date range passed from
 * LockReportActivity. onCreate reads the vehicle GUID, both dates and the title from the extras,
 * then requests the list. In the reply, each row whose date part differs from the row before it
 * gets view type 1, and every other row gets 0, which the adapter uses to decide which rows carry
 * a date header. Tapping a row with a usable address opens LockDetailMapActivity with that row,
 * and onDestroy calls the adapter's stopDispose.
 */
package com.zaltetix.jointCloud.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.zaltetix.jointCloud.car.adapter.LockReportDetailAdapter;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportInfoBean;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportInfoCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class LockReportDetailActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
   private String FVGuid;
   String title,startDate,endDate;
    LockReportDetailAdapter lockReportDetailAdapter;
    public List<String> dataType = new ArrayList<>();
    List<LockReportInfoBean> dataList = new ArrayList<>();
    private String dataTypes;
    /**
     * Holds the date part of the last row seen while grouping. It is reset before each query so
     * the first row always starts a new day.
     */
    String dateTime="";
    @Override
    protected int getLayoutID() {
        return R.layout.activity_open_lock_report_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        Bundle  extras = getIntent().getExtras();
        // All four keys come from the bundle that LockReportActivity builds for a row tap.
        FVGuid = extras.getString("FVGuid");
        startDate = extras.getString("startDate");
        endDate = extras.getString("endDate");
        title = extras.getString("TitleName");
        titlebar.titleText.setText(title);
        initView();
        queryAlarmCommonData( );
    }

    /**
     * Formats the current time in GMT as date, a literal "T", then hours, minutes and seconds,
     * with no zone suffix.
     */
    private  String getCurrentUTC(){
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateTime = formatter.format(currentTime);
        return dateTime;
    }
    private void initView(){
        lockReportDetailAdapter = new LockReportDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(lockReportDetailAdapter);
        lockReportDetailAdapter.setOnItemClickListener((parent, view, position) -> {
            if (isFastClick()) return;
                LockReportInfoBean alarmCommonInfoData = dataList.get(position);
            // A row with an empty address, or with either of ErrorConstant's placeholder texts,
            // shows a toast instead of opening the map.
            if (TextUtils.isEmpty(alarmCommonInfoData.getAddress()) || alarmCommonInfoData.getAddress().equals(ErrorConstant.getNoAddress()) || alarmCommonInfoData.getAddress().equals(ErrorConstant.getErrorAddress())) {
                showToast(ErrorConstant.getNoAddress());
                return;
            }
            Intent intent = new Intent(LockReportDetailActivity.this, LockDetailMapActivity.class);
            // The row itself is passed as an extra, so LockReportInfoBean must be one of the types
            // Intent.putExtra accepts.
            intent.putExtra("alarmCommonInfoData", alarmCommonInfoData);
            startActivity(intent);
        });
    }
    private void queryAlarmCommonData() {
        dateTime="";
        showWaitingDialog(false);
        // Uses the same day bounds as the list screen, 00:00:00 to 23:59:59 local time, in UTC.
        CarApi.get().QueryReportOpenLockList(FVGuid, TimeUtil.localToUTC(startDate + " 00:00:00"), TimeUtil.localToUTC(endDate + " 23:59:59"), new Bean01Callback<LockReportInfoCallback>() {
            @Override
            public void onSuccess(LockReportInfoCallback lockReportCallBack) {
                dismissWaitingDialog();
                dataList.clear();
                LockReportInfoCallback.FObject fObject = lockReportCallBack.getFObject();
                // The reply's table replaces dataList, so the click handler indexes the same rows
                // the adapter shows.
                dataList = fObject.getTable1();
                // the first entry of each day is shown with a date header
                for (LockReportInfoBean lockReportInfoBean : dataList ){
                    String fDateTime = lockReportInfoBean.getFDateTime();
                    // The text before the first "T" is the day key. Because each row is compared
                    // only with the row before it, same-day rows that are not next to each other
                    // each get a header.
                    String[] date = fDateTime.split("T");
                    if(!dateTime.equals(date[0])){
                        dateTime = date[0];
                        lockReportInfoBean.setViewType(1);
                    }else{
                        lockReportInfoBean.setViewType(0);
                    }
                }
                lockReportDetailAdapter.setNewData(dataList);
            }
            @Override
            public void onFailure(String message, Throwable throwable) {
                dismissWaitingDialog();
                // On failure the server's message is shown, and the adapter keeps whatever it held
                // before.
                showToast(message);
            }
        });
    }

    /**
     * Returns the current list itself, including the view types set during grouping.
     */
    public List getData() {
        return dataList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lockReportDetailAdapter != null) {
            // The adapter is only checked for null here, because onCreate may not have reached
            // initView.
            lockReportDetailAdapter.stopDispose();
        }
    }
}
