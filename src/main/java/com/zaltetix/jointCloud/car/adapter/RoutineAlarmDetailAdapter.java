/*
 * Binds alarm records to timeline rows: a date header on rows of view type 1, the terminal name
 * looked up in the local database, the alarm name in the app's language, a coloured status, and
 * either a start-only block or a block with start, duration and end. setNewData passes each item's
 * start and end coordinates and locations to CoordinateUtils, whose callbacks write resolved start
 * and end addresses into the item and redraw its row; stopDispose calls its stopDisposable.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmCommonInfoData;
import com.zaltetix.jointCloud.car.model.inf.AlarmCommonInfoItem;
import com.zaltetix.jointCloud.entities.CoordinateBean;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;
import com.zaltetix.jointCloud.utlis.CoordinateUtils;
import com.zaltetix.jointCloud.utlis.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RoutineAlarmDetailAdapter<T extends AlarmCommonInfoItem> extends BaseRecyclerAdapter<T> {

    String dateTime = "";
    Context mContext;
    private Disposable mSubscribe;

    public RoutineAlarmDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_routine_alarm;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AlarmCommonInfoItem item = (AlarmCommonInfoItem) getItem(position);

        // Queries the local database by vehicle GUID on every bind; a missing record or a null
        // TName both show the nobind text.
        CarDetailBean CarDetailBean = AppDaoManager.getInstance().queryCarDetailBeanByFGuid(item.getFVehicleGUID());

        int fKeepSeconds = item.getFKeepSeconds();
        int fCurrentStatus = item.getFCurrentStatus();

        //因为要考虑复用问题，所以要在这周期性把无用的布局隐藏掉，特别是时间，不然数据错乱，就不好搞了
        ConstraintLayout contentOne = (ConstraintLayout) holder.getView(R.id.content_one);  //有开始时间，结束时间，停留时间
        ConstraintLayout contentTwo = (ConstraintLayout) holder.getView(R.id.content_two);  //只有开始时间
        TextView tvTitle = holder.getText(R.id.tv_title);
        String str = item.getFStartTime();
        // Only the date before 'T' is used, and only in the header.
        String[] time = str.split("T");

        if (item.getViewType() == 1) {
            dateTime = time[0];
            String alarmDetail = mContext.getApplicationContext().getResources().getString(R.string.alarm_detail);
            tvTitle.setText(dateTime + " " + alarmDetail);
            tvTitle.setVisibility(View.VISIBLE);
        } else if (item.getViewType() == 0) {
            tvTitle.setVisibility(View.GONE);
        }



        TextView tvStatue = holder.getText(R.id.tv_statue);
        if (CarDetailBean != null) {
            holder.setText(R.id.tv_num, CarDetailBean.TName == null ? mContext.getString(R.string.nobind) : CarDetailBean.TName);
        } else {
            holder.setText(R.id.tv_num, mContext.getString(R.string.nobind));
        }



        // Exactly en picks the English name; any other language value gets the Chinese one.
        String language = LocalFile.getLanguage();
        if (language.equals("en")) {
            holder.setText(R.id.tv_name, item.getFEnName());
        } else {
            holder.setText(R.id.tv_name, item.getFCnName());
        }

        // Status 1 shows execution in gold, 2 shows finish in green, and 3 clears the text.
        if (fCurrentStatus == 1) {
            tvStatue.setText(mContext.getResources().getString(R.string.execution));
            tvStatue.setTextColor(mContext.getResources().getColor(R.color.gold));
        } else if (fCurrentStatus == 2) {
            tvStatue.setText(mContext.getResources().getString(R.string.finish));
            tvStatue.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (fCurrentStatus == 3) {
            tvStatue.setText("");
        }


        // Either a keep time of 0 or status 3 picks the start-only block, e.g. fKeepSeconds 0 with
        // status 2 still lands here; otherwise both times and the duration are shown.
        if (fKeepSeconds == 0 || fCurrentStatus ==3) {
            //显示第二个只有开始时间的
            String timeChange = TimeUtil.changeTime(item.getFStartTime());
            String[] timeStap = timeChange.split("\\s+");
            // The second whitespace-separated token of changeTime's result is taken as the clock
            // time.
            holder.setText(R.id.tv_time, timeStap[1]);
            holder.setText(R.id.tv_location, item.getStartLocationNoEmpty());
            contentOne.setVisibility(View.GONE);
            contentTwo.setVisibility(View.VISIBLE);
        } else {
            //显示第一个包含开始结束时间的
            String timeStartChange = TimeUtil.changeTime(item.getFStartTime());
            String[] timeStartStap = timeStartChange.split("\\s+");

            String timeEndChange = TimeUtil.changeTime(item.getFEndTime());
            String[] timeEndStap = timeEndChange.split("\\s+");

            holder.setText(R.id.tv_start, timeStartStap[1]);
            // The duration is fKeepSeconds formatted by DateUtils.secToTime, not the gap between
            // the two timestamps.
            holder.setText(R.id.tv_all, DateUtils.secToTime(item.getFKeepSeconds()));
            holder.setText(R.id.tv_end, timeEndStap[1]);
            holder.setText(R.id.tv_start_location, item.getStartLocationNoEmpty());
            holder.setText(R.id.tv_end_location, item.getEndLocationNoEmpty());
            contentOne.setVisibility(View.VISIBLE);
            contentTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewData(List<? extends T> list) {
        super.setNewData(list);

        List<CoordinateBean> beans = new ArrayList<>();
        for (AlarmCommonInfoItem item : list) {
            // Each bean carries start and end coordinates plus the current location strings, added
            // in list order so positions match data indexes.
            beans.add(new CoordinateBean(item.getFStartLatitude(), item.getFStartLongitude(), item.getFEndLatitude(),
                    item.getFEndLongitude(), item.getStartLocation(), item.getEndLocation()));
        }

        CoordinateUtils.getInstance().conversion2(beans, coordinateBean -> {
            // Results whose position is beyond the current data size are dropped.
            if (coordinateBean.getPosition() < getData().size()) {
                // Items must be AlarmCommonInfoData for this cast; both locations are then
                // replaced by the converted addresses.
                AlarmCommonInfoData item = (AlarmCommonInfoData) getData().get(coordinateBean.getPosition());
                item.setStartLocation(coordinateBean.getAddress());
                item.setEndLocation(coordinateBean.getEndAddress());
                notifyItemChanged(coordinateBean.getPosition());
            }
        });

    }

    public void stopDispose() {
        CoordinateUtils.getInstance().stopDisposable();
    }
}
