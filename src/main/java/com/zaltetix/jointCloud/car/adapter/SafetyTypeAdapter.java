/*
 * Binds SafetyTypeItem rows to item_alarm_type: a label, a fixed alarm icon and a checkbox. The
 * adapter never writes the check state back into an item. Each rebind shows getIsChecked again, so
 * a toggle lasts past recycling only if the listener stores it in the item.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.widget.CheckBox;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.inf.SafetyTypeItem;

/**
 * Checkable list of active-safety alarm types. A row click toggles its box; each toggle is
 * reported with the row's position through the CheckedChangeListener.
 */
public class SafetyTypeAdapter<T extends SafetyTypeItem> extends BaseRecyclerAdapter<T> {
    Context mContext;
    private CheckedChangeListener checkedChangeListener;

    public SafetyTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_alarm_type;
    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public interface CheckedChangeListener {
        void OnCheckedChanged(int position, boolean isChecked, BaseRecyclerAdapter.CommonHolder holder);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        SafetyTypeItem data = getItem(position);
        // Any language other than "en" shows the Chinese name.
        holder.setText(R.id.tv_type, LocalFile.getLanguage().equals("en") ? data.getFEnName() : data.getFCnName());
        holder.setImageResource(R.id.img_name, R.mipmap.alarm1);
        CheckBox ck = holder.getView(R.id.ck);
        // The old listener goes first, so setting a recycled row's state reports nothing.
        ck.setOnCheckedChangeListener(null);
        ck.setChecked(data.getIsChecked());
        // A tap on the row toggles the box, which fires the listener set just below, so a row tap
        // and a box tap report the same way.
        holder.getView(R.id.ll_content).setOnClickListener(v -> ck.setChecked(!ck.isChecked()));
        ck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkedChangeListener != null) {
                // The position is the one bound here. The holder lets the caller reach the row's
                // other views.
                checkedChangeListener.OnCheckedChanged(position, isChecked, holder);
            }
        });
    }
}
