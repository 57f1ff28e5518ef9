/*
 * Binds travel report rows with mileage, vehicle, status, start and end times, duration, and start
 * and end addresses, and shows a date title on rows of view type 1. setNewData resets the per-list
 * fields, then sends one CoordinateBean per row to CoordinateUtils.conversion2, each holding both
 * the start and end coordinates. Each result fills that row's start and end addresses and
 * refreshes the row. getItemViewType returns the position, while getItemLayoutId returns the same
 * layout for every type.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.entities.CoordinateBean;
import com.zaltetix.jointCloud.home.model.inf.TravelReportItem;
import com.zaltetix.jointCloud.home.model.travel_report.TravelReportData;
import com.zaltetix.jointCloud.utlis.CoordinateUtils;
import com.zaltetix.jointCloud.utlis.DateUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 通行报告 适配器
 */
public class TravelReportAdapter<T extends TravelReportItem> extends BaseRecyclerAdapter<T> {

    Context mContext;

    int count = 0;
    /**
     * Date of the most recently bound title; setNewData clears it.
     */
    String dateTime = "";

    public TravelReportAdapter(Context ctx){
        this.mContext = ctx;
    }


    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        TravelReportItem item = this.getItem(position);
        int status = item.getFStatus();//通行状态，0:进行中 1:完成

        TextView tvTime = holder.getText(R.id.tv_time);
        TextView tvStatue = holder.getText(R.id.tv_statue);
        holder.setText(R.id.tv_mileage,item.getFTotalMileage() + "km");//里程
        holder.setText(R.id.tv_name,item.getFVehicleName());//车名
        holder.setText(R.id.tv_device_id,"["+item.getFAssetID()+"]");//设备id

        // The date for the title is the part of the start time before 'T'.
        String[] strings = item.getFStartTime().split("T");
        if(item.getViewType() == 1){
            dateTime = strings[0];
            tvTime.setText(dateTime + " " + mContext.getApplicationContext().getResources().getString(R.string.travel_info));
            tvTime.setVisibility(View.VISIBLE);
        }else if (item.getViewType() == 0){
            tvTime.setVisibility(View.GONE);
        }

        // A status other than 0 or 1 keeps the text and colour the recycled view had.
        if(status == 1){//完成
            tvStatue.setText(mContext.getString(R.string.finish));
            tvStatue.setTextColor(Color.parseColor("#1BA808"));
        }else if (status == 0){//进行中
            tvStatue.setText(mContext.getString(R.string.processing));
            tvStatue.setTextColor(Color.parseColor("#E69D1E"));
        }

        // Index 1 of each whitespace split is the time of day. The converted string needs at least
        // two tokens, or indexing throws ArrayIndexOutOfBoundsException.
        String[] time1 = TimeUtil.changeTime(item.getFStartTime()).split("\\s+");//拆分出开始的时间
        String[] time2 = TimeUtil.changeTime(item.getFEndTime()).split("\\s+");//拆分出结束的时间

        holder.setText(R.id.tv_start,time1[1]);
        holder.setText(R.id.tv_all,DateUtils.secToTime(item.getFDuration()));
        holder.setText(R.id.tv_end,time2[1]);

        holder.setText(R.id.tv_start_location,item.getStartLocationNoEmpty());//开始解析地址
        holder.setText(R.id.tv_end_location,item.getEndLocationNoEmpty());//结束解析地址

    }

    @Override
    public void setNewData(@Nullable List<? extends T> data) {
        super.setNewData(data);
        count = 0;
        dateTime = "";
        List<CoordinateBean> inputList = new ArrayList<>();

        // data must be non-null, because the loop dereferences it.
        for (T model:data){
            inputList.add(new CoordinateBean(model.getFStartLatitude(),model.getFStartLongitude(),model.getFEndLatitude(),model.getFEndLongitude(),model.getStartLocation(),model.getEndLocation()));
        }

        //异步去做坐标解析地址
        CoordinateUtils.getInstance().conversion2(inputList, coordinateBean -> {
            // Results for positions past the current list are dropped. The item there must be a
            // TravelReportData.
            if (coordinateBean.getPosition() >= getData().size()) {
                return;
            }
            TravelReportData travelReportData = (TravelReportData) getData().get(coordinateBean.getPosition());

            // Both addresses come from the same result and are assigned directly to the row's
            // fields.
            travelReportData.startLocation = coordinateBean.getAddress();
            travelReportData.endLocation = coordinateBean.getEndAddress();
            notifyItemChanged(coordinateBean.getPosition());
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    /**
     * Cancels through the shared CoordinateUtils singleton, as stopDispose does in the other
     * report adapters.
     */
    public void stopDisposable(){
        CoordinateUtils.getInstance().stopDisposable();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_travel_report;
    }

}
