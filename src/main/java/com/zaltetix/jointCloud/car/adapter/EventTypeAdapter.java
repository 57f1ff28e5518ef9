/*
 * Binds event type rows that each have a check box: the name in the app's language, the item's
 * checked state and an icon chosen by getFType. A tap on the row or on the box flips the box. The
 * change is then passed with the row position and holder to the listener from
 * setCheckedChangeListener, which takes SafetyTypeAdapter's CheckedChangeListener type rather than
 * the interface declared here.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.inf.EventTypeItem;

public class EventTypeAdapter<T extends EventTypeItem> extends BaseRecyclerAdapter<T> {
    Context mContext;

    public EventTypeAdapter() {
    }

    public EventTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_alarm_type;
    }

    private SafetyTypeAdapter.CheckedChangeListener checkedChangeListener;

    public void setCheckedChangeListener(SafetyTypeAdapter.CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public interface CheckedChangeListener {
        void OnCheckedChanged(int position, boolean isChecked, BaseRecyclerAdapter.CommonHolder holder);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        EventTypeItem data = getItem(position);
        // Any language other than en gets the Chinese name.
        if (LocalFile.getLanguage().equals("en")) {
            holder.setText(R.id.tv_type, data.getFEnName());
        } else {
            holder.setText(R.id.tv_type, data.getFCnName());
        }

        ImageView imgName = holder.getImage(R.id.img_name);
        CheckBox ck = holder.getView(R.id.ck);

        // The old listener is removed first, so restoring the saved state on a recycled row does
        // not report a change for the position it showed before.
        ck.setOnCheckedChangeListener(null);
        ck.setChecked(data.getIsChecked());

        // The row click only flips the box, and the listener set just below then reports the
        // change; with no listener set, a row click does nothing.
        holder.getView(R.id.ll_content).setOnClickListener(v -> {
            if (checkedChangeListener != null) {
                ck.setChecked(!ck.isChecked());
            }
        });
        ck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkedChangeListener != null) {
                // position is the one captured when the row was bound.
                checkedChangeListener.OnCheckedChanged(position, isChecked, holder);
            }
        });

        // icon by event type
        switch (data.getFType()) {
            // Each listed type maps to one drawable; other values set no image here.
            case 1:
                imgName.setImageResource(R.drawable.event_icon17);
                break;

            case 2:
                imgName.setImageResource(R.drawable.event_icon7);
                break;

            case 3:
                imgName.setImageResource(R.drawable.event_icon2);
                break;

            case 4:
                imgName.setImageResource(R.drawable.event_icon1);
                break;
            case 5:
                imgName.setImageResource(R.drawable.event_icon19);
                break;
            case 6:
                imgName.setImageResource(R.drawable.event_icon18);
                break;
            case 12:
                imgName.setImageResource(R.drawable.event_icon8);
                break;
            case 17:
                imgName.setImageResource(R.drawable.event_icon17_2);
                break;
            case 18:
                imgName.setImageResource(R.drawable.event_icon15);
                break;
            case 19:
                imgName.setImageResource(R.drawable.event_icon21);
                break;
            case 20:
                imgName.setImageResource(R.drawable.event_icon23);
                break;
            case 21:
                imgName.setImageResource(R.drawable.event_icon24);
                break;
            case 22:
                imgName.setImageResource(R.drawable.event_icon25);
                break;
            case 30:
                imgName.setImageResource(R.drawable.event_icon30);
                break;
        }
    }
}
