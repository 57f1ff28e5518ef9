/*
 * Binds ChannelBean items to item_channel rows. Each row is labelled by its one-based position,
 * and its channel value is shown with a "CH" prefix, or left empty when the value is null.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.ChannelBean;

public class ChannelAdapter extends BaseRecyclerAdapter<ChannelBean> {

    Context mContext;
    public ChannelAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_channel;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ChannelBean item = getItem(position);

        // The one-based index is passed as a format argument and is also appended after the
        // formatted text, so position 0 shows the resource formatted with 1, followed by "1".
        holder.setText(R.id.tv_name, holder.getContext().getResources().getString(R.string.channel,position + 1)+ (position + 1));

        TextView etNum = (TextView) holder.getView(R.id.et_num);
        if(item.getChannelValue() == null) {
            etNum.setText("");
        }else {
            etNum.setText("CH" + item.getChannelValue());
        }
    }
}
