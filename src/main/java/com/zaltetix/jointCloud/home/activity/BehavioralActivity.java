/*
 * The date fields start at the last seven days. Either a new range from the picker or a new pick
 * on the shared CarDetailLiveData triggers queryPortrait, which needs a picked bean and otherwise
 * only shows a prompt dialog. The request converts the local day bounds to UTC. The untyped reply
 * is turned into a Gson tree, and showPortrait fills the score, driving time, mileage and radar
 * chart from it.
 */
package com.zaltetix.jointCloud.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.Constant;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.entities.BehaviorPortraitReq;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.utils.ChartUtils;
import com.zaltetix.jointCloud.utlis.DateUtils;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Behaviour portrait of one vehicle or one driver, picked in CarTreeActivity (mode 30, whose
 * second tab lists the drivers and marks its pick with Type "1"), over a date range (the last
 * seven days at first): the server's score per behaviour on a radar chart, with the overall
 * score, driving time and mileage.
 */
public class BehavioralActivity extends BaseCommonActivity {

    private TextView etValue;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvScore;
    private TextView tvTime;
    private TextView tvMileage;
    private RadarChart mChart;
    /**
     * Current pick. It is null until the LiveData delivers a CarDetailBean, and queryPortrait
     * shows a prompt instead of querying while it is null.
     */
    private CarDetailBean mBean;
    private CommonStatueDialog mCommonStatueDialog;
    /**
     * Obtained from CarDetailLiveData.get(), so the observer below also sees values set by other
     * screens using the same holder.
     */
    private final CarDetailLiveData mLiveData = CarDetailLiveData.get();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_behavioral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.behavior_portrait);
        etValue = findViewById(R.id.et_value);
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        tvScore = findViewById(R.id.tv_score);
        tvTime = findViewById(R.id.tv_time);
        tvMileage = findViewById(R.id.tv_mileage);
        mChart = findViewById(R.id.chart);
        mCommonStatueDialog = new CommonStatueDialog(this);
        ChartUtils.initRadarChart(mChart);

        SimpleDateFormat day = new SimpleDateFormat(TimeUtil.YMD, Locale.CHINA);
        // The start is six days back, so together with today the range spans seven calendar days;
        // for example, on the 10th it runs from the 4th to the 10th.
        tvStart.setText(day.format(new Date(System.currentTimeMillis() - 6 * 24 * 3600 * 1000L)));
        tvEnd.setText(day.format(new Date()));
        // One picker serves both date rows and returns the whole range; its callback sets both
        // fields and re-queries at once.
        TimePickerViewEx picker = new TimePickerViewEx(this, false, (startDate, endDate, v) -> {
            tvStart.setText(day.format(startDate));
            tvEnd.setText(day.format(endDate));
            queryPortrait();
        });
        findViewById(R.id.ly_start).setOnClickListener(v -> picker.show());
        findViewById(R.id.ly_end).setOnClickListener(v -> picker.show());
        // Opens the tree in BEHAVIOR mode. The pick comes back through mLiveData, not as an
        // activity result.
        etValue.setOnClickListener(v -> startActivity(CarTreeActivity.newIntent(this, Constant.TreeType.BEHAVIOR, true)));

        // A pick left by another screen is not this screen's.
        mLiveData.setValue(null);
        // Observed with this activity as owner. Values that are not a CarDetailBean are ignored,
        // including the null set just above.
        mLiveData.observe(this, data -> {
            if (data instanceof CarDetailBean) {
                mBean = (CarDetailBean) data;
                etValue.setText(mBean.temperName);
                queryPortrait();
            }
        });
    }

    private void queryPortrait() {
        if (mBean == null) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.behavior_pick), R.mipmap.ic_inform);
            return;
        }
        // FType 1 is a driver, 0 a vehicle; FLanguage 1 asks for Chinese names.
        BehaviorPortraitReq req = new BehaviorPortraitReq(mBean.AGUID, mBean.FGUID, "1".equals(mBean.Type) ? 1 : 0,
                TimeUtil.localToUTC(tvStart.getText() + " 00:00:00"), TimeUtil.localToUTC(tvEnd.getText() + " 23:59:59"),
                LocalFile.getLanguage().equals("en") ? 2 : 1);
        // The request above covers whole days, the start of the first and the end of the last,
        // converted from local time to UTC. The call is bound to the activity's lifetime, and the
        // loading dialog shows while it runs.
        NetworkManager.getInstance().queryBehaviorPortrait(req)
                .compose(bindUntilDestroyEvent())
                .doOnSubscribe(showLoadingDialog())
                .doAfterTerminate(dismissLoadingDialog())
                .subscribe(new BaseApiObserver<Object>() {
                    @Override
                    public void onResult(Object portrait) {
                        // The reply type is Object, so it is reserialised into a Gson tree to read
                        // its fields by name; getAsJsonObject throws if the reply is not a JSON
                        // object.
                        showPortrait(new Gson().toJsonTree(portrait).getAsJsonObject());
                    }
                });
    }

    /** Items [{FName, FScore 0-100}] become the radar's spokes, labelled with name and score. */
    private void showPortrait(JsonObject portrait) {
        tvScore.setText(getString(R.string.behavior_score, portrait.get("FScore").getAsInt()));
        tvTime.setText(DateUtils.getDateTime(portrait.get("FDrivingTime").getAsInt(), this));
        tvMileage.setText(getString(R.string.behavior_mileage, portrait.get("FMileage").getAsInt()));
        JsonArray items = portrait.getAsJsonArray("Items");
        List<RadarEntry> entries = new ArrayList<>();
        // Sized to the item count so that title i labels entry i; an empty Items array gives a
        // chart with no spokes.
        String[] titles = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            entries.add(new RadarEntry(item.get("FScore").getAsInt()));
            // Each label joins the item's name and its score through the behavior_item string.
            titles[i] = getString(R.string.behavior_item, item.get("FName").getAsString(), item.get("FScore").getAsInt());
        }
        // Entries and labels are handed over in the same order.
        ChartUtils.setRadarChart(mChart, entries, titles);
    }
}
