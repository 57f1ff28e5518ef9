/*
 * Binds name and value rows for a vehicle's details and marks an item with status 1 by showing
 * tv_left and drawing the value in color_CD0101; any other status hides tv_left and uses
 * color_999999.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.inf.ListItem;

/**
 * 车辆具体信息adapter
 */
public class CarDetailAdapter<T extends ListItem> extends BaseRecyclerAdapter<T> {

    private Context mContext;

    public CarDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int i) {
        //绑定数据
        ListItem item = (ListItem) getItem(i);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_value, item.getValue());
        TextView tv_value = holder.getText(R.id.tv_value);
        TextView tv_left = holder.getText(R.id.tv_left);
        // Both branches set visibility and color, so a recycled row never keeps the highlight of
        // the item it showed before.
        if (item.getStatue() == 1) {
            tv_left.setVisibility(View.VISIBLE);
            tv_value.setTextColor(mContext.getResources().getColor(R.color.color_CD0101));
        } else {
            tv_left.setVisibility(View.GONE);
            tv_value.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_car_detail;
    }

}
