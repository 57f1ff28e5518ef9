/*
 * Labels each function tile with a localized string picked by FSolutionID, and falls back to the
 * server-supplied FMenuName for ids with no match. The icon comes from MyApplication.icons under
 * the same id, or from entry 0 when that id has no icon. The adapter keeps no state beyond the
 * items held by BaseRecyclerAdapter.
 */
package com.zaltetix.jointCloud.home.adapter;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.FunctionBean;

public class FunctionAdapter extends BaseRecyclerAdapter<FunctionBean.FunctionData> {
    public FunctionAdapter() {
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        FunctionBean.FunctionData data = getItem(position);

        // The ids are checked one by one in this chain. For example, id 71 matches and shows the
        // train_dispatch string, while an id such as 50 matches nothing and shows data.FMenuName
        // unchanged.
        if (data.FSolutionID == 59) holder.setText(R.id.tv_name, holder.getContext().getString(R.string.alarm_report));
        else if (data.FSolutionID == 66)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.event_notification));
        else if (data.FSolutionID == 61)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.fuel_consumption_analysis));
        else if (data.FSolutionID == 63)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.parking_report));
        else if (data.FSolutionID == 64)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.driving_statistics));
        else if (data.FSolutionID == 60)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.temperature_and_humidity_curve));
        else if (data.FSolutionID == 65)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.open_close_report));
        else if (data.FSolutionID == 77)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.active_safety));
        else if (data.FSolutionID == 67)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.temperature_and_humidity_configuration));
        else if (data.FSolutionID == 70)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.delivery_list));
        else if (data.FSolutionID == 71)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.train_dispatch));
        else if (data.FSolutionID == 68)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.lock_password_maintenance));
        else if (data.FSolutionID == 62)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.child_lock_configuration));
        else if (data.FSolutionID == 76)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.video_configuration));
        else if (data.FSolutionID == 73)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.device_registration));
        else if (data.FSolutionID == 93)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.ota_upgrade));
        else if (data.FSolutionID == 96)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.bluetooth_operation_and_maintenance));
        else if (data.FSolutionID == 98)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.lock_and_take_photos));
        else if (data.FSolutionID == 99)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.switch_lock_device));
        else if (data.FSolutionID == 91)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.behavior_portrait));
        else if (data.FSolutionID == 119)
            holder.setText(R.id.tv_name, holder.getContext().getString(R.string.Title_Video_Playback));
        else holder.setText(R.id.tv_name, data.FMenuName);

        // A null result from icons.get means no icon is registered for this id.
        if (MyApplication.icons.get(data.FSolutionID) == null) {
            // This relies on icons holding an entry under key 0.
            holder.setImageResource(R.id.img_icon,MyApplication.icons.get(0));
        } else {
            holder.setImageResource(R.id.img_icon, MyApplication.icons.get(data.FSolutionID));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_function;
    }

}
