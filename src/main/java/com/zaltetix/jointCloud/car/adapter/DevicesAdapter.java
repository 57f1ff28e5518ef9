/*
 * Lists DevicesBean.DeviceData items, each row showing the asset id followed by the asset type
 * name and vehicle name in brackets when they are non-empty.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.text.TextUtils;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.DevicesBean;

public class DevicesAdapter extends BaseRecyclerAdapter<DevicesBean.DeviceData> {

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        DevicesBean.DeviceData itemdata = getItem(position);

        // Example: id A7 with type name T and no vehicle name shows as A7[T]; with both names it
        // reads A7[T][V].
        String assetID =itemdata.FAssetID;
        if(!TextUtils.isEmpty(itemdata.FAssetTypeName)){
            assetID+="["+itemdata.FAssetTypeName+"]";
        }
        if(!TextUtils.isEmpty(itemdata.FVehicleName)){
            assetID+="["+itemdata.FVehicleName+"]";
        }

        holder.setText(R.id.tv_name,assetID);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_devices_list;
    }
}
