/*
 * Inflates item_function rows for FunctionBean items but binds no data, so each row keeps the
 * layout's own defaults.
 */
package com.zaltetix.jointCloud.home.adapter;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.FunctionBean;

public class FunctionTwoAdapter extends BaseRecyclerAdapter<FunctionBean> {
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        FunctionBean data=getItem(position);
    }

    @Override

    public int getItemLayoutId(int viewType) {
        // Uses the same tile layout as FunctionAdapter.
        return R.layout.item_function;
    }
}
