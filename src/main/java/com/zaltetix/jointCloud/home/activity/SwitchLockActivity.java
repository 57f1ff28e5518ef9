/*
 * Shows a report of vehicle lock and unlock events for devices picked on a separate tree screen,
 * limited to a date range. The device choice arrives through the shared CarDetailLiveData
 * singleton, whose observer stores the ids and starts a query; picking new dates also re-runs the
 * query. queryAlarmCommonData checks the selection and the range, joins the ids into a comma list,
 * calls CarApi and marks each record whose day differs from the record before it, so the adapter
 * can show a day header. Tapping a record with a usable address opens SwitchLockMapActivity for
 * that record.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.activity.EventTypeActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.event_report.EventTypeData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.adapter.SwitchLockReportAdapter;
import com.zaltetix.jointCloud.home.model.switchlock_report.SwitchLockCallBack;
import com.zaltetix.jointCloud.home.model.switchlock_report.SwitchLockData;
import com.zaltetix.jointCloud.room.manager.EventTypeManager;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SwitchLockActivity extends BaseCommonActivity {
    @BindView(R.id.et_value)
    TextView etValue;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.layout_serarch)
    FrameLayout layoutSerarch;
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
    FrameLayout layout;

    /**
     * Builds the launch intent; the "fId" extra is read back in onCreate with 0 as the default
     * when absent.
     */
    public static Intent newIntent(Activity activity, int fId) {
        Intent intent = new Intent(activity, SwitchLockActivity.class);
        intent.putExtra("fId", fId);
        return intent;
    }

    private SwitchLockReportAdapter mAdapter;
    /**
     * Device ids taken from the LiveData map under the key "SwitchLockReport"; while it is null
     * queryAlarmCommonData shows a prompt instead of querying.
     */
    public List<String> mCarGuid;

    private int fId = 0;
    /**
     * Passed to CarTreeActivity, and the selection observer ignores every update unless this still
     * holds 12.
     */
    int mCurrentPage = 12;
    /**
     * Process-wide holder shared with CarTreeActivity; initView sets it to null, so the observer
     * registered later receives null, which is not a Map and is ignored, rather than an older
     * selection.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    /**
     * 事件类型
     */
    public List<String> dataType = new ArrayList<>();
    /**
     * 是否是单选
     */
    private boolean isSinglecheck = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are used right after super.onCreate, so the base class must already have inflated
        // getLayoutID() and bound the fields by this point.
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        initView();
        initRecycle();
        initListener();
        // Copies each stored EventTypeData's fType into dataType as text, e.g. a type 3 becomes
        // "3".
        for (EventTypeData eventTypeData : EventTypeManager
                .getInstance().queryAllData()
        ) {
            int fType = eventTypeData.getFType();
            dataType.add(fType + "");
        }
        dates = TimeUtil.getCurrentDay(TimeUtil.YMD).split("-");
        mCommonStatueDialog = new CommonStatueDialog(this);
        // Runs last because a delivered selection can start a query, and queryAlarmCommonData
        // needs mCommonStatueDialog and the bound views to exist.
        getSelectData();
    }


    private void initView() {
        // Both ends default to today, so the first query covers a single day.
        tvStart.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        titlebar.titleText.setText(getString(R.string.switch_lock_device));
        initTimePicker();
        // The picked devices come back through mLiveData rather than an activity result, which
        // getSelectData picks up.
        etValue.setOnClickListener(view -> {
            if (isFastClick()) {
                return;
            }
            startActivity(CarTreeActivity.newIntent(SwitchLockActivity.this, mCurrentPage, isSinglecheck));
        });
        // With this button hidden, the tv_alarm branch of onViewClicked is not reachable from this
        // screen.
        tvAlarm.setVisibility(View.GONE);
        mLiveData.setValue(null);
    }

    /***
     * 选择时间
     */
    private TimePickerViewEx mTimePickerView;

    private void initTimePicker() {
        // The picker callback writes both dates as yyyy-MM-dd, the same pattern
        // queryAlarmCommonData parses back, and then queries again with the current pageIndex.
        mTimePickerView = new TimePickerViewEx(getActivity(), false, (start, end, v) -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            tvStart.setText(sdf.format(start));
            tvEnd.setText(sdf.format(end));
            queryAlarmCommonData();
        });
    }

    /**
     * 获取车辆选择
     */
    private void getSelectData() {
        // Bound to this activity's lifecycle, so updates stop after destroy; each valid selection
        // shows the count and resets paging through loadNewData.
        mLiveData.observe(this, o -> {
            if (mCurrentPage != 12) {
                return;
            }
            if (o instanceof Map) {
                Map<String, List<String>> object = (Map<String, List<String>>) o;
                mCarGuid = object.get("SwitchLockReport");
                if (mCarGuid != null) {
                    etValue.setText(getString(R.string.selected_devices, mCarGuid.size()));
                    LogPlus.i("AlarmReportActivity_mCarGuid", mCarGuid.toString());

                    int len = mCarGuid.toString().length();
                    loadNewData();
                }
            }
        });
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecycle() {
        layout = findViewById(R.id.empty_ly);
        mAdapter = new SwitchLockReportAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        //列表点击item
        mAdapter.setOnItemClickListener((s, type, pos) -> {
            if (isFastClick()) {
                return;
            }
            SwitchLockData alarmCommonInfoData = dataList.get(pos);
            // The map is opened only for a non-empty address that equals neither ErrorConstant
            // placeholder; otherwise the no-address text is shown as a toast.
            if (!TextUtils.isEmpty(alarmCommonInfoData.getAddress())
                    && (!alarmCommonInfoData.getAddress().equals(ErrorConstant.getNoAddress()))
                    && (!alarmCommonInfoData.getAddress().equals(ErrorConstant.getErrorAddress()))
            ) {
                Intent intent = new Intent(SwitchLockActivity.this, SwitchLockMapActivity.class);
                // SwitchLockMapActivity reads the record back from the extras under this exact
                // key.
                intent.putExtra("alarmCommonInfoData", alarmCommonInfoData);
                startActivity(intent);
            } else {
                showToast(ErrorConstant.getNoAddress());
            }
        });
    }

    private void initListener() {
        // Only afterTextChanged matters: the clear icon is shown while the selection label has
        // text and hidden when it is emptied, including by the img_close handler.
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.toString().isEmpty()) {
                    imgClose.setVisibility(View.INVISIBLE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_switch_lock;
    }

    @OnClick({R.id.img_close, R.id.ly_start, R.id.ly_end, R.id.tv_alarm})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_close: {
                // Only the label and the list are cleared; mCarGuid keeps its ids, so a later date
                // change queries the same devices again.
                etValue.setText(null);
                dataList.clear();
                mAdapter.setNewData(dataList);
                // Shows the empty-state view since the list is now empty.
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
                startActivityForResult(new Intent(this, EventTypeActivity.class), 1);
                break;
        }
    }

    private void loadNewData() {
        // A new device selection always starts from the first page.
        pageIndex = 1;
        queryAlarmCommonData();
    }

    CommonStatueDialog mCommonStatueDialog;
    String mCarGuids;

    /**
     * 查询
     */
    private void queryAlarmCommonData() {
        // Reset so the first record of every response is compared against no day and gets viewType
        // 1.
        dateTime = "";
        if (mCarGuid == null) {
            mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date start = null;
        Date end = null;
        try {
            start = sdf.parse(tvStart.getText().toString());
            end = sdf.parse(tvEnd.getText().toString());
            // If the end date is before the start, the user is told, the end is set back to today
            // and no request is sent; a ParseException is only printed and the query still goes
            // ahead.
            if (end.before(start)) {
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
            // The list's toString is stripped of its brackets and spaces, e.g. [a1, b2] gives
            // "[a1, b2]", then "a1, b2", then "a1,b2".
            mCarGuids = mCarGuid.toString().substring(1, (mCarGuid.toString().length() - 1)).replaceAll(" ", "");
        }

        showWaitingDialog(getResources().getString(R.string.loading), false);
        // Start gets 00:00:00 and end 23:59:59 appended before TimeUtil.localToUTC, so both chosen
        // days are covered in full.
        CarApi.get().QueryReportSubAssetOpenLockList(mCarGuids,
                TimeUtil.localToUTC(tvStart.getText().toString() + " 00:00:00"),
                TimeUtil.localToUTC(tvEnd.getText().toString() + " 23:59:59"), pageIndex, new Bean01Callback<SwitchLockCallBack>() {
                    @Override
                    public void onSuccess(SwitchLockCallBack data) {
                        dismissWaitingDialog();
                        SwitchLockCallBack.FObject fObject = data.getFObject();
                        dataList.clear();
                        // fObject's Table1 becomes the new backing list, replacing the list the
                        // adapter held.
                        List<SwitchLockData> table = fObject.getTable1();
                        // keep the list non-null so later clear() calls are safe
                        dataList = table == null ? new ArrayList<>() : table;
                        if (dataList.size() > 0) {
                            layout.setVisibility(View.GONE);
                            for (SwitchLockData alarmCommonInfoData : dataList) {
                                String date1 = alarmCommonInfoData.getFDateTime();
                                // The part before "T" is taken as the record's day: days A, A, B
                                // in that order give viewType 1, 0, 1.
                                String[] dateS = date1.split("T");
                                if (!dateTime.equals(dateS[0])) {
                                    dateTime = dateS[0];
                                    alarmCommonInfoData.setViewType(1);
                                } else {
                                    alarmCommonInfoData.setViewType(0);
                                }
                            }
                        } else {
                            layout.setVisibility(View.VISIBLE);
                        }
                        // Runs for both empty and filled results, so the adapter always shows this
                        // response's list.
                        mAdapter.setNewData(dataList);
                    }

                    @Override
                    public void onFailure(String errCode, Throwable t) {
                        // On failure only the waiting dialog is closed; the list keeps whatever it
                        // showed before.
                        dismissWaitingDialog();
                    }
                });

    }

    /**
     * Set in onCreate to today's date split on "-".
     */
    String[] dates = {};
    String dateTime = "";
    /**
     * 列表数据
     */
    List<SwitchLockData> dataList = new ArrayList<>();
    /**
     * Page number sent with each request; loadNewData sets it back to 1.
     */
    int pageIndex = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Lets the adapter release what it holds when the screen is destroyed; the null check
            // covers a destroy before initRecycle ran.
            mAdapter.stopDispose();
        }
    }
}
