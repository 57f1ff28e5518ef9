/*
 * Binds any PwChildLockItem list to item_common_list rows and shows only each item's name; it
 * needs no context or listeners.
 */
package com.zaltetix.jointCloud.home.adapter;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.inf.PwChildLockItem;

public class CommonAdapter<T extends PwChildLockItem> extends BaseRecyclerAdapter<T> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_common_list;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        T item = getItem(position);
        holder.setText(R.id.tv_name, item.getName());
    }
}
