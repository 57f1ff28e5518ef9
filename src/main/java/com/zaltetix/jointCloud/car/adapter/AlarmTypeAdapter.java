/*
 * Binds selectable alarm types into rows, each with a name in English or Chinese, a check box and
 * a type icon. The check state is read from the item on every bind. User changes go out through
 * CheckedChangeListener with the row position and holder, and nothing in this adapter writes the
 * new state back to the item. Tapping the row body toggles the check box, which then reports
 * through the same check box listener. The icon comes from a switch over the item's type code.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeData;
import com.zaltetix.jointCloud.car.model.inf.AlarmTypeItem;

import java.util.ArrayList;
import java.util.List;

public class AlarmTypeAdapter<T extends AlarmTypeItem> extends BaseRecyclerAdapter<T> {

    /**
     * Read at event time by both the row click and the check box handlers, so a listener set after
     * binding still takes effect on rows already shown.
     */
    private CheckedChangeListener checkedChangeListener;//监听
    private List<Boolean> booleanlist = new ArrayList<>();

    public AlarmTypeAdapter() {
    }

    private List<AlarmTypeData> alarmTypeDataList = new ArrayList<>();

    public AlarmTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    Context mContext;

    /**
     * While no listener is set, tapping the row body does not toggle the check box and no changes
     * are reported.
     */
    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int i) {
        //绑定数据
        AlarmTypeItem item = getItem(i);
        // Any stored language other than "en" shows the Chinese type name.
        if (LocalFile.getLanguage().equals("en")) {
            holder.setText(R.id.tv_type, item.getTypeName_en());
        } else {
            holder.setText(R.id.tv_type, item.getTypeName_cn());
        }

        ImageView imageView = holder.getImage(R.id.img_name);
        CheckBox mCheckBox = (CheckBox) holder.getView(R.id.ck);
        // A recycled check box still holds the listener from its previous row; removing it first
        // keeps the setChecked call below from reporting a stale position.
        mCheckBox.setOnCheckedChangeListener(null);
        // The state comes from the item, not from the view, so a recycled row shows the state of
        // the item now bound to it.
        mCheckBox.setChecked(item.getIsChecked());

        // The row click only flips the check box; the report to the caller then comes from the
        // check box listener attached below.
        holder.getView(R.id.ll_content).setOnClickListener(view -> {
            if (checkedChangeListener != null) {
                mCheckBox.setChecked(!mCheckBox.isChecked());
            }
        });
        // Attached after setChecked, so only later changes are reported, and each report carries
        // the position i captured at this bind.
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkedChangeListener != null) {
                // The holder is passed along so the caller can reach this row's views when it
                // handles the change.
                checkedChangeListener.OnCheckedChanged(i, isChecked, holder);
            }
        });

        // 按报警类型设置图标
        switch (item.getFType()) {
            // Each code has its own drawable, and the drawable number does not follow the code: 1,
            // 2 and 3 use alarm_icon2, 3 and 4, while 4 uses alarm_icon10.
            case 1:
                imageView.setImageResource(R.drawable.alarm_icon2);
                break;
            case 2:
                imageView.setImageResource(R.drawable.alarm_icon3);
                break;
            case 3:
                imageView.setImageResource(R.drawable.alarm_icon4);
                break;
            case 4:
                imageView.setImageResource(R.drawable.alarm_icon10);
                break;
            // Codes 23 and 24 use alarm_icon20 and alarm_icon21, three below the code.
            case 23:
                imageView.setImageResource(R.drawable.alarm_icon20);
                break;
            case 24:
                imageView.setImageResource(R.drawable.alarm_icon21);
                break;
            // Codes 190, 191, 195 and 196 use drawables numbered 120 below the code, giving
            // alarm_icon70, 71, 75 and 76.
            case 190:
                imageView.setImageResource(R.drawable.alarm_icon70);
                break;
            case 191:
                imageView.setImageResource(R.drawable.alarm_icon71);
                break;
            case 195:
                imageView.setImageResource(R.drawable.alarm_icon75);
                break;
            case 196:
                imageView.setImageResource(R.drawable.alarm_icon76);
                break;
            // Codes 10 and 11 use two separate drawables, alarm_icon11 and alarm_icon11_1, and
            // code 19 uses alarm_icon17.
            case 10:
                imageView.setImageResource(R.drawable.alarm_icon11);
                break;
            case 11:
                imageView.setImageResource(R.drawable.alarm_icon11_1);
                break;
            case 12:
                imageView.setImageResource(R.drawable.alarm_icon12);
                break;
            case 15:
                imageView.setImageResource(R.drawable.alarm_icon15);
                break;
            case 19:
                imageView.setImageResource(R.drawable.alarm_icon17);
                break;
            // Codes 40 to 52 use alarm_icon36 to alarm_icon48, four below the code; for example,
            // 45 gives alarm_icon41.
            case 40:
                imageView.setImageResource(R.drawable.alarm_icon36);
                break;
            case 41:
                imageView.setImageResource(R.drawable.alarm_icon37);
                break;
            case 42:
                imageView.setImageResource(R.drawable.alarm_icon38);
                break;
            case 43:
                imageView.setImageResource(R.drawable.alarm_icon39);
                break;
            case 44:
                imageView.setImageResource(R.drawable.alarm_icon40);
                break;
            case 45:
                imageView.setImageResource(R.drawable.alarm_icon41);
                break;
            case 46:
                imageView.setImageResource(R.drawable.alarm_icon42);
                break;
            case 47:
                imageView.setImageResource(R.drawable.alarm_icon43);
                break;
            case 48:
                imageView.setImageResource(R.drawable.alarm_icon44);
                break;
            case 49:
                imageView.setImageResource(R.drawable.alarm_icon45);
                break;
            case 50:
                imageView.setImageResource(R.drawable.alarm_icon46);
                break;
            case 51:
                imageView.setImageResource(R.drawable.alarm_icon47);
                break;
            case 52:
                imageView.setImageResource(R.drawable.alarm_icon48);
                break;
            case 63:
                imageView.setImageResource(R.drawable.alarm_icon59);
                break;
            case 180:
                imageView.setImageResource(R.drawable.alarm_icon69);
                break;
            // Code 193 follows the same 120 offset, giving alarm_icon73.
            case 193:
                imageView.setImageResource(R.drawable.alarm_icon73);
                break;
            // Code 198 and the 400 block share the alarm_icon77 family, told apart by suffix: 198
            // gives _8 and 400 gives _1.
            case 198:
                imageView.setImageResource(R.drawable.alarm_icon77_8);
                break;
            case 400:
                imageView.setImageResource(R.drawable.alarm_icon77_1);
                break;
            // Codes 402 to 407 use suffixes _2 to _7; 401 has no case, so it reaches default.
            case 402:
                imageView.setImageResource(R.drawable.alarm_icon77_2);
                break;
            case 403:
                imageView.setImageResource(R.drawable.alarm_icon77_3);
                break;
            case 404:
                imageView.setImageResource(R.drawable.alarm_icon77_4);
                break;
            case 405:
                imageView.setImageResource(R.drawable.alarm_icon77_5);
                break;
            case 406:
                imageView.setImageResource(R.drawable.alarm_icon77_6);
                break;
            case 407:
                imageView.setImageResource(R.drawable.alarm_icon77_7);
                break;
            // Case order has no effect, because every case ends with break. Codes 26 to 32 map
            // three below the code, so 26 gives alarm_icon23.
            case 26:
                imageView.setImageResource(R.drawable.alarm_icon23);
                break;
            case 27:
                imageView.setImageResource(R.drawable.alarm_icon24);
                break;
            case 28:
                imageView.setImageResource(R.drawable.alarm_icon25);
                break;
            case 29:
                imageView.setImageResource(R.drawable.alarm_icon26);
                break;
            case 30:
                imageView.setImageResource(R.drawable.alarm_icon27);
                break;
            case 31:
                imageView.setImageResource(R.drawable.alarm_icon28);
                break;
            case 32:
                imageView.setImageResource(R.drawable.alarm_icon29);
                break;
            // Codes 34 to 38 keep the three-step offset, so 34 gives alarm_icon31; 33 has no case.
            case 34:
                imageView.setImageResource(R.drawable.alarm_icon31);
                break;
            case 35:
                imageView.setImageResource(R.drawable.alarm_icon32);
                break;
            case 36:
                imageView.setImageResource(R.drawable.alarm_icon33);
                break;
            case 37:
                imageView.setImageResource(R.drawable.alarm_icon34);
                break;
            case 38:
                imageView.setImageResource(R.drawable.alarm_icon35);
                break;
            // Codes 54 to 58 use alarm_icon50 to alarm_icon54, four below the code.
            case 54:
                imageView.setImageResource(R.drawable.alarm_icon50);
                break;
            case 55:
                imageView.setImageResource(R.drawable.alarm_icon51);
                break;
            case 56:
                imageView.setImageResource(R.drawable.alarm_icon52);
                break;
            case 57:
                imageView.setImageResource(R.drawable.alarm_icon53);
                break;
            case 58:
                imageView.setImageResource(R.drawable.alarm_icon54);
                break;
            // Codes 160 to 168 use alarm_icon60 to alarm_icon68, a hundred below the code; 180
            // uses alarm_icon69.
            case 160:
                imageView.setImageResource(R.drawable.alarm_icon60);
                break;
            case 161:
                imageView.setImageResource(R.drawable.alarm_icon61);
                break;
            case 162:
                imageView.setImageResource(R.drawable.alarm_icon62);
                break;
            case 163:
                imageView.setImageResource(R.drawable.alarm_icon63);
                break;
            case 164:
                imageView.setImageResource(R.drawable.alarm_icon64);
                break;
            case 165:
                imageView.setImageResource(R.drawable.alarm_icon65);
                break;
            case 166:
                imageView.setImageResource(R.drawable.alarm_icon66);
                break;
            case 167:
                imageView.setImageResource(R.drawable.alarm_icon67);
                break;
            case 168:
                imageView.setImageResource(R.drawable.alarm_icon68);
                break;
            // An unlisted code clears the ImageView, so a recycled row does not keep the icon of
            // the item it showed before.
            default:
                imageView.setImageDrawable(null);
                break;
        }
    }

    /**
     * The layout must contain tv_type, img_name, ck and ll_content, because binding looks up each
     * of them.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_alarm_type;
    }

    /**
     * Receives the bound position, the new check state and the row's holder for every check box
     * change.
     */
    public interface CheckedChangeListener {
        void OnCheckedChanged(int position, boolean isChecked, CommonHolder holder);
    }

}
