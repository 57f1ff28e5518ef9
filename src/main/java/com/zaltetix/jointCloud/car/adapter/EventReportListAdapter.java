/*
 * Binds one row per vehicle in the event report list: the vehicle name, followed by its asset ID
 * in brackets when there is one, and the event count.
 */
package com.zaltetix.jointCloud.car.adapter;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.inf.EventReportItem;

public class EventReportListAdapter<T extends EventReportItem> extends BaseRecyclerAdapter<T> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_alarm_list;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        EventReportItem data = getItem(position);
        String fAssetID = data.getFAssetID();
        // A null asset ID shows the name alone rather than brackets around null.
        if (fAssetID != null) {
            holder.setText(R.id.tv_name, data.getFVehicleName() + "[" + fAssetID + "]");
        } else {
            holder.setText(R.id.tv_name, data.getFVehicleName());
        }

        holder.setText(R.id.tv_num, data.getFEventCount() + "");
    }
}
