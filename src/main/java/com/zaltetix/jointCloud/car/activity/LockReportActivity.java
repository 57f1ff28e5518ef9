/*
 * Shows, per vehicle, how many lock open and close events happened in a chosen date range, and
 * lets the user open one vehicle's event list. Vehicles are picked in CarTreeActivity and come
 * back through the shared CarDetailLiveData, whose "LockReport" entry becomes mCarGuid. The
 * live-data observer, the date picker and the alarm-type result each call queryAlarmCommonData.
 * That method checks the range, joins the vehicle GUIDs and alarm types into comma strings, and
 * fills the adapter from the server reply. initView clears the live data before onResume starts
 * observing, so an earlier selection is not applied on arrival, and tapping a row passes the
 * vehicle GUID and both date texts to LockReportDetailActivity.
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
import com.zaltetix.jointCloud.car.adapter.LockReportListAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeData;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportBean;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportCallBack;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.room.manager.AlarmTypeManager;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 开锁报警查询
 */

public class LockReportActivity extends BaseCommonActivity {
    /**
     * Puts the id into the intent under the key "fId", which onCreate reads back with a default of
     * 0.
     */
    public static Intent newIntent(Activity activity, int fId) {
        Intent intent = new Intent(activity, LockReportActivity.class);
        intent.putExtra("fId", fId);
        return intent;
    }

