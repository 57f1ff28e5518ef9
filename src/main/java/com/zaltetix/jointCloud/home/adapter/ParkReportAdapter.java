/*
 * Binds parking report rows and, after each new data set, resolves coordinates to addresses in the
 * background. setNewData builds one CoordinateBean per row from its latitude, longitude and
 * current start location, then hands the list to CoordinateUtils. Each result writes the address
 * back into the row at its position and refreshes that row. Rows whose view type is 1 show a date
 * title, and stopDispose cancels through the shared CoordinateUtils singleton.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.entities.CoordinateBean;
import com.zaltetix.jointCloud.home.model.inf.ParkReportItem;
import com.zaltetix.jointCloud.home.model.park_report.ParkReportData;
import com.zaltetix.jointCloud.utlis.CoordinateUtils;
import com.zaltetix.jointCloud.utlis.DateUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 停车报告列表适配器
 */
public class ParkReportAdapter<T extends ParkReportItem> extends BaseRecyclerAdapter<T> {

    Context mContext;
    /**
     * Date part of the most recently bound title, used to build that title's text.
     */
    String dateTime = "";

    public ParkReportAdapter(Context ctx) {
        this.mContext = ctx;
    }
    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ParkReportItem item = this.getItem(position);
        int status = item.getFStatus();// 停车状态，0:进行中 1:完成

        TextView tvTitle = holder.getText(R.id.tv_title);
        // Splitting the start time on 'T' puts its date part in strings[0] for the title.
        String[] strings = item.getFStartTime().split("T");
        if(item.getViewType() == 1){
            dateTime = strings[0];
            tvTitle.setText(dateTime + " " + mContext.getApplicationContext().getResources().getString(R.string.parking_info));
            tvTitle.setVisibility(View.VISIBLE);
        }else if (item.getViewType() == 0){
            tvTitle.setVisibility(View.GONE);
        }

        TextView tvStatus = holder.getText(R.id.tv_statue);
        holder.setText(R.id.tv_name,item.getFVehicleName());
        holder.setText(R.id.tv_device_id,"["+item.getFAssetID()+"]");
        // A status other than 0 or 1 keeps the status text and colour from the recycled view.
        if (status == 0){
            tvStatus.setText(mContext.getResources().getString(R.string.processing));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_E69D1E));
        }else if(status == 1){
            tvStatus.setText(mContext.getResources().getString(R.string.finish));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        // Index 1 takes the second whitespace-separated token of the converted string, which is
        // the time of day shown on the row.
        String[] time1 = TimeUtil.changeTime(item.getFStartTime()).split("\\s+");//拆分出开始的时间
        String[] time2 = TimeUtil.changeTime(item.getFEndTime()).split("\\s+");//拆分出结束的时间

        holder.setText(R.id.tv_start,time1[1]);
        holder.setText(R.id.tv_all,DateUtils.secToTime(item.getFDuration()));
        holder.setText(R.id.tv_end,time2[1]);
        holder.setText(R.id.tv_location,item.getStartLocationNoEmpty());


    }

    @Override
    public void setNewData(@Nullable List<? extends T> data) {
        // The list is stored first, so the callback's bounds check and cast run against the new
        // data.
        super.setNewData(data);
        List<CoordinateBean> inputList = new ArrayList<>();
        if (data != null) {
            for (T model:data){
                inputList.add(new CoordinateBean(model.getFLatitude(),model.getFLongitude(),model.getStartLocation()));
            }
        }
        //异步去做坐标解析地址
        CoordinateUtils.getInstance().conversion(inputList, coordinateBean -> {
            // Results are matched by position, so a result past the end of the current list is
            // dropped. The cast requires each row to be a ParkReportData.
            if (coordinateBean.getPosition() < getData().size()) {
                ((ParkReportData) getData().get(coordinateBean.getPosition())).setStartLocation(coordinateBean.getAddress());
                notifyItemChanged(coordinateBean.getPosition());
            }
        });
    }

    /**
     * Delegates cancellation to the shared CoordinateUtils singleton. The switch-lock and travel
     * adapters make the same call.
     */
    public void stopDispose(){
        CoordinateUtils.getInstance().stopDisposable();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_park_report;
    }

}
