/*
 * Lets the user choose a car (from the intent, the car tree or the clear button) and a time range,
 * queries that car's temperature track for the range and draws it. setCar stores the car and calls
 * query, and the time picker also calls query. query checks the car and the range, and on an
 * answer calls show, which rebuilds mTracks, the chart and the sensor rows from scratch. mTracks
 * is shared between show and the check-box listeners, which toggle data sets by position in it.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.entities.CheckItem;
import com.zaltetix.jointCloud.entities.TemperatureTrackItem;
import com.zaltetix.jointCloud.entities.TemperatureTrackRes;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.utils.ChartUtils;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 温湿度曲线: the temperature and humidity lines of one car's sensors over a time range. Below the
 * chart each sensor shows its highest and lowest values, and its two lines are ticked on and off.
 */
public class TemperatureHumidityActivity extends BaseCommonActivity {
    /**
     * Passed to CarTreeActivity; the selection observer only takes a car while this is 20.
     */
    private int mCurrentPage = 20;
    /**
     * Selection channel filled by the car tree and observed in onCreate.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    /**
     * The car being queried; null means none is chosen, and query then only shows a prompt.
     */
    private CarDetailBean mCar;
    private TextView etValue;
    private TextView tvStart;
    private TextView tvEnd;
    private View imgClose;
    private LineChart mChart;
    private LinearLayout lySensors;
    private TimePickerViewEx mTimePickerView;
    private CommonStatueDialog mCommonStatueDialog;
    /**
     * The readings of the last answer by sensor FIndex; entry i draws data sets 2·i (temperature)
     * and 2·i + 1 (humidity).
     */
    private List<Map.Entry<Integer, List<TemperatureTrackRes>>> mTracks = new ArrayList<>();