    private int fId = 0;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_value)
    TextView etValue;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.layout_serarch)
    FrameLayout layoutSerarch;
    @BindView(R.id.ly_start)
    LinearLayout lyStart;
    @BindView(R.id.ly_end)
    LinearLayout lyEnd;
    String mCarGuids;
    private LockReportListAdapter mAdapter;
    FrameLayout layout;
    private CommonStatueDialog mCommonStatueDialog;
     boolean isSinglecheck = false;
    private boolean isObserving = false;
    /**
     * The same value is sent to CarTreeActivity and is also required by the live-data observer,
     * which ignores values unless this field still equals 7.
     */
    int mCurrentPage = 7;
    /**
     * Process-wide singleton, so a value posted by another screen reaches this observer too.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    public List<String> mCarGuid;
    public List<String> dataType = new ArrayList<>();
    private TimePickerViewEx mTimePickerView;
    /**
     * These defaults are overwritten in onCreate from the current day. The month is kept
     * zero-based, so a month part of "03" is stored as 2.
     */
    private int year = 2020;
    private int month = 12;
    private int day = 1;
    List<LockReportBean> dataList = new ArrayList<>();
    private String[] dates = new String[]{};
    String dataTypes;
    private Object item;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_openlock_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        fId = getIntent().getIntExtra("fId", 0);
        initView();
        initRecycle();
        initListener();
        // Every stored alarm type is added as a string and later joined into the dataTypes request
        // parameter.
        List<AlarmTypeData> list = AlarmTypeManager.getInstance().queryAllAlarmTypeData();
        for (AlarmTypeData data : list) {
            dataType.add(data.getFType() + "");
        }
        // The indexes below require the TimeUtil.YMD text to split on hyphens into year, month and
        // day, in that order.
        dates = TimeUtil.getCurrentDay(TimeUtil.YMD).split("-");
        year = Integer.parseInt(dates[0]);
        month = Integer.parseInt(dates[1]) - 1;
        day = Integer.parseInt(dates[2]);
        // queryAlarmCommonData uses this dialog. The observer and the date picker only fire after
        // onCreate returns, so the dialog exists by the time any query runs.
        mCommonStatueDialog = new CommonStatueDialog(this);
    }

    private void initView() {
        // Start and end both default to today, so the first query covers one full day.
        String time3 = TimeUtil.getCurrentDay(TimeUtil.YMD);
        tvStart.setText(time3);
        tvEnd.setText(time3);
        tvAlarm.setVisibility(View.GONE);
        initTimePicker();
        titlebar.titleText.setText(getString(R.string.switch_lock_report));
        // Clears any earlier value. The observer receives null, which is not a Map, so nothing is
        // applied until CarTreeActivity posts a new selection.
        mLiveData.setValue(null);
    }

    private void initTimePicker() {
        // The picker delivers both the start and the end date. Both texts are rewritten in
        // yyyy-MM-dd, the pattern queryAlarmCommonData parses, and the query runs again.
        mTimePickerView = new TimePickerViewEx(getActivity(), false, (date, date1, v) -> {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            tvStart.setText(formatter.format(date).toString());
            tvEnd.setText(formatter.format(date1).toString());
            queryAlarmCommonData();

        });
    }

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
                // The clear icon shows only while the field holds text. INVISIBLE keeps its space
                // in the layout.
                if (editable != null && !editable.toString().isEmpty()) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but getSelectData's flag registers the observer only once.
        getSelectData();
    }

    @OnClick({R.id.img_close, R.id.ly_start, R.id.ly_end, R.id.tv_alarm})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.img_close:
                // Clears the selection and empties the list. With mCarGuid null, the next query
                // shows the select-vehicle prompt instead of calling the server.
                etValue.setText(null);
                mCarGuid = null;
                dataList.clear();
                mAdapter.setNewData(dataList);
                layout.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_start:
            case R.id.ly_end:
                // Both the start row and the end row open the same range picker, which sets both
                // dates at once.
                if (null != mTimePickerView) {
                    mTimePickerView.show();
                }
                break;
            case R.id.tv_alarm:
                Intent intent = new Intent(this, AlarmTypeActivity.class);
                // onActivityResult acts only on request code 1 with result code 3.
                startActivityForResult(intent, 1);
                break;
        }
    }

    private void initRecycle() {
        // This view is not bound by Butter Knife. It is shown whenever the list is empty.
        layout = findViewById(R.id.empty_ly);
        mAdapter = new LockReportListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((parent, view, position) -> {
            if (isFastClick()) return;
            // dataList is the same list last given to the adapter, so the position indexes the
            // tapped row.
            String FVGuid = dataList.get(position).getFVehicleGUID();
            // A row with zero opens and zero closes has no events to show, so a tap on it does
            // nothing.
            if ((dataList.get(position).getFOpenCount() + dataList.get(position).getFCloseCount()) == 0)
                return;
            Intent intent = new Intent(LockReportActivity.this, LockReportDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("FVGuid", FVGuid);
            // The date texts are passed as shown. The detail screen appends the same day bounds
            // when it queries.
            bundle.putString("startDate", tvStart.getText().toString());
            bundle.putString("endDate", tvEnd.getText().toString());
            if (dataList.get(position).getFAssetID() != null) {
                // With an asset id the title reads as name followed by the id in brackets, for
                // example "Truck 1[A12]".
                bundle.putString("TitleName", dataList.get(position).getFVehicleName() + "[" + dataList.get(position).getFAssetID() + "]");
            } else {
                bundle.putString("TitleName", dataList.get(position).getFVehicleName());
            }
            intent.putExtras(bundle);
            startActivity(intent);
        });

        etValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                // The selection made in CarTreeActivity comes back through mLiveData, not through
                // an activity result.
                startActivity(CarTreeActivity.newIntent(LockReportActivity.this, mCurrentPage, isSinglecheck));
            }
        });

    }

    private void getSelectData() {
        // Without this flag, each resume would add another observer, and every value would trigger
        // several queries.
        if (isObserving) {
            return;
        }
        isObserving = true;
        mLiveData.observe(this, carGuids -> {
            if (mCurrentPage == 7) {
                if (carGuids instanceof Map) {
                    // The value is expected to be a map keyed by report screen, and this screen
                    // reads only its "LockReport" list. Any other value type is ignored.
                    mCarGuid = ((Map<String, List<String>>) carGuids).get("LockReport");
                    if (null != mCarGuid) {
                        // Shows the number of selected vehicles, not their names.
                        etValue.setText(getString(R.string.selected_carriages, mCarGuid.size()));
                        LogPlus.i("AlarmReportActivity_mCarGuid", mCarGuid.toString());
                        int carGuids1 = mCarGuid.toString().length();
                        queryAlarmCommonData();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {
            // Types marked as selected are appended to dataType before the query runs again.
            List<AlarmTypeData> list1 = AlarmTypeManager.getInstance().queryAllAlarmDataIsSelected(true);
            for (AlarmTypeData data1 : list1) {
                dataType.add(data1.getFType() + "");
            }
            queryAlarmCommonData();
        }
    }

    private void queryAlarmCommonData() {
        // Without a vehicle selection, a prompt is shown and no request is sent.
        if (null == mCarGuid) {
            mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(tvStart.getText().toString());
            Date date2 = sdf.parse(tvEnd.getText().toString());
            // end date lies before start date
            if (date2.before(date1)) {
                mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.time_limit), R.mipmap.ic_inform);
                // The end date is reset to today and no request is sent, so the user has to choose
                // the range again.
                tvEnd.setText(TimeUtil.getCurrentDay(TimeUtil.YMD));
                return;
            }
        } catch (ParseException e) {
            // A date that fails to parse is only logged, and the request still goes out with the
            // texts as they are.
            e.printStackTrace();
        }
        // strip the brackets of List.toString() to get a comma separated list
        if (mCarGuid == null) {
            mCarGuids = "";
        } else {
            // For example, a list printed as "[g1, g2]" becomes "g1,g2".
            mCarGuids = mCarGuid.toString().substring(1, mCarGuid.toString().length() - 1)
                    .replaceAll(" ", "");
        }
        if (dataType == null) {
            dataTypes = "";
        } else {
            // The spaces after the commas stay here: "[1, 2]" becomes "1, 2".
            dataTypes = dataType.toString().substring(1, dataType.toString().length() - 1);
        }
        showWaitingDialog(getResources().getString(R.string.loading), false);
        // Each day runs from 00:00:00 to 23:59:59 local time and is converted to UTC; the detail
        // screen uses the same bounds.
        CarApi.get().QueryReportOpenLockCount(mCarGuids, dataTypes, TimeUtil.localToUTC(tvStart.getText().toString() + " 00:00:00"), TimeUtil.localToUTC(tvEnd.getText().toString() + " 23:59:59"), new Bean01Callback<LockReportCallBack>() {
            @Override
            public void onSuccess(LockReportCallBack lockReportCallBack) {
                dismissWaitingDialog();
                LockReportCallBack.FObject fObject = lockReportCallBack.getFObject();
                // The server's table replaces dataList, so later row taps index the rows now
                // displayed.
                dataList = fObject.getTable1();
                mAdapter.setNewData(dataList);
                // The empty-state layout is visible only when the reply holds no rows.
                layout.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                // On failure only the dialog closes, and the list keeps its previous rows.
                dismissWaitingDialog();
            }
        });

    }
}
