/*
 * Shows a parking report for the vehicles the user picks, over a chosen date range. Vehicles are
 * picked in CarTreeActivity, and the chosen IDs come back through the shared CarDetailLiveData
 * under the "ParkReport" key. The observer attached on the first onResume reads them and calls
 * queryAlarmCommonData. That method also runs after a date or event-type change: it checks the
 * range, sends the joined IDs and whole-day UTC bounds to CarApi, and marks each result row as a
 * day header or a plain row for ParkReportAdapter. Tapping a row that has a usable start location
 * opens ParkReportMapActivity with that record.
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
import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.activity.EventTypeActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.event_report.EventTypeData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.adapter.ParkReportAdapter;
import com.zaltetix.jointCloud.home.model.park_report.ParkReportCallBack;
import com.zaltetix.jointCloud.home.model.park_report.ParkReportData;
import com.zaltetix.jointCloud.room.manager.EventTypeManager;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ParkReportActivity extends BaseCommonActivity {
    String dataTypes;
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
    FrameLayout layout;
    CommonStatueDialog mCommonStatueDialog;
    private ParkReportAdapter mAdapter;
    private int fId = 0;
    /**
     * The value 9 is passed to CarTreeActivity and is also checked by the selection observer,
     * which ignores every delivered value while this field holds anything else.
     */
    int mCurrentPage = 9;
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    private int year = 2020;
    private int month = 12;
    private int day = 1;
    /**
     * Event type codes kept as strings: every stored type is added in onCreate, and after
     * EventTypeActivity returns the list holds only the selected ones.
     */
    public List<String> dataType = new ArrayList<>();
    /**
     * IDs of the selected vehicles; null until a selection arrives, and queryAlarmCommonData only
     * prompts for a vehicle while it is null.
     */
    public List<String> mCarGuid;
    private boolean isSinglecheck = false;
    /**
     * Set once the LiveData observer is attached, so the onResume that runs each time the screen
     * returns does not register a second observer.
     */
    private boolean isObserving = false;
    String mCarGuids;
    /**
     * 选择时间控件
     */
    private TimePickerViewEx mTimePickerView;

    /**
     * The "fId" extra is read back in onCreate, where it falls back to 0 if it is absent.
     */
    public static Intent newIntent(Activity activity, int fId) {
        Intent intent = new Intent(activity, ParkReportActivity.class);
        intent.putExtra("fId", fId);
        return intent;
    }

    /**
     * Rows on screen; each successful query replaces this reference, so item clicks index the same
     * list the adapter was given.
     */
    List<ParkReportData> dataList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_park_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so the layout from getLayoutID must
        // already be inflated and bound by then.
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        initView();
        initRecycle();
        initListener();
        // Starts with every stored event type; only onActivityResult narrows this list to the
        // selected types.
        List<EventTypeData> list = EventTypeManager.getInstance().queryAllData();
        for (EventTypeData data : list) {
            dataType.add(data.getFType() + "");
        }
        // Splits today's yyyy-MM-dd text on "-" into its year, month and day parts.
        dates = TimeUtil.getCurrentDay(TimeUtil.YMD).split("-");
        mCommonStatueDialog = new CommonStatueDialog(this);
    }

    private void initView() {
        tvStart.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        titlebar.titleText.setText(getString(R.string.parking_report));
        initTimePicker();
        etValue.setOnClickListener(view -> {
            if (isFastClick()) return;
            // Opens the vehicle tree with multi-select (isSinglecheck is false); the choice
            // returns through mLiveData, not onActivityResult.
            startActivity(CarTreeActivity.newIntent(this, mCurrentPage, isSinglecheck));
        });
        tvAlarm.setVisibility(View.GONE);
        // Clears any earlier selection in the shared LiveData; when the observer is attached later
        // it receives null, which is not a Map, so it returns without querying.
        mLiveData.setValue(null);
    }

    /**
     * 选择时间
     */
    private void initTimePicker() {
        mTimePickerView = new TimePickerViewEx(getActivity(), false, (start, end, v) -> {
            // Writes both ends in the same yyyy-MM-dd form that queryAlarmCommonData parses, then
            // reloads the report for the new range.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            tvStart.setText(dateFormat.format(start));
            tvEnd.setText(dateFormat.format(end));
            queryAlarmCommonData();
        });
    }


    private void getSelectData() {
        if (isObserving) {
            return;
        }
        isObserving = true;
        // Bound to this activity's lifecycle, so values are delivered only while it is started,
        // including the current value when it becomes active.
        mLiveData.observe(this, data -> {
            if (mCurrentPage == 9) {
                Map result = null;
                if (data instanceof Map) {
                    result = (Map) data;
                } else {
                    return;
                }
                // The unchecked cast expects the "ParkReport" entry to be a list of ID strings; if
                // the key is missing the result is null and no query runs.
                List<String> stringdata = (List<String>) result.get("ParkReport");
                mCarGuid = stringdata;
                if (mCarGuid != null) {
                    etValue.setText(getString(R.string.selected_carriages, mCarGuid.size()));
                    LogPlus.i("AlarmReportActivity_mCarGuid", mCarGuid.toString());
                    int num = mCarGuid.toString().length();
                    queryAlarmCommonData();
                }
            }
        });
    }

    private void initRecycle() {
        layout = (FrameLayout) findViewById(R.id.empty_ly);
        mAdapter = new ParkReportAdapter<>(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));//创建默认的线性LayoutManager
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((group, holder, i) -> {
            if (isFastClick()) return;
            ParkReportData commonInfoData = dataList.get(i);
            String startLocation = commonInfoData.getStartLocation();
            // A start location that is empty or equals one of the ErrorConstant placeholder texts
            // cannot be placed on a map, so the tap only shows a toast.
            if (TextUtils.isEmpty(startLocation) || startLocation.equals(ErrorConstant.getNoAddress()) || startLocation.equals(ErrorConstant.getErrorAddress())) {
                showToast(ErrorConstant.getNoAddress());
                return;
            }
            Intent intent = new Intent(this, ParkReportMapActivity.class);
            // ParkReportMapActivity reads the record back under this key and casts it, so
            // ParkReportData must be an extra type an Intent can carry.
            intent.putExtra("alarmCommonInfoData", commonInfoData);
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
            public void afterTextChanged(Editable s) {
                // Keeps the close icon visible only while the vehicle field shows text; clearing
                // the field through img_close hides it again.
                if (s == null || s.toString().isEmpty()) {
                    imgClose.setVisibility(View.INVISIBLE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the first call attaches the observer and isObserving stops any
        // later call from doing so again.
        getSelectData();
    }

    @OnClick({R.id.img_close, R.id.ly_start, R.id.ly_end, R.id.tv_alarm})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.img_close:
                // Empties the field and the shown rows and shows the empty placeholder; mCarGuid
                // keeps its value.
                etValue.setText(null);
                dataList.clear();
                mAdapter.setNewData(dataList);
                layout.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_start:
            case R.id.ly_end:
                if (mTimePickerView != null) {
                    mTimePickerView.show();
                }
                break;
            case R.id.tv_alarm:
                // Request code 0x01 is the value 1 that onActivityResult checks for.
                startActivityForResult(new Intent(this, EventTypeActivity.class), 0x01);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from that request rebuilds the list from the types EventTypeManager
        // marks as selected, and then reloads.
        if (requestCode == 1 && resultCode == 3) {
            dataType.clear();
            List<EventTypeData> selectedList = EventTypeManager.getInstance().queryAllDataIsSelected(true);
            for (EventTypeData eventTypeData : selectedList) {
                dataType.add(eventTypeData.getFType() + "");
            }
            queryAlarmCommonData();
        }

    }

    /**
     * Day part of the last row grouped; it is reset at the start of each query so that the first
     * row always starts a group.
     */
    String dateTime = "";

    private void queryAlarmCommonData() {
        dateTime = "";
        if (mCarGuid == null) {
            mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
            return;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date start = null;
        try {
            start = df.parse(tvStart.getText().toString());
            Date end = df.parse(tvEnd.getText().toString());
            boolean before = end.before(start);
            // If the end day is before the start day, a warning is shown, the end is reset to
            // today and no request is sent.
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
            // Turns the list's text form into a comma-separated string: IDs a1 and b2 print as
            // "[a1, b2]", the brackets are cut to give "a1, b2", and the spaces are removed to
            // give "a1,b2".
            mCarGuids = mCarGuid.toString().substring(1, mCarGuid.toString().length() - 1).replaceAll(" ", "");
        }
        showWaitingDialog(getResources().getString(R.string.loading), false);
        // Widens the range to whole days, from 00:00:00 on the start day to 23:59:59 on the end
        // day in local time, each converted by TimeUtil.localToUTC.
        CarApi.get().QueryReportParking(mCarGuids, TimeUtil.localToUTC(tvStart.getText().toString() + " 00:00:00")
                , TimeUtil.localToUTC(tvEnd.getText().toString() + " 23:59:59"), new Bean01Callback<ParkReportCallBack>() {
            @Override
            public void onSuccess(ParkReportCallBack data) {
                dismissWaitingDialog();
                ParkReportCallBack.FObject fObject = data.getFObject();
                dataList = fObject.getTable1();
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // Compares the date part before "T" with the previous row's: start times on days
                // D1, D1, D2 get view types 1, 0, 1. Only adjacent rows share a header, so a day
                // that turns up again later gets a second header.
                for (ParkReportData dat : dataList) {
                    String[] strings = dat.getFStartTime().split("T");
                    if (!dateTime.equals(strings[0])) {
                        dateTime = strings[0];
                        dat.setViewType(1);
                    } else {
                        dat.setViewType(0);
                    }
                }
                mAdapter.setNewData(dataList);
                // Shows the empty placeholder whenever the query returns no rows.
                layout.setVisibility(dataList == null || dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // On failure only the wait dialog closes; the earlier rows stay on screen.
                dismissWaitingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks for null because the adapter is created in initRecycle, during onCreate.
        if (mAdapter != null)
            mAdapter.stopDispose();
    }

    String[] dates = new String[]{};
}
