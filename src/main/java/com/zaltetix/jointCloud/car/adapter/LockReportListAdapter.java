/*
 * Shows one row per lock report with the vehicle name, followed by the asset ID in brackets when
 * it isn't null (e.g. Truck[A12]), and its open plus close count.
 */
package com.zaltetix.jointCloud.car.adapter;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.inf.LockReportItem;

public class LockReportListAdapter<T extends LockReportItem> extends BaseRecyclerAdapter<T> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_alarm_list;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        LockReportItem info = (LockReportItem) getItem(position);
        if(info.getFAssetID()!=null){
            holder.setText(R.id.tv_name, info.getFVehicleName()+"[" + info.getFAssetID()+"]");
        }else {
            holder.setText(R.id.tv_name, info.getFVehicleName());
        }

        // The counts are added before the empty string is appended, so numeric counts 3 and 4 show
        // as 7.
        holder.setText(R.id.tv_num, info.getFOpenCount() + info.getFCloseCount() + "");

    }

}
