/*
 * Binds lock and unlock records to timeline rows, showing a date header on rows of view type 1,
 * the time, mileage, an icon chosen by open type, and either a method icon or a link that previews
 * a captured photo. setNewData also hands each item's coordinates to the shared CoordinateUtils,
 * whose callbacks write the resolved address into the matching item and redraw only that row;
 * stopDispose calls its stopDisposable.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.inf.LockReportInfoItem;
import com.zaltetix.jointCloud.car.model.lock_report.LockReportInfoBean;
import com.zaltetix.jointCloud.entities.CoordinateBean;
import com.zaltetix.jointCloud.utlis.CoordinateUtils;
import com.zaltetix.jointCloud.utlis.preview.Preview;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LockReportDetailAdapter<T extends LockReportInfoItem> extends BaseRecyclerAdapter<T> implements BaseRecyclerAdapter.OnItemClickListener {

    String dateTime = "";
    Context mContext;
    private Disposable mSubscribe;

    public LockReportDetailAdapter(Context context) {
        mContext = context;
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_open_lock_report;
    }

    @Override
    public void onItemClick(ViewGroup parent, CommonHolder h, int position) {

    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

    }
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        LockReportInfoItem item = (LockReportInfoItem) getItem(position);
        int fType = item.getFType();
        //因为要考虑复用问题，所以要在这周期性把无用的布局隐藏掉，特别是时间，不然数据错乱，就不好搞了
        ConstraintLayout contentOne = (ConstraintLayout) holder.getView(R.id.content_one);

        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvPeople = holder.getText(R.id.tv_people);
        TextView tvTakePhoto =  holder.getText(R.id.tv_take_photo);

        // Splitting the raw timestamp at 'T' leaves the date as the first part, used only in the
        // header.
        String[] time = item.getFDateTime().split("T");
        if (item.getViewType() == 1) {
            dateTime = time[0];
            tvTitle.setText(dateTime + mContext.getString(R.string.open_lock_info));
            tvTitle.setVisibility(View.VISIBLE);
        } else if (item.getViewType() == 0) {
            tvTitle.setVisibility(View.GONE);
        }

        String timeChange = TimeUtil.changeTime(item.getFDateTime());

        // Only the second whitespace-separated token of the converted time is shown, so
        // changeTime's result needs at least two tokens or arr[1] throws.
        String[] arr = timeChange.split("\\s+");

        holder.setText(R.id.tv_mileage, item.getFMileage() + "km");
        holder.setText(R.id.tv_time, arr[1]);

        View vPoint = holder.getView(R.id.view_point);

        ImageView imgIcon = (ImageView) holder.getView(R.id.img_icon);


        // Photo mode needs open type -2 and a non-empty image URL; it hides the icon and tv_people
        // and shows tv_take_photo instead.
        boolean isShowImgView = item.getFOpenType() == -2 && !TextUtils.isEmpty(item.getFImgUrl());

        // Type 0 is a lock with a red dot and getImgRid(0), which falls through to the default
        // icon; any other type is an unlock with a green dot and an icon chosen by its open type.
        if (fType == 0) {
            holder.setText(R.id.lock_type, mContext.getResources().getString(R.string.lock));
            vPoint.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_red));
            imgIcon.setImageResource(getImgRid(0));
        } else {
            holder.setText(R.id.lock_type, mContext.getResources().getString(R.string.unlock));
            vPoint.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_green));
            imgIcon.setImageResource(getImgRid(item.getFOpenType()));
        }

        imgIcon.setVisibility(isShowImgView ? View.GONE : View.VISIBLE);

        //是否显示拍照
        if (isShowImgView) {
            tvPeople.setVisibility(View.GONE);
            tvTakePhoto.setVisibility(View.VISIBLE);
            // The click listener is replaced on each bind, so it previews the item currently bound
            // to the row.
            tvTakePhoto.setOnClickListener(v -> {
                List<String> urlList = new ArrayList<>();
                urlList.add(item.getFImgUrl());

                // Opens the preview on a one-image list, starting at index 0.
                Preview.previewImage(mContext, 0, urlList);
            });

        } else {
            tvTakePhoto.setVisibility(View.GONE);
            tvPeople.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_location, item.getLocationNoEmpty());
        contentOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNewData(List<? extends T> list) {
        super.setNewData(list);

        List<CoordinateBean> beans = new ArrayList<>();
        // Beans are built in list order, and the callback uses each result's position as an index
        // into getData().
        for (LockReportInfoItem item : list) {
            beans.add(new CoordinateBean(item.getFLatitude(), item.getFLongitude(), item.getAddress()));
        }


        CoordinateUtils.getInstance().conversion(beans, coordinateBean -> {
            // Drops results past the current data size, e.g. a result for index 5 once the data
            // holds only 3 items.
            if (coordinateBean.getPosition() < getData().size()) {
                // Items given to setNewData must be LockReportInfoBean instances for this cast to
                // write the address.
                LockReportInfoBean item = (LockReportInfoBean) getData().get(coordinateBean.getPosition());
                item.address = coordinateBean.getAddress();
                notifyItemChanged(coordinateBean.getPosition());
            }
        });
      
    }

    public void stopDispose() {
        CoordinateUtils.getInstance().stopDisposable();
    }

    /**
     * Maps open types 1 to 4 to their icons; every other value, including 0 and -2, gets
     * ic_account.
     */
    private int getImgRid(int type) {
        if (type == 1) {
            return R.mipmap.lock_card_icon;
        } else if (type == 2) {
            return R.mipmap.lock_remote_icon;
        } else if (type == 3) {
            return R.mipmap.lock_blue_icon;
        } else if (type == 4) {
            return R.mipmap.lock_cutting_icon;
        }else
            return  R.mipmap.ic_account;
    }
}
