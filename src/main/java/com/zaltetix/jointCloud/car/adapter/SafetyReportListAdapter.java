/*
 * Binds one row per vehicle in the alarm list, showing the vehicle name with the asset ID in
 * brackets when the ID is not null, along with the alarm count.
 */
package com.zaltetix.jointCloud.car.adapter;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.inf.SafetyReportItem;

/**
 * 显示安全分析报警列表的适配器
 */
public class SafetyReportListAdapter<T extends com.zaltetix.jointCloud.car.model.inf.SafetyReportItem> extends BaseRecyclerAdapter<T> {


    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        SafetyReportItem item = getItem(position);
        // For name "A" and asset ID "B1" the row reads "A[B1]"; a null ID shows the name alone.
        if (item.getFAssetID() != null) {
            //存在车牌号显示车牌号
            holder.setText(R.id.tv_name, item.getFVehicleName() + "[" + item.getFAssetID() + "]");
        } else {
            //不存在车牌号隐藏车牌号
            holder.setText(R.id.tv_name, item.getFVehicleName());
        }
        // Appending "" turns the count into its decimal text.
        holder.setText(R.id.tv_num, item.getFAlarmCount() + "");

    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_alarm_list;
    }
}
