/*
 * Binds train line rows, showing each TrainLineBean's name and code in one item layout.
 */
package com.zaltetix.jointCloud.home.adapter;

import androidx.annotation.NonNull;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.dispatch.TrainLineBean;

/*
    列车线适配器
 */
public class TrainLineAdapter extends BaseRecyclerAdapter<TrainLineBean> {

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        TrainLineBean device = this.getItem(position);
        holder.setText(R.id.tv_name, device.getFName());
        // Each row is bound only from its own bean, so no state carries over between recycled
        // rows.
        holder.setText(R.id.et_num, device.getFCode());
    }

    public void appenData(String childLockId) {

        LogPlus.e("要刷新了");

    }



    /**
     * 返回孩子ID，去掉末尾的分隔符
     */
    public String getChildLockId() {
        StringBuilder sb = new StringBuilder();
        return sb.length() > 1 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_train_line;
    }

}
