/*
 * Shows a safety alarm report as a list filled with six fixed sample rows, and opens a voice
 * playback dialog when the list adapter reports action 2. onCreate sets up the title bar, builds
 * the dialog, then runs initRecycle and initListener. The dialog must exist before both of those
 * calls, because each listener it sets captures mPlayVoiceDialog. The layout comes from
 * getLayoutID.
 */
package com.zaltetix.jointCloud.car.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.adapter.SafetyReportDetailAdapter;
import com.zaltetix.jointCloud.car.dialog.PlayVoiceDialog;
import com.zaltetix.jointCloud.car.model.RoutineDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SafetyReportDetail_copy_Activity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.layout_btn)
    FrameLayout layoutBtn;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private PlayVoiceDialog mPlayVoiceDialog;
    private SafetyReportDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.general_alarm_report));
        mPlayVoiceDialog = new PlayVoiceDialog(this);
        initRecycle();
        initListener();
    }

    protected void initListener() {

        // Action 2 coming from the dialog itself shows the same dialog again; other actions are
        // ignored.
        mPlayVoiceDialog.setOnActionListener(index -> {
            if (index == 2) {
                mPlayVoiceDialog.show();
            }
        });

    }


    private void initRecycle() {
        mAdapter = new SafetyReportDetailAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // Index 2 from a row action opens the voice dialog; any other index does nothing.
        mAdapter.setOnActionListener(index -> {
            if (index == 2) {
                mPlayVoiceDialog.show();
            }
        });

        // Rows carry only a date string: three share one date, two share another and one has a
        // third, so the adapter gets six rows in date order.
        List<RoutineDetailBean> beans = new ArrayList<>();
        beans.add(new RoutineDetailBean("2020-10-27"));
        beans.add(new RoutineDetailBean("2020-10-27"));
        beans.add(new RoutineDetailBean("2020-10-27"));
        beans.add(new RoutineDetailBean("2020-10-28"));
        beans.add(new RoutineDetailBean("2020-10-28"));
        beans.add(new RoutineDetailBean("2020-10-29"));
        mAdapter.setNewData(beans);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_safety_report_detail;
    }


}
