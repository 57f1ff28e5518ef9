/*
 * Binds lock and unlock event rows, shows a date title on rows of view type 1, and resolves each
 * row's coordinates to an address in the background after new data is set. Type 0 rows appear as
 * locks with a red dot and the icon for code 0. Every other type is an unlock with a green dot and
 * an icon chosen from its open type. setNewData passes one CoordinateBean per row to
 * CoordinateUtils, whose callback stores the address in the row at the result's position and
 * refreshes that row.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.entities.CoordinateBean;
import com.zaltetix.jointCloud.home.model.inf.SwitchLockItem;
import com.zaltetix.jointCloud.home.model.switchlock_report.SwitchLockData;
import com.zaltetix.jointCloud.utlis.CoordinateUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 开关锁报告列表适配器
 */
public class SwitchLockReportAdapter<T extends SwitchLockItem> extends BaseRecyclerAdapter<T> {

    String dateTime = "";
    Context mContext;


    public SwitchLockReportAdapter(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        SwitchLockItem item = this.getItem(position);
        int datetype = item.getFType();//操作类型(或者说开关锁类型)：0:关锁，其他: 开锁
        TextView tvTitle = holder.getText(R.id.tv_title);//标题

        // Splitting the timestamp on 'T' leaves the date part in strings[0] for the title.
        String[] strings = item.getFDateTime().split("T");

        if (item.getViewType() == 1) {
            dateTime = strings[0];

            tvTitle.setText(dateTime + " " + mContext.getApplicationContext().getResources().getString(R.string.lock_unlock_details));//开关锁明细:

            tvTitle.setVisibility(View.VISIBLE);
        } else if (item.getViewType() == 0) {
            tvTitle.setVisibility(View.GONE);
        }
        // The second whitespace-separated token of the converted timestamp is the time of day
        // shown on the row.
        String[] time = TimeUtil.changeTime(item.getFDateTime()).split("\\s+");
        holder.setText(R.id.tv_name, item.getFAssetID());
        holder.setText(R.id.tv_device_id, "[" + item.getFVehicleName() + "]");

        holder.setText(R.id.tv_num, item.getFSubAssetID());
        holder.setText(R.id.tv_mileage, item.getFMileage() + "km");//实时里程
        holder.setText(R.id.tv_time, time[1]);//实时时间
        View view = holder.getView(R.id.view_point);
        ImageView imgIcon = (ImageView) holder.getView(R.id.img_icon);


        if (datetype == 0) {//关锁
            holder.setText(R.id.lock_type, mContext.getResources().getString(R.string.lock));
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_red));
            // Code 0 reaches the default branch of getImgRid, so every lock row gets the account
            // icon.
            imgIcon.setImageResource(getImgRid(0));//默认锁图标
        } else {//开锁
            holder.setText(R.id.lock_type, mContext.getResources().getString(R.string.unlock));
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_green));//显示绿色点
            // Example: open type 4 gives the cutting icon, while 0 or 5 fall back to the account
            // icon.
            imgIcon.setImageResource(getImgRid(item.getFOpenType()));//开锁方式图标
        }

        holder.setText(R.id.tv_people, item.getFAgentName());//操作人
        holder.setText(R.id.tv_location, item.getLocationNoEmpty());//解析地址 作为备选 不能为空
    }


    @Override
    public void setNewData(@Nullable List<? extends T> data) {
        // The list is replaced first so the asynchronous callback checks bounds and casts against
        // the new data. data must be non-null here because the loop iterates it directly.
        super.setNewData(data);
        List<CoordinateBean> inputList = new ArrayList<>();
        for (T model : data) {
            inputList.add(new CoordinateBean(model.getFLatitude(), model.getFLongitude(), model.getAddress()));
        }
        //异步去做坐标解析地址
        CoordinateUtils.getInstance().conversion(inputList, coordinateBean -> {
            // A result whose position is at or past the current size is ignored. Rows must be
            // SwitchLockData for the cast to succeed.
            if (coordinateBean.getPosition() < getData().size()) {
                ((SwitchLockData) getData().get(coordinateBean.getPosition())).setAddress(coordinateBean.getAddress());
                notifyItemChanged(coordinateBean.getPosition());
            }
        });
    }

    public void stopDispose() {
        CoordinateUtils.getInstance().stopDisposable();
    }


    /**
     * Codes 1 to 4 pick distinct icons and anything else gets the account icon. Codes 1 and 2 pair
     * with the card and remote icons the other way round from LockReportAdapter's mapping.
     */
    private int getImgRid(int unLockType) {
        int resId;
        switch (unLockType) {
            case 1:
                resId = R.mipmap.lock_card_icon;
                break;
            case 2:
                resId = R.mipmap.lock_remote_icon;
                break;
            case 3:
                resId = R.mipmap.lock_blue_icon;

                break;
            case 4:
                resId = R.mipmap.lock_cutting_icon;

                break;
            default:
                resId = R.mipmap.ic_account;
                break;
        }
        return resId;
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_switch_lock_report;
    }
}