    /**
     * Starts the screen for the car, like OilActivity.newIntent.
     */
    public static void newIntent(Activity context, CarDetailBean car) {
        Intent intent = new Intent(context, TemperatureHumidityActivity.class);
        // "it_json" is the key onCreate reads back.
        intent.putExtra("it_json", new Gson().toJson(car));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_temperature_humidity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.temperature_and_humidity_curve);
        etValue = findViewById(R.id.et_value);
        imgClose = findViewById(R.id.img_close);
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        mChart = findViewById(R.id.chart);
        lySensors = findViewById(R.id.ly_sensors);
        mCommonStatueDialog = new CommonStatueDialog(this);
        ChartUtils.initTemperatureChart(this, mChart);
        // The default range is the whole of today, from midnight to the last second.
        String today = TimeUtil.getCurrentDay(TimeUtil.YMD);
        tvStart.setText(today + " 00:00:00");
        tvEnd.setText(today + " 23:59:59");
        // The picker returns both ends at once; both labels are rewritten in one format and the
        // query runs again.
        mTimePickerView = new TimePickerViewEx(this, true, (start, end, v) -> {
            SimpleDateFormat format = new SimpleDateFormat(TimeUtil.YMDHMS, Locale.CHINA);
            tvStart.setText(format.format(start));
            tvEnd.setText(format.format(end));
            query();
        });
        findViewById(R.id.ly_start).setOnClickListener(v -> mTimePickerView.show());
        findViewById(R.id.ly_end).setOnClickListener(v -> mTimePickerView.show());
        // The tree is opened with page 20, the value the observer below checks before taking a
        // pick.
        etValue.setOnClickListener(v -> startActivity(CarTreeActivity.newIntent(this, mCurrentPage, true)));
        imgClose.setOnClickListener(v -> setCar(null));
        mLiveData.observe(this, o -> {
            // Values of other types, and picks made while mCurrentPage is not 20, are ignored.
            if (mCurrentPage == 20 && o instanceof CarDetailBean) {
                setCar((CarDetailBean) o);
            }
        });
        // A car from the intent is optional; without one the screen waits for a pick and draws
        // nothing.
        String json = getIntent().getStringExtra("it_json");
        if (!TextUtils.isEmpty(json)) {
            setCar(new Gson().fromJson(json, CarDetailBean.class));
        }
    }

    /**
     * Shows the car and queries its curves; null clears the car, the chart and the sensors.
     */
    private void setCar(CarDetailBean car) {
        mCar = car;
        etValue.setText(car == null ? "" : car.temperName);
        imgClose.setVisibility(car == null ? View.GONE : View.VISIBLE);
        if (car == null) {
            // An empty list clears the chart and removes every sensor row.
            show(new ArrayList<>());
        } else {
            query();
        }
    }

    private void query() {
        if (mCar == null) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.select_query_car), R.mipmap.ic_inform);
            return;
        }
        // Compares the labels as text, which follows time order only because both use the same
        // fixed-width, year-first form; equal ends are allowed, and the default 00:00:00 to
        // 23:59:59 passes.
        if (tvEnd.getText().toString().compareTo(tvStart.getText().toString()) < 0) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.time_limit), R.mipmap.ic_inform);
            return;
        }
        showWaitingDialog(false);
        // Times are sent as UTC, and the subscription is bound to destroy, so an answer that
        // arrives after the screen closes is dropped.
        NetworkManager.getInstance().queryReportTemperatureTrack(mCar.FGUID,
                TimeUtil.localToUTC(tvStart.getText().toString()), TimeUtil.localToUTC(tvEnd.getText().toString()))
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<List<TemperatureTrackRes>>() {
                    @Override
                    public void onResult(List<TemperatureTrackRes> result) {
                        dismissWaitingDialog();
                        if (result.isEmpty()) {
                            mCommonStatueDialog.setOpenStatue(getString(R.string.No_Data), R.mipmap.ic_inform);
                        }
                        // An empty answer still goes through show, so lines from the previous
                        // query are removed.
                        show(result);
                    }

                    @Override
                    public void errorMsg(int errCode, String errMsg) {
                        // On error only the dialog closes; the chart keeps whatever it showed
                        // before.
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Groups the readings by sensor, draws a temperature and a humidity line for each and lists
     * the sensors with their ranges and check boxes.
     */
    private void show(List<TemperatureTrackRes> readings) {
        // TreeMap orders the sensors by ascending FIndex, so readings from sensors 3 and 1 give
        // entries 1 then 3; a sensor's place in that order, not its FIndex, picks its data sets.
        Map<Integer, List<TemperatureTrackRes>> bySensor = new TreeMap<>();
        for (TemperatureTrackRes res : readings) {
            bySensor.computeIfAbsent(res.getFIndex(), k -> new ArrayList<>()).add(res);
        }
        mTracks = new ArrayList<>(bySensor.entrySet());
        // Re-initialising the chart drops the data sets of the previous answer before the new ones
        // are added.
        ChartUtils.initTemperatureChart(this, mChart);
        if (!mTracks.isEmpty()) {
            // Skipped when there are no tracks, which leaves the chart empty.
            ChartUtils.setItemChart(mChart, mTracks, 0, false, true);
        }
        lySensors.removeAllViews();
        for (int i = 0; i < mTracks.size(); i++) {
            // Null seeds let the first reading set all four values, and each group holds at least
            // one reading, so none stays null; temperatures 21.5, 19.0 and 23.2 give 23.2 high and
            // 19.0 low.
            Float highTem = null, lowTem = null, highHumidity = null, lowHumidity = null;
            for (TemperatureTrackRes res : mTracks.get(i).getValue()) {
                highTem = highTem == null ? res.getFTemperature() : Math.max(highTem, res.getFTemperature());
                lowTem = lowTem == null ? res.getFTemperature() : Math.min(lowTem, res.getFTemperature());
                highHumidity = highHumidity == null ? res.getFHumidity() : Math.max(highHumidity, res.getFHumidity());
                lowHumidity = lowHumidity == null ? res.getFHumidity() : Math.min(lowHumidity, res.getFHumidity());
            }
            TemperatureTrackItem item = new TemperatureTrackItem(mTracks.get(i).getKey(), highTem, lowTem, highHumidity, lowHumidity, i);
            // Inflated against lySensors for its layout parameters, but attached only by addView
            // below.
            View row = LayoutInflater.from(this).inflate(R.layout.item_temperature_track, lySensors, false);
            row.findViewById(R.id.view_color).setBackgroundResource(item.getBgColor());
            ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
            // Each box gets its own CheckItem keyed by position and FIndex; true marks the
            // temperature box and false the humidity box.
            addCheck(row.findViewById(R.id.ck_temperature), new CheckItem(i, true, mTracks.get(i).getKey()), item.getTemperatureTitle(), 2 * i);
            addCheck(row.findViewById(R.id.ck_humidity), new CheckItem(i, false, mTracks.get(i).getKey()), item.getHumidityTitle(), 2 * i + 1);
            lySensors.addView(row);
        }
    }

    /**
     * A ticked box shows its line (data set dataSet of the chart), an unticked one hides it.
     */
    private void addCheck(CheckBox checkBox, CheckItem checkItem, String title, int dataSet) {
        checkItem.setTitle(title);
        checkBox.setText(checkItem.getTitle());
        checkBox.setButtonDrawable(checkItem.getColorDrawable());
        // Ticked before the listener is attached, so setting the initial state does not redraw the
        // chart.
        checkBox.setChecked(true);
        // The listener reads mTracks when the box changes; show rebuilds the rows each time it
        // replaces mTracks, so a row's index always refers to the current tracks.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> ChartUtils.setItemChart(mChart, mTracks, dataSet, true, isChecked));
    }
}
