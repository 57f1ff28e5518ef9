/*
 * Binds password-lock rows that show the type, asset and vehicle name, company, and the static and
 * dynamic passwords. Taps on the modify icon and on the dynamic-password switch are forwarded to
 * an OnActionClickListener by position. The switch icon's selected state mirrors getFDynPsd() ==
 * 1, and the adapter never changes that state itself.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.inf.PwLockItem;

/*
 * 密码锁管理适配器
 */
public class PwLockAdapter<T extends PwLockItem> extends BaseRecyclerAdapter<T> {

    private Context mContext;

    //回调
    private OnActionClickListener mListener;

    public PwLockAdapter(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        T item = this.getItem(position);
        holder.setText(R.id.tv_type, item.getFAssetTypeName());//类型

        String assetId = item.getFAssetID();//车辆名（车辆ID）
        // Example: asset A1 with vehicle name Truck shows A1[Truck]; with an empty or null name it
        // shows only A1.
        String withName = TextUtils.isEmpty(item.getFVehicleName()) ? assetId : assetId + "[" + item.getFVehicleName() + "]";
        holder.setText(R.id.tv_name, withName);

        holder.setText(R.id.tv_company, item.getFAgentName());//所属公司

        holder.setText(R.id.tv_pw_static, item.getFStaticPsd());//静态密码

        holder.setText(R.id.tv_pw_dynamic, item.getFDynamicPsd());//动态密码

        ImageView imgModify = holder.getImage(R.id.img_modify);//修改按钮

        ImageView imgSwitchSelect = holder.getImage(R.id.img_switch);//动态密码开关
        imgSwitchSelect.setSelected(item.getFDynPsd() == 1);//是否开启动态密码
        // Both click handlers do nothing until setOnActionClickListener has been called.
        imgModify.setOnClickListener(view -> {
            if (mListener != null){
                mListener.onModify(position);
            }
        });

        imgSwitchSelect.setOnClickListener(view -> {
            if (mListener != null){
                // The state argument is always 1 whatever the switch currently shows. The listener
                // has to read the item's getFDynPsd to learn the current state.
                mListener.onSwitch(position,1);
            }
        });

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_pw_lock_manager;
    }

    public void setOnActionClickListener(OnActionClickListener listener){
        this.mListener = listener;
    }

    public interface  OnActionClickListener{
        void onModify(int position); //修改
        void onSwitch(int position,int state); //选择开关
    }
}
