/*
 * Binds DispatchCarItem rows of item_dispatch_list for a dispatch list whose variant comes from
 * type. Type 0 shows the no_send action panel and any other value shows have_send. Types 0, 1 and
 * 2 pick the status text. Every clickable view forwards an action code with the bind-time position
 * to one OnItemActionListener: 1 to 3 for the no_send buttons, 4 for tv_openlock_have, 5 for
 * tv_train_finish, 7 for the lock counts and 8 for alarms.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.inf.DispatchCarItem;

public class DispatchCarAdapter<T extends DispatchCarItem> extends BaseRecyclerAdapter<T> {
    private OnItemActionListener mListener;
    private Context mContext;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int type=0;

    public DispatchCarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public DispatchCarAdapter(Context mContext,int type) {
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final T model = getItem(position);
        RelativeLayout rlNoSend = holder.getView(R.id.no_send);
        RelativeLayout rlHaveSend = holder.getView(R.id.have_send);
        // Only type 0 shows the no_send panel.
        if (type==0){
            rlNoSend.setVisibility(View.VISIBLE);
            rlHaveSend.setVisibility(View.GONE);
        }else {
            rlNoSend.setVisibility(View.GONE);
            rlHaveSend.setVisibility(View.VISIBLE);
        }
        // Only types 0, 1 and 2 set tv_statue, and only type 0 sets tv_departure.
        if (type==2){
            holder.setText(R.id.tv_statue,mContext.getResources().getString(R.string.train_status_arrived));
        }else if (type==1){
            holder.setText(R.id.tv_statue,mContext.getResources().getString(R.string.train_status_have));
        }else  if (type==0){
            holder.setText(R.id.tv_statue,mContext.getResources().getString(R.string.train_status_no));
            holder.setText(R.id.tv_departure,mContext.getString(R.string.Dispatch_Page_Departure_Est));
        }

        // The total only decides visibility. With 2 unlocked and 3 locked the total is 5, and the
        // row reads "(2/3)".
        int Lock = (model.getFLockCount()) + (model.getFUnlockCount());
        LogPlus.d("Dispatch>>>>>",model.getFAlarmCount()+">>>"+model.getFLockCount());
        holder.setText(R.id.openlock, mContext.getString(R.string.lock_and_no) + "(" +
                model.getFUnlockCount() + "/" +model.getFLockCount() + ")");
        holder.setText(R.id.alarm,mContext.getString(R.string.alarm)+"("+model.getFAlarmCount()+")");

        TextView lock=holder.getText(R.id.openlock);
        TextView alarm=holder.getText(R.id.alarm);
        // INVISIBLE hides the label but keeps its space in the layout, unlike GONE.
        lock.setVisibility(Lock==0?View.INVISIBLE:View.VISIBLE);
        alarm.setVisibility(model.getFAlarmCount()==0?View.INVISIBLE:View.VISIBLE);

        holder.setText(R.id.transfer_car, model.getFVehicleName()+"["+model.getFAssetID()+"]");
        holder.setText(R.id.transfer_bill, model.getFWaybill());
        holder.setText(R.id.class_line, model.getFRouteName());
        // The phone is appended in brackets only when it is non-empty; TextUtils.isEmpty alone
        // already treats null as empty.
        if (null!=model.getFDriverPhone() && !TextUtils.isEmpty(model.getFDriverPhone())){
            holder.setText(R.id.driver, model.getFDriverName()+"["+model.getFDriverPhone()+"]");
        }else {
            holder.setText(R.id.driver, model.getFDriverName());
        }
        holder.setText(R.id.carrier, model.getFCarrier());
        holder.setText(R.id.send_time, TimeUtil.changeTime(model.getFPlanStartTime()));
        holder.setText(R.id.arriver_time, TimeUtil.changeTime(model.getFPlanEndTime()));


        // These listeners are replaced on each bind, so every callback reports the position of the
        // latest bind.
        TextView tv_openlock = holder.getText(R.id.tv_openlock);
        TextView tv_invalid_train = holder.getText(R.id.tv_invalid_train);
        TextView tv_modify_train = holder.getText(R.id.tv_modify_train);
        TextView tv_openlock_have = holder.getText(R.id.tv_openlock_have);
        TextView tv_train_finish=holder.getText(R.id.tv_train_finish);

        /*未派车的左侧操作*/
        tv_openlock.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onAciotn(1, position);
            }
        });
        tv_invalid_train.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onAciotn(2, position);
            }
        });
        tv_modify_train.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onAciotn(3, position);
            }
        });

        /*已派车的左侧操作*/
        tv_openlock_have.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onAciotn(4, position);
            }
        });
        /*已到车的左侧操作*/

        tv_train_finish.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onAciotn(5, position);
            }
        });

        /*解锁未解锁*/
        lock.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onAciotn(7, position);
            }
        });

        /*报警*/
        alarm.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onAciotn(8, position);
            }
        });

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_dispatch_list;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.mListener = listener;
    }

    public interface OnItemActionListener {
        /**
         * Receives the action code and the row position.
         */
        public void onAciotn(int action, int position);
    }


}
