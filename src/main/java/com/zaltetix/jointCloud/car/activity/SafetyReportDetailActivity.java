/*
 * Lists one vehicle's individual safety alarms for the vehicle, type string and day range handed
 * over in the intent extras. After loading, it walks the rows in order and marks the first row of
 * each calendar day with view type 1, so the adapter can draw a day header there. A tap reports a
 * position and a type. Type -1 opens the alarm's location on the map screen, types 0, 1 and 2
 * fetch the alarm's files and show its images, play its first audio clip or play its videos, and
 * type 3 does nothing.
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
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.adapter.GroupListener;
import com.zaltetix.jointCloud.car.adapter.SafetyDetailAdapter;
import com.zaltetix.jointCloud.car.adapter.SectionDecoration;
import com.zaltetix.jointCloud.car.dialog.PlayVoiceDialog;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyDetailCallBack;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyDetailData;
import com.zaltetix.jointCloud.entities.DownloadFileRes;
import com.zaltetix.jointCloud.utlis.preview.Preview;

import java.util.ArrayList;
import java.util.List;

public class SafetyReportDetailActivity extends BaseCommonActivity {


    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

  @BindView(R.id.layout_btn)
    FrameLayout layoutBtn;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
     private int fId = 0;

    private SafetyDetailAdapter mAdapter;

    /**
     * Sets only fId; the vehicle, type, date and title keys read in onCreate come from a Bundle
     * the caller builds itself, as the list screen does.
     */
    public static Intent newIntent(Activity activity, int fId) {
        Intent intent = new Intent(activity, SafetyReportDetailActivity.class);
        intent.putExtra("fId", fId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_safety_report_detail;
    }
    public List<String> mCarGuid;
    public List<String> dataType = new ArrayList<>();
    private int year = 2020;
    private int month = 12;
    private int day = 1;
    private String FVGuid;
    private String dataTypes;
    private String startDate;
    private String endDate;
    private PlayVoiceDialog mPlayVoiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        // Reads the same keys the list screen puts in its Bundle: FVGuid, dataTypes, startDate,
        // endDate and TitleName.
        Bundle mBundle = getIntent().getExtras();
        FVGuid = mBundle.getString("FVGuid");
        dataTypes = mBundle.getString("dataTypes");
        startDate = mBundle.getString("startDate");
        endDate = mBundle.getString("endDate");
        titlename = mBundle.getString("TitleName");

        titlebar.titleText.setText(titlename);

        mPlayVoiceDialog = new PlayVoiceDialog(this);

        initRecycle();
        queryAlarmCommonData();

    }


    private void initRecycle() {
        mAdapter = new SafetyDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The position indexes dataList, the same list that was last handed to the adapter.
        mAdapter.setOnItemListener((position, type, safetyDetailItem) -> {

            if (isFastClick()) {
                return;
            }

            SafetyDetailData data = dataList.get(position);
            //查看位置
            if (type == -1) {
                // Without a start location there is nothing to show on the map, so only a toast
                // appears.
                if (data.getStartLocation() == null || TextUtils.isEmpty(data.getStartLocation())) {
                    showOneToast(getString(R.string.location_no_info));
                    return;
                }
                Intent intent = new Intent(this, SafetyDetailMapActivity.class);
                intent.putExtra("alarmCommonInfoData", data);
                startActivity(intent);
            } else {
                getDownload(data.getFGUID(), type);
            }
        });
    }

    private void getDownload(String fGuid, final int type) {
        // Type 3 returns before any request is made.
        if (type == 3) return;

        // The request is tied to the activity's lifetime, and the loading dialog shows on
        // subscribe and hides after success or error.
        NetworkManager.getInstance()
                .queryMessageAdasAlarmFiles(fGuid)
                .compose(bindUntilDestroyEvent())
                .doOnSubscribe(showLoadingDialog())
                .doAfterTerminate(dismissLoadingDialog())
                .subscribe(new BaseApiObserver<List<DownloadFileRes>>() {
                    @Override
                    public void onResult(List<DownloadFileRes> downloadFileRes) {
                        // 视频、图片
                        List<String> urls = new ArrayList<>();
                        // Keeps only files whose type matches the tapped one; for a tap of type 0,
                        // only image URLs are collected.
                        for (DownloadFileRes res : downloadFileRes) {
                            if (res.getFFileType() == type)
                                urls.add(res.getFURL());
                        }
                        // 图片
                        if (type == 0) {
                            // Opens the image preview at the first image.
                            Preview.previewImage(SafetyReportDetailActivity.this, 0, urls);
                        }

                        // 音频
                        if (type == 1) {
                            // Only the first matching audio file is played.
                            for (DownloadFileRes res : downloadFileRes) {
                                if (res.getFFileType() == type) {
                                    mPlayVoiceDialog.playAudio(res.getFURL());
                                    break;
                                }
                            }
                        }


                        // 视频
                        if (type == 2) {
                            Preview.previewVideo(SafetyReportDetailActivity.this, urls);
                        }
                    }
                });
    }

    /**
     * Replaced by each successful query; item taps read from it.
     */
    List<SafetyDetailData> dataList = new ArrayList<>();

    /**
     * Holds the date of the previous row while grouping; it is reset at the start of each query so
     * the first row always gets a header.
     */
    String dateTime ="";
    String titlename;   //标题
    private void queryAlarmCommonData() {
        dateTime ="";
        // The window runs from 00:00:00 on the start day to 23:59:59 on the end day, local time,
        // converted to UTC.
        CarApi.get().QueryMessageAdasAlarmListByFVehicleGUIDs(FVGuid, dataTypes,  TimeUtil.localToUTC(startDate + " 00:00:00"), TimeUtil.localToUTC(endDate + " 23:59:59"), new Bean01Callback<SafetyDetailCallBack>() {

            @Override
            public void onSuccess(SafetyDetailCallBack o) {
                o.toString();
                SafetyDetailCallBack.FObject fObject = o.getFObject();
                List Table = fObject.getTable();

                SafetyDetailCallBack.Table table = Table == null || Table.isEmpty() ? null : (SafetyDetailCallBack.Table) Table.get(0);

                dataList = fObject.getTable1();

                // Rows are compared only with the previous one: start dates D1, D1, D2 give view
                // types 1, 0, 1, and a date that reappears after another date gets a second
                // header.
                for (SafetyDetailData data : dataList) {

                    // The date is the part of FStartTime before "T".
                    String[] split = data.getFStartTime().split("T");

                    if (!dateTime.equals(split[0])) {
                        dateTime = split[0];
                        data.setViewType(1);
                    } else {
                        data.setViewType(0);
                    }
                }

               mAdapter.setNewData(dataList);
            }

            @Override
            public void onFailure(String errorInfo, Throwable e) {
                // An empty error message shows no toast.
                if (!TextUtils.isEmpty(errorInfo)) {
                    showOneToast(errorInfo);
                }
            }
        });
    }

    /**
     * Each call adds another SectionDecoration to the list, and its headers read the list passed
     * in here.
     */
    private void RefreshView(List<SafetyDetailData> dataList) {

        mAdapter.setNewData(dataList);

        //添加悬停组头
        SectionDecoration decoration = new SectionDecoration((int) getResources().getDimension(R.dimen.suspension_group_height),new GroupListener() {

            @Override
            public String groupName(int position) {
                // Positions outside the list, for example one equal to its size, get an empty
                // group name; all others get the row's date followed by the label.
                if (position < 0 || position > dataList.size() - 1)  // 最底部条目size已越界
                    return "";
                else return dataList.get(position).getFStartTime().split("T")[0]+" 报警详情";
            }
        });
        mRecyclerView.addItemDecoration(decoration);

    }
}
