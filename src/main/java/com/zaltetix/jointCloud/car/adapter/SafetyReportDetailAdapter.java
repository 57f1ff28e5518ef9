/*
 * Binds routine report rows into the item_safety_detail layout, showing a title only where a new
 * date group starts, and forwards attachment taps to one listener as numeric actions. Grouping
 * compares each item with the row before it through isChildItem, so items of one group must be
 * adjacent in the list.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.view.View;
import android.widget.TextView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.inf.RoutineDetailItem;

/**
 * 安全报告详情适配器
 * @param <T> {@link RoutineDetailItem}
 */
public class SafetyReportDetailAdapter<T extends RoutineDetailItem> extends BaseRecyclerAdapter<T> {

    /**
     * Receives action 1 for photo, 2 for voice, 3 for video and 4 for file; while it is null, taps
     * are ignored.
     */
    private OnActionListener mListener;

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        RoutineDetailItem item = getItem(position);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_num, item.getNum());
        holder.setText(R.id.tv_start, item.getStartTime());
        holder.setText(R.id.tv_all, item.getAllTime());
        holder.setText(R.id.tv_end, item.getEndTime());
        holder.setText(R.id.tv_start_location, item.getStartLocation());
        holder.setText(R.id.tv_end_location, item.getEndLcation());
        TextView tvTitle = holder.getText(R.id.tv_title);
        View viewBottom = holder.getView(R.id.view_bottom);
        // The first row has no row before it, so it always shows the title and hides view_bottom.
        if (position == 0) {
            tvTitle.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.GONE);
            tvTitle.setText(item.getTitle());
        } else {
            RoutineDetailItem preItem = getItem(position - 1);
            // When the item belongs to the previous row's date, such as two rows in a row on the
            // same date, the second row hides its title and shows view_bottom; otherwise it starts
            // a new group with a title.
            if (item.isChildItem(preItem.getDate())) {
                tvTitle.setVisibility(View.GONE);
                viewBottom.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.GONE);
                tvTitle.setText(item.getTitle());
            }
        }

        // The action codes do not depend on position or item, so the listener learns only which
        // kind of attachment was tapped.
        holder.setOnClickListener(R.id.tv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onAction(1);
            }
        });
        holder.setOnClickListener(R.id.tv_voice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onAction(2);
            }
        });
        holder.setOnClickListener(R.id.tv_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onAction(3);

            }
        });
        holder.setOnClickListener(R.id.tv_file, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onAction(4);

            }
        });
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    public interface OnActionListener {
        void onAction(int action);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_safety_detail;
    }
}
