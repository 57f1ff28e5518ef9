/*
 * Shows every alarm for one vehicle, identified by the "fguid" extra. The list is reloaded on each
 * resume, so it refreshes after returning from the handling screen. Tapping a row's action button
 * with code 1 opens the handling screen for that alarm. A title-bar icon asks for confirmation,
 * then marks all alarm messages as processed and reloads the list on success.
 */
package com.zaltetix.jointCloud.car.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.adapter.AlarmOneCarAdapter;
import com.zaltetix.jointCloud.car.dialog.IgnoreAlertDialog;
import com.zaltetix.jointCloud.car.model.DealSuggestionBean;
import com.zaltetix.jointCloud.car.model.alarm_onecar.AlarmOneCarCallBack;
import com.zaltetix.jointCloud.car.model.alarm_onecar.AlarmOneCarData;

import io.reactivex.disposables.Disposable;

import java.util.List;

/*单车报警信息*/
public class AlarmOneCarActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AlarmOneCarAdapter mAdapter;
    /**
     * Set in onCreate after the views are set up; the first request reads it only later, in
     * onResume.
     */
    String guid;
    IgnoreAlertDialog ignoreAlertDialog;
    private Disposable mSubscribe;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_onecar_alarm_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        guid = getIntent().getStringExtra("fguid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and the return from the handling screen.
        initData();
    }

    private void initView() {
        titlebar.rightImage.setImageResource(R.mipmap.alarm1);
        titlebar.rightImage.setVisibility(View.VISIBLE);
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.alarm_message));
        ignoreAlertDialog = new IgnoreAlertDialog(this);
        mAdapter = new AlarmOneCarAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnButtonActionListener((v, position) -> {
            // The item is cast to AlarmOneCarData, so the adapter's data must hold only that type.
            AlarmOneCarData item = (AlarmOneCarData) mAdapter.getItem(position);
            // Only action code 1 is handled. Other codes do nothing.
            switch (v) {
                case 1:
                    //报警处理
                    startActivity(DealSuggestionActivity.newIntent(getActivity(), item.getFGUID(), item.getFVehicleName()));
                    break;
            }
        });

        titlebar.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlarmOneCarActivity.this.ignoreAlertDialogShow();
            }
        });

    }

    private void ignoreAlertDialogShow() {
        ignoreAlertDialog.show(() -> {
            ignoreAllData();
        });
    }

    public void initData() {
        CarApi.get().QueryMessageAllAlarmByFVehicleGUID(guid, new Bean01Callback<AlarmOneCarCallBack>() {
            @Override
            public void onSuccess(AlarmOneCarCallBack o) {
                List<AlarmOneCarData> fObject = o.getFObject();
                // The adapter's contents are replaced with the vehicle's alarm list from the
                // response.
                mAdapter.setNewData(fObject);

            }

            @Override
            public void onFailure(String s, Throwable throwable) {
            }
        });
    }   private void ignoreAllData() {
        CarApi.get().UpdateMessageAllMessageProcess("", new Bean01Callback<DealSuggestionBean>() {
            @Override
            public void onSuccess(DealSuggestionBean o) {
                LogPlus.i("queryAlermData", o.toString());
                // Only result 200 reloads the list. Other results show nothing to the user, and
                // transport failures show a failure message.
                if (o.getResult() == 200) {
                    initData();
                }
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                showToast(R.string.failed);
            }
        });


    }

}
