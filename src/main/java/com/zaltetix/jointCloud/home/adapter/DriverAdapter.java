/*
 * Shows each DriverBean's name and phone number in an item_train_line row.
 */
package com.zaltetix.jointCloud.home.adapter;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.dispatch.DriverBean;

public class DriverAdapter extends BaseRecyclerAdapter<DriverBean> {
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        DriverBean model=getItem(position);
        holder.setText(R.id.tv_name,model.getFDriverName());
        // The phone number goes into the et_num view of that layout.
        holder.setText(R.id.et_num,model.getFPhoneNumber());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_train_line;
    }
}
