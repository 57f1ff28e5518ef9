/*
 * Binds alarm summary rows, each showing a vehicle name with an optional asset ID and an alarm
 * count.
 */
package com.zaltetix.jointCloud.car.adapter;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.inf.AlarmCommonDataItem;

/**
 * 描述：告警列表
 */

public class AlarmListAdapter<T extends AlarmCommonDataItem> extends BaseRecyclerAdapter<T> {


    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AlarmCommonDataItem alarmCommonDataItem = getItem(position);
        // The bracketed ID is added only when it is non-null. Otherwise string concatenation would
        // produce text like "Truck[null]".
        if (alarmCommonDataItem.getFAssetID() != null) {
            holder.setText(R.id.tv_name, alarmCommonDataItem.getFVehicleName() + "[" + alarmCommonDataItem.getFAssetID() + "]");
        } else {
            holder.setText(R.id.tv_name, alarmCommonDataItem.getFVehicleName());
        }
        // The count is turned into text by appending an empty string.
        holder.setText(R.id.tv_num, alarmCommonDataItem.getFAlarmCount() + "");

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_alarm_list;
    }
}
