/*
 * Binds PwChildLockItem rows to item_child_lock_list. Each row shows its one-based number with the
 * sub-asset ID, an open or closed lock state with a matching icon, an optional colored status tip
 * and a time. Taps on the unlock and unbind buttons go to a registered OnActionClickListener by
 * row position; with no listener set, the taps do nothing.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.inf.PwChildLockItem;

public class ChildLockListdapter<T extends PwChildLockItem> extends BaseRecyclerAdapter<T> {

    private Context mContext;
    private OnActionClickListener mListener;

    public ChildLockListdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_child_lock_list;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        T item = getItem(position);
        holder.setText(R.id.tv_name,  mContext.getString(R.string.ChildLockList_Page_Item_Number,(position+1) + "",item.getFSubAssetID()));

        // Only a lock status of exactly 1 counts as open; null or any other value shows the closed
        // text.
        holder.setText(R.id.tv_status, mContext.getString(item.getFLockStatus() != null && item.getFLockStatus() == 1 ? R.string.ChildLockList_Open : R.string.ChildLockList_Close));

        View btnUnlock = holder.getView(R.id.tv_unlock);
        View btnUnbind = holder.getView(R.id.tv_unbind);
        TextView tvStatusTip = (TextView) holder.getView(R.id.tv_status_tip);

        TextView tvStatus = (TextView) holder.getView(R.id.tv_status_tx);
        // The same open rule picks the start icon, so the text and icon always agree.
        tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getFLockStatus() != null && item.getFLockStatus() == 1 ? R.mipmap.ic_open_child_lock : R.mipmap.ic_child_lock, 0, 0, 0);

        // An empty or null tip hides the view; otherwise the view is shown and given the tip text.
        tvStatusTip.setVisibility(TextUtils.isEmpty(item.getStatusTip()) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(item.getStatusTip())){
            tvStatusTip.setText(item.getStatusTip());
        }
        // Unlock status 1, 2 and 3 pick green, grey and red; any other value leaves whatever color
        // the recycled view already had.
        switch (item.getUnlockStatus()) {
            case 1:
                tvStatusTip.setTextColor(Color.parseColor("#03A803"));
                break;
            case 2:
                tvStatusTip.setTextColor(Color.parseColor("#666666"));
                break;
            case 3:
                tvStatusTip.setTextColor(Color.parseColor("#CD0101"));
                break;
        }

        holder.getText(R.id.time).setText(item.getDateTime());

        item.getFOpenIns();

        // The position is captured when the row is bound and passed unchanged to the listener.
        btnUnlock.setOnClickListener( v -> {
            if (null != mListener) mListener.onOpne(position);
        });

        btnUnbind.setOnClickListener( v -> {
            if (null != mListener) mListener.onUntie(position);
        });
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks for a row's unlock and unbind buttons, each given the position the row was bound
     * at.
     */
    public interface OnActionClickListener {
        void onOpne(int position);
        void onUntie(int position);
    }
}
