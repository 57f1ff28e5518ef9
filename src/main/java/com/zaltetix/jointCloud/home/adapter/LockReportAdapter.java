/*
 * Binds open-lock report rows from OpenLockItem values into one item layout and groups them under
 * date titles. A row shows its title when it is the first row, or when isChildItem rejects the
 * previous row's date. Otherwise the title is hidden and a separator line is shown instead. The
 * unlocking person and the open-type icon appear only for status 1.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.inf.OpenLockItem;

/*
 * 开锁报告适配器
 */
public class LockReportAdapter<T extends OpenLockItem> extends BaseRecyclerAdapter<T> {

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        T item = this.getItem(position);
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_mileage,item.getMileage());
        holder.setText(R.id.tv_time,item.getTime());
        holder.setText(R.id.tv_location,item.getLocation());

        TextView tv_title = holder.getText(R.id.tv_title);
        TextView tv_people = holder.getText(R.id.tv_people);
        ImageView imgIcon = holder.getImage(R.id.img_icon);

        View bottomLine = holder.getView(R.id.view_bottom);
        // The first row has no predecessor, so it always opens a group with a visible title and no
        // bottom line.
        if (position == 0){
            tv_title.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
            tv_title.setText(item.getTitle());
        }else {
            T lastItem = this.getItem(position - 1);
            // Each row is compared only with the row just before it. Example: two consecutive rows
            // in the same group give the second row a hidden title and a visible bottom line.
            if (item.isChildItem(lastItem.getDate())){
                tv_title.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
            }else{
                tv_title.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
                tv_title.setText(item.getTitle());
            }

        }

        if (item.getStatue() == 1){ //开锁人不能空
            tv_people.setText(item.getPeople());
            imgIcon.setImageResource(getImgRid(item.getOpenType()));
            tv_people.setVisibility(View.VISIBLE);
            imgIcon.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the views' space, so the row layout does not shift between statuses.
            tv_people.setVisibility(View.INVISIBLE);
            imgIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Open types 1, 2 and 3 pick distinct icons. Any other value, including 0, falls back to the
     * unrecognized icon.
     */
    private int getImgRid(int unLockType){  //开锁方式
        int resId;
        switch (unLockType){
            case 1://远程开锁
                resId = R.mipmap.lock_remote_icon;
                break;
            case 2:  //主卡开锁
                resId = R.mipmap.lock_card_icon;
                break;
            case 3:
                resId = R.mipmap.lock_blue_icon;
                break;
            default:  //未识别开锁
                resId = R.mipmap.lock_unrecognized_icon;
                break;
        }
        return resId;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_open_lock_report;
    }


}
