/*
 * Shows per-vehicle event counts for a chosen set of vehicles, event types and date range, and
 * opens a per-vehicle detail screen for rows that have events. On creation it fetches the system
 * event types into the local EventTypeManager store, loads every stored type as the filter, and
 * observes the shared CarDetailLiveData for a map whose "EventReport" entry holds the selected
 * vehicle GUIDs. Picking vehicles, picking a date range, or coming back from EventTypeActivity
 * with result code 3 all lead into queryAlarmCommonData. That method joins the GUIDs and types
 * into comma-separated strings and posts the count query. The clear icon drops the vehicle
 * selection and empties the list.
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
import com.zaltetix.jointCloud.car.adapter.EventReportListAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.event_report.EventReportCallBack;
import com.zaltetix.jointCloud.car.model.event_report.EventReportData;
import com.zaltetix.jointCloud.car.model.event_report.EventTypeCallBack;
import com.zaltetix.jointCloud.car.model.event_report.EventTypeData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.room.manager.EventTypeManager;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EventReportActivity extends BaseCommonActivity {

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
    @BindView(R.id.tv_name)
    TextView tvTypeNum;


    private EventReportListAdapter mAdapter;
    /**
     * Read from the "fId" extra in onCreate, defaulting to 0.
     */
    private int fId = 0;
    /**
     * Passed to CarTreeActivity as its page argument; the LiveData observer acts only while this
     * equals 6, and this class never reassigns it.
     */
    int mCurrentPage = 6;
    /**
     * Process-wide singleton shared with the vehicle picker; selections arrive here rather than
     * through onActivityResult.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    /**
     * Selected vehicle GUIDs; null means nothing is selected, and queryAlarmCommonData then shows
     * a prompt instead of querying.
     */
    public List<String> mCarGuid;
    /**
     * Event type codes as strings; it starts with every stored type and is replaced only by the
     * types marked selected when EventTypeActivity returns code 3.
     */
    public List<String> dataType = new ArrayList<>();
    /**
     * Passed unchanged to CarTreeActivity; nothing here sets it to true.
     */
    private boolean isSinglecheck = false;
    /**
     * Rows from the last successful count query; item clicks index it by adapter position, so it
     * must stay the same list that was handed to the adapter.
     */
    List<EventReportData> dataList = new ArrayList<>();
    FrameLayout layout;
    /**
     * Comma-joined GUID string built by queryAlarmCommonData just before each request.
     */
    String mCarGuids;
    /**
     * Comma-joined type string from the last query; it is also forwarded to the detail screen so
     * both screens filter on the same types.
     */
    String dataTypes;
    String[] dates = {};
    private CommonStatueDialog mCommonStatueDialog;
    /**
     * 日期控件相关
     */
    private TimePickerViewEx mTimePickerView;
    Calendar calendar = Calendar.getInstance();
    int year_ = calendar.get(Calendar.YEAR);
    int month_ = calendar.get(Calendar.MONTH);
    int day_ = calendar.get(Calendar.DATE);

    /**
     * Builds an intent carrying only the "fId" extra.
     */
    public static Intent newIntent(Activity activity, int fId) {
        Intent intent = new Intent(activity, EventReportActivity.class);
        intent.putExtra("fId", fId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_event_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        // initView has to run before getSelectData: it sets the shared LiveData to null, so the
        // value replayed on first observation is null and the instanceof Map check drops it,
        // instead of re-running a query with a selection left over from an earlier screen.
        initView();
        initRecycle();
        initEventTypeData();
        initListener();
        getSelectData();
        dates = TimeUtil.getCurrentDay(TimeUtil.YMD).split("-");
        mCommonStatueDialog = new CommonStatueDialog(this);
        // Starts with every stored type as the filter, so the first query counts all event types.
        List<EventTypeData> eventTypeData = EventTypeManager.getInstance().queryAllData();
        for (EventTypeData eventTypeData1 : eventTypeData) {
            dataType.add(eventTypeData1.getFType() + "");
        }
    }

    private void initView() {
        // Both labels default to today, so a query before any date is picked covers a single day.
        tvStart.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
        titlebar.titleText.setText(getString(R.string.event_notification));
        initTimePicker();
        mLiveData.setValue(null);
        // Opens the vehicle tree; the chosen GUIDs come back later through mLiveData, and the
        // observer then triggers the query.
        etValue.setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            startActivity(CarTreeActivity.newIntent(EventReportActivity.this, mCurrentPage, isSinglecheck));
        });
    }

    /**
     * 初始化日期控件
     */
    private void initTimePicker() {
        // 时间选择器监听事件
        mTimePickerView = new TimePickerViewEx(getActivity(), false, new TimePickerViewEx.OnTimeSelectListener() {
            // Both labels are set before the query runs, and the query itself rejects an end date
            // earlier than the start date.
            @Override
            public void onTimeSelect(Date startDate, Date endDate, View v) {
                // Uses the same yyyy-MM-dd form that queryAlarmCommonData parses and then extends
                // with a time of day.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                tvStart.setText(sdf.format(startDate));
                tvEnd.setText(sdf.format(endDate));
                queryAlarmCommonData();
            }
        });
    }

    private void getSelectData() {
        // Bound to this activity's lifecycle, so updates posted while it is stopped arrive when it
        // starts again.
        mLiveData.observe(this, data -> {
            if (mCurrentPage != 6) {
                return;
            }
            // Null values and anything that is not a map are ignored.
            if (data instanceof Map) {
                Map<String, Object> map = (Map<String, Object>) data;
                mCarGuid = (List<String>) map.get("EventReport");
                // A map without the "EventReport" key still sets mCarGuid to null, so the earlier
                // selection is lost and no query runs.
                if (mCarGuid != null) {
                    etValue.setText(getString(R.string.selected_carriages, mCarGuid.size()));
                    LogPlus.i("AlarmReportActivity_mCarGuid", mCarGuid.toString());
                    queryAlarmCommonData();
                }
            }
        });
    }

    private void initRecycle() {
        // Shown when the query returns no rows or the selection is cleared.
        layout = findViewById(R.id.empty_ly);
        mAdapter = new EventReportListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((group, holder, position) -> {
            if (isFastClick()) {
                return;
            }
            EventReportData data = dataList.get(position);
            String FVGuid = dataList.get(position).getFVehicleGUID();
            // Rows with a zero event count do not open the detail screen.
            if (dataList.get(position).getFEventCount() == 0) {
                return;
            }
            // The detail screen repeats the query for one vehicle with this screen's type string
            // and date labels; the title is "name[assetId]" when an asset ID exists, otherwise
            // just the name.
            Intent intent = new Intent(EventReportActivity.this, EventReportDetailActivity.class);
            Bundle extras = new Bundle();
            extras.putString("FVGuid", FVGuid);
            extras.putString("dataTypes", dataTypes);
            extras.putString("startDate", tvStart.getText().toString());
            extras.putString("endDate", tvEnd.getText().toString());
            if (data.getFAssetID() != null) {
                extras.putString("TitleName", data.getFVehicleName() + "[" + data.getFAssetID() + "]");
            } else {
                extras.putString("TitleName", data.getFVehicleName());
            }
            intent.putExtras(extras);
            startActivity(intent);
        });

    }

    /**
     * 监听输入框并做对应操作
     */
    private void initListener() {
        // Shows the clear icon only while the vehicle label has text, so clearing the label also
        // hides the icon.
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
    protected void onResume() {
        super.onResume();
    }

    /**
     * Bound to the four clicks by EventReportActivity_ViewBinding; isFastClick drops rapid repeat
     * taps.
     */
    @OnClick({R.id.ly_start, R.id.ly_end, R.id.img_close, R.id.tv_alarm})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_alarm:
                // Request code 1 is the one handled in onActivityResult.
                startActivityForResult(new Intent(
                        EventReportActivity.this, EventTypeActivity.class), 1);
                break;
            case R.id.img_close:
                // Setting null text fires the watcher and hides the clear icon; with mCarGuid
                // null, the next date change or type change shows the "select a vehicle" prompt
                // instead of querying.
                etValue.setText(null);
                mCarGuid = null;
                dataList = null;
                mAdapter.setNewData(null);
                layout.setVisibility(View.VISIBLE);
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
        switch (requestCode) {
            case 1:
                // Only result code 3 rebuilds the filter from the types marked selected in the
                // store and re-queries; any other result keeps the current filter.
                if (resultCode == 3) {
                    dataType.clear();
                    List<EventTypeData> eventTypeData = EventTypeManager.getInstance().queryAllDataIsSelected(true);
                    for (EventTypeData eventTypeData1 : eventTypeData) {
                        dataType.add(eventTypeData1.getFType() + "");
                    }
                    queryAlarmCommonData();
                }
                break;
        }
    }

    private void queryAlarmCommonData() {
        if (mCarGuid == null) {
            // With no vehicles selected, an info dialog is shown and no request is sent.
            mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
            return;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date2 = df.parse(tvStart.getText().toString());
            Date date3 = df.parse(tvEnd.getText().toString());
            // An end day before the start day shows a dialog, resets the end label to today and
            // sends nothing.
            if (date3.before(date2)) {
                mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.time_limit), R.mipmap.ic_inform);
                tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
                return;
            }
        } catch (ParseException e) {
            // A label that fails to parse is only logged, and the query still goes out with the
            // label text.
            e.printStackTrace();
        }
        if (mCarGuid == null) {
            mCarGuids = "";
        } else {
            // List.toString gives "[a, b]"; the brackets are cut off and the spaces removed, so
            // the GUIDs are sent as "a,b".
            mCarGuids = mCarGuid.toString().substring(1, mCarGuid.toString().length() - 1).replaceAll(" ", "");
        }
        if (dataType == null) {
            dataTypes = "";
        } else {
            // Here the spaces are kept: types ["1", "2"] become "1, 2".
            dataTypes = dataType.toString().substring(1, dataType.toString().length() - 1);
            LogPlus.w("datatypes=" + dataTypes);
        }
        showWaitingDialog(getResources().getString(R.string.loading), false);
        // The range runs from 00:00:00 on the start day to 23:59:59 on the end day, local time,
        // each converted to UTC.
        CarApi.get().QueryMessageEventCountByFVehicleGUIDs(mCarGuids, dataTypes, TimeUtil.localToUTC(tvStart.getText().toString() + " 00:00:00"), TimeUtil.localToUTC(tvEnd.getText().toString() + " 23:59:59")
                , new Bean01Callback<EventReportCallBack>() {
                    @Override
                    public void onSuccess(EventReportCallBack result) {
                        dismissWaitingDialog();
                        // Table1 holds one count row per vehicle.
                        EventReportCallBack.FObject fObject = result.getFObject();
                        dataList = fObject.getTable1();
                        mAdapter.setNewData(dataList);
                        // A null table is still handed to the adapter, but only a non-empty one
                        // hides the empty view; otherwise it is shown.
                        if (dataList != null && !dataList.isEmpty()) {
                            layout.setVisibility(View.GONE);
                        } else {
                            layout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String message, Throwable t) {
                        // A failure only closes the waiting dialog; the previous rows and empty
                        // view stay as they were.
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Fetches the system-defined event types and stores them with insertAll; onCreate and
     * onActivityResult build the type filter by reading this store back, and a failed fetch is
     * ignored.
     */
    private void initEventTypeData() {
        CarApi.get().QuerySystemDefineEvent(new Bean01Callback<EventTypeCallBack>() {
            @Override
            public void onSuccess(EventTypeCallBack result) {
                String s = result.toString();
                List<EventTypeData> fObject = result.getFObject();
                EventTypeManager.getInstance().insertAll(fObject);
            }

            @Override
            public void onFailure(String message, Throwable t) {

            }
        });
    }
}
