/*
 * Lists the alarms for one vehicle, identified by the "FVGuid" extra, and fills in readable
 * addresses afterwards. The list is fetched once on creation. A loading dialog is shown for the
 * request, and the subscription is tied to the activity's destroy event. Each alarm's end
 * coordinates go to a shared coordinate converter. Its callbacks update the matching row by
 * position, and the converter's work is stopped when the screen is destroyed.
 */
package com.zaltetix.jointCloud.car.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.entities.CoordinateBean;
import com.zaltetix.jointCloud.entities.RouteMessageAlarm;
import com.zaltetix.jointCloud.utlis.CoordinateUtils;

import java.util.ArrayList;
import java.util.List;

public class AlarmMessageActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built on this same list. Later changes must edit it in place so positions
     * match the converter's callbacks.
     */
    private List<RouteMessageAlarm> data = new ArrayList<>();
    private String fVGuid;

    private BaseQuickAdapter<RouteMessageAlarm, BaseViewHolder> adapter = new BaseQuickAdapter<RouteMessageAlarm, BaseViewHolder>(R.layout.item_alarm_message, data) {
        @Override
        protected void convert(BaseViewHolder holder, RouteMessageAlarm item) {
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_location, item.getAddress());
            holder.setText(R.id.tv_time, item.getExceptionTx());
            // The fourth text field shows the alarm end time, converted into display form.
            holder.setText(R.id.lock_type, TimeUtil.changeTime(item.getFEndTime()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        // Requires the launching intent to carry extras that include "FVGuid".
        fVGuid = getIntent().getExtras().getString("FVGuid");
        titlebar.titleText.setText(getString(R.string.alarm_info));
        initView();
        queryAlarmCommonData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_message;

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private void queryAlarmCommonData() {
        NetworkManager.getInstance().queryRouteMessageAlarmList(fVGuid)
                .compose(bindUntilDestroyEvent())
                .doOnSubscribe(showLoadingDialog())
                .doAfterTerminate(dismissLoadingDialog())
                .subscribe(new BaseApiObserver<List<RouteMessageAlarm>>() {
                    @Override
                    public void onResult(List<RouteMessageAlarm> alarm) {
                        // An empty response keeps whatever the list already shows.
                        if (alarm.isEmpty()) return;
                        data.clear();
                        data.addAll(alarm);
                        adapter.setNewData(data);

                        List<CoordinateBean> list = new ArrayList<>();
                        for (RouteMessageAlarm itm : alarm) {
                            // Coordinates are added in the same order as the alarms, so a
                            // converted bean's position indexes the matching row in data.
                            list.add(new CoordinateBean(itm.getFEndLatitude(), itm.getFEndLongitude(), null));
                        }
                        CoordinateUtils.getInstance().conversion(list, bean -> {
                            // Skips results whose position no longer fits the list, for example
                            // position 5 when only 3 rows remain.
                            if (data.size() <= bean.getPosition()) {
                                return;
                            }
                            data.get(bean.getPosition()).setAddress(bean.address);
                            adapter.notifyItemChanged(bean.getPosition());
                        });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending address conversions so their callbacks no longer update this screen's rows
        // after destroy.
        CoordinateUtils.getInstance().stopDisposable();
    }
}
