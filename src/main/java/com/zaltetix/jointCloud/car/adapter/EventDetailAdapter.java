/*
 * Binds event detail rows and, once a list is set, fills in their addresses in the background.
 * Each bind looks up the vehicle by FVehicleGUID through AppDaoManager and shows a dated header
 * for viewType 1 items, the vehicle's TName, the event name in the app's language and its status.
 * It then picks one of two layouts: a single time and place, or start, duration and end.
 * setNewData passes each item's start and end coordinates to CoordinateUtils, whose callback
 * writes the addresses back into the item at the reported position and refreshes that row;
 * stopDispose ends that work.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.event_report.EventDetailData;
import com.zaltetix.jointCloud.car.model.inf.EventDetailItem;
import com.zaltetix.jointCloud.entities.CoordinateBean;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;
import com.zaltetix.jointCloud.utlis.CoordinateUtils;
import com.zaltetix.jointCloud.utlis.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class EventDetailAdapter<T extends EventDetailItem> extends BaseRecyclerAdapter<T> {
    Context mContext;
    /**
     * Date part of the most recent header row, kept between binds.
     */
    String dateTime = "";


    public EventDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_event_detail;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        EventDetailItem data = getItem(position);
        int fKeepSeconds = data.getFKeepSeconds();
        int fCurrentStatus = data.getFCurrentStatus();
        String fVehicleGUID = data.getFVehicleGUID();
        // The lookup runs on every bind and its result is dereferenced below, so every item's
        // vehicle must be found locally.
        CarDetailBean carDetailBean = AppDaoManager.getInstance().queryCarDetailBeanByFGuid(fVehicleGUID);

        ConstraintLayout layout = holder.getView(R.id.content_one);
        ConstraintLayout layout1 = holder.getView(R.id.content_two);
        TextView tv_title = holder.getText(R.id.tv_title);
        String fStartTime = data.getFStartTime();
        // Splitting on T takes the date from a value shaped like yyyy-MM-ddTHH:mm:ss; only header
        // rows use it.
        String[] split2 = fStartTime.split("T");
        if (data.getViewType() == 1) {
            //头部内容时间
            dateTime = split2[0];
            String string = mContext.getApplicationContext().getResources().getString(R.string.event_report_detail);
            tv_title.setText(dateTime + " " + string);
            tv_title.setVisibility(View.VISIBLE);
        } else if (data.getViewType() == 0) {
            tv_title.setVisibility(View.GONE);
        }


        TextView tvStatue = holder.getText(R.id.tv_statue);


        holder.setText(R.id.tv_num, carDetailBean.TName == null ? mContext.getResources().getString(R.string.nobind) : carDetailBean.TName);
        // Any language other than en gets the Chinese name.
        if (LocalFile.getLanguage().equals("en")) {
            holder.setText(R.id.tv_name, data.getFEnName());
        } else {
            holder.setText(R.id.tv_name, data.getFCnName());
        }
        //1执行中 2已完成
        if (fCurrentStatus == 1) {
            tvStatue.setText(mContext.getResources().getString(R.string.execution));
            tvStatue.setTextColor(mContext.getResources().getColor(R.color.yellow));
        } else if (fCurrentStatus == 2) {
            tvStatue.setText(mContext.getResources().getString(R.string.completed));
            tvStatue.setTextColor(mContext.getResources().getColor(R.color.lightgreen));
        } else {
            tvStatue.setText("");
        }


        // Events with no duration, or with status 3, show one time and place; returning here
        // leaves the fields of the other layout unset.
        if (fKeepSeconds == 0 || fCurrentStatus == 3) {
            String fStartTime1 = TimeUtil.changeTime(data.getFStartTime());
            // The second whitespace-separated token is taken, so the converted time must hold a
            // date and a time separated by whitespace.
            String[] split1 = fStartTime1.split("\\s+");
            holder.setText(R.id.tv_time, split1[1]);
            holder.setText(R.id.tv_location, data.getStartLocationNoEmpty());
            layout.setVisibility(View.GONE);
            layout1.setVisibility(View.VISIBLE);
            return;
        }

        String fStartTime1 = TimeUtil.changeTime(data.getFStartTime());
        String[] split1 = fStartTime1.split("\\s+");

        String s1 = TimeUtil.changeTime(data.getFEndTime());
        String[] split3 = s1.split("\\s+");
        holder.setText(R.id.tv_start, split1[1]);
        holder.setText(R.id.tv_all, DateUtils.secToTime(data.getFKeepSeconds()));
        holder.setText(R.id.tv_end, split3[1]);

        holder.setText(R.id.tv_start_location, data.getStartLocationNoEmpty());
        holder.setText(R.id.tv_end_location, data.getEndLocationNoEmpty());

        layout.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.GONE);
    }

    @Override
    public void setNewData(@Nullable List<? extends T> list) {
        super.setNewData(list);

        List<CoordinateBean> beans = new ArrayList<>();
        // Beans are built in list order, and the position the callback reports is used as the
        // item's index in getData().
        for (T t : list) {
            CoordinateBean bean = new CoordinateBean(t.getFStartLatitude(), t.getFStartLongitude(), t.getFEndLatitude(), t.getFEndLongitude(), t.getStartLocation(), t.getEndLocation());
            beans.add(bean);
        }

        CoordinateUtils.getInstance().conversion2(beans, coordinateBean -> {
            // The bounds check drops results that arrive after the list has shrunk; each item must
            // be an EventDetailData for the cast to hold.
            if (coordinateBean.getPosition() < getData().size()) {
                EventDetailData data = (EventDetailData) getData().get(coordinateBean.getPosition());
                data.setStartLocation(coordinateBean.getAddress());
                data.setEndLocation(coordinateBean.getEndAddress());
                notifyItemChanged(coordinateBean.getPosition());
            }
        });
    }

    public void stopDispose() {
        CoordinateUtils.getInstance().stopDisposable();
    }
}
