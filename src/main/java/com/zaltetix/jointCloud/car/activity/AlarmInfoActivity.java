/*
 * Shows a two-tab alarm screen whose tabs switch destinations inside an embedded navigation host.
 * A title-bar icon opens a confirmation dialog. Confirming sends one request that marks all alarm
 * messages as processed. On success it shows a success dialog, wipes the locally stored alarm data
 * and broadcasts an event so other listeners can refresh. On any failure it shows a failure dialog
 * and leaves local data untouched.
 */
package com.zaltetix.jointCloud.car.activity;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.bus.RxBus;
import cn.lilingke.commonlibrary.utils.bus.event.BaseEvent;

import com.google.android.material.tabs.TabLayout;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.adapter.AlarmInfoAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.dialog.IgnoreAlertDialog;
import com.zaltetix.jointCloud.car.model.DealSuggestionBean;
import com.zaltetix.jointCloud.room.manager.AlarmDataManager;

/*报警信息*/
public class AlarmInfoActivity extends BaseCommonActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;


    private AlarmInfoAdapter mAdapter;
    IgnoreAlertDialog ignoreAlertDialog;
    private int fId = 0;
    /**
     * Holds the index of the last tab the user selected: 0 for the common alarms tab, anything
     * else for the security alarms tab.
     */
    private int currentPage;
    private CommonStatueDialog mCommonStatueDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is used right after the superclass setup, so it must already be bound by
        // then.
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.alarm_info);
        titlebar.rightImage.setImageResource(R.mipmap.alarm1);
        titlebar.rightImage.setVisibility(View.VISIBLE);
        // Falls back to 0 when the launching intent carries no "fId" extra.
        fId = getIntent().getIntExtra("fId", 0);
        initView();
        titlebar.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreAlertDialogShow();
            }
        });
        // Created after initView, but it is only needed inside the request callbacks, which run
        // after the user confirms the dialog.
        mCommonStatueDialog = new CommonStatueDialog(this);
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);

    }


    private void ignoreAlertDialogShow() {
        // The dialog runs the callback only after the user confirms, so nothing is sent on cancel.
        ignoreAlertDialog.show(() -> {
            ignoreAllData();
        });
    }

    private void initView() {
        ignoreAlertDialog = new IgnoreAlertDialog(this);
        TabLayout mTabLayout = findViewById(R.id.tablayout);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPage = tab.getPosition();
                // Position 0 goes to the common alarm fragment; every other position, for example
                // 1, goes to the security fragment.
                if (tab.getPosition() == 0) {
                    Navigation.findNavController(getActivity(), R.id.my_alarm_navigation).navigate(R.id.alarmCommonFragment);
                } else {
                    Navigation.findNavController(getActivity(), R.id.my_alarm_navigation).navigate(R.id.alarmActivitySecrityFragment);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void ignoreAllData() {
        CarApi.get().UpdateMessageAllMessageProcess("", new Bean01Callback<DealSuggestionBean>() {
            @Override
            public void onSuccess(DealSuggestionBean o) {
                LogPlus.i("queryAlermData", o.toString());
                // A delivered response still counts as failed unless its result code is exactly
                // 200.
                if (o.getResult() == 200) {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.success),R.mipmap.icon_successful);
                    // Local alarm rows are deleted only after the server accepted the bulk update,
                    // so both sides stay consistent.
                    AlarmDataManager.getInstance().deleteAllAlarmData();
                    // Other screens subscribed to the bus receive an event carrying 1 after the
                    // clear.
                    RxBus.getDefault().post(new BaseEvent<>(1));
                }else{
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.failed),R.mipmap.icon_fail);
                }
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                // Transport errors show the same failure dialog as a non-200 result.
                mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.failed),R.mipmap.icon_fail);
            }
        });


    }
}
