/*
 * Shows history devices as data-bound rows and records the user's choices in each item's isChoose
 * flag. With the check flag on, a tap or checkbox press picks one row and clears the previous
 * pick, which the index field remembers; with it off, each tap toggles its own row, so several
 * rows can be chosen. Every change is followed by a posted full refresh, and the getCheckF methods
 * read the chosen items back from the same list.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.databinding.ItemHistoryDeviceTreeBinding;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.HistoryDeviceData;

import java.util.ArrayList;
import java.util.List;

public class HistoryDeviceDataBingAdapter extends RecyclerView.Adapter<HistoryDeviceDataBingAdapter.BindingHolder> {

    private final Context context;
    /**
     * Holds the list passed to the constructor itself, so setNewData clearing and refilling it
     * changes the caller's list too.
     */
    private List<HistoryDeviceData> dataList = new ArrayList<>();
    private boolean mIsCanCheck;
    private OnActionListener mListener;


    public HistoryDeviceDataBingAdapter(Context context, List<HistoryDeviceData> list) {
        this.context = context;
        this.dataList = list;
    }

    public HistoryDeviceDataBingAdapter(Context context, List<HistoryDeviceData> list, boolean isCanCheck) {
        this(context, list);
        this.mIsCanCheck = isCanCheck;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHistoryDeviceTreeBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_history_device_tree,
                parent,
                false);
        // The binding is kept on the holder so binding can set variables and reach cbCheck without
        // inflating again.
        BindingHolder bindingHolder = new BindingHolder(itemBinding.getRoot());
        bindingHolder.setBinding(itemBinding);
        return bindingHolder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // 绑定 item 数据与是否可选状态
        holder.getBinding().setVariable(3, dataList.get(position));
        holder.getBinding().setVariable(2, mIsCanCheck);

        // 想要立即刷新，需要执行executePendingBindings方法
        holder.getBinding().executePendingBindings();

        // Listeners are reattached on every bind, so a recycled row's handlers use the position of
        // its latest bind.
        initView(holder.binding, position);
    }

    /**
     * Last picked position in single-choice mode, -1 for none; e.g. with index 2, choosing row 5
     * clears item 2, sets item 5 and leaves index at 5.
     */
    private int index = -1;

    private void initView(ItemHistoryDeviceTreeBinding helper, int position) {
        HistoryDeviceData data = dataList.get(position);

        helper.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked changes fired while the button isn't pressed, such as programmatic updates
            // when the row is rebound, are ignored, so a refresh can't feed back into the
            // selection.
            if (buttonView.isPressed()) {
                if (mIsCanCheck) {
                    dataList.get(position).isChoose = isChecked;
                    // Skipped when the same row is pressed again, so unchecking it only clears its
                    // own flag.
                    if (index != -1 && index != position) {
                        dataList.get(index).isChoose = false;
                    }
                    index = position;
                } else {
                    dataList.get(position).isChoose = !dataList.get(position).isChoose;
                }
                // The refresh is posted for a moment later rather than run inside the listener, so
                // it happens after the checked change finishes.
                buttonView.postDelayed(this::notifyDataSetChanged, 5);
            }
        });


        helper.getRoot().setOnClickListener(v -> {
            if (mIsCanCheck) {
                // A row click in single-choice mode always selects, unlike the checkbox, which can
                // also uncheck.
                dataList.get(position).isChoose = true;
                if (index != -1 && index != position) {
                    dataList.get(index).isChoose = false;
                }
                index = position;
                v.postDelayed(this::notifyDataSetChanged, 5);
            } else {
                dataList.get(position).isChoose = !dataList.get(position).isChoose;
                v.postDelayed(this::notifyDataSetChanged, 5);
            }
            // The listener hears type 1 after the flags change but before the posted refresh runs.
            if (mListener != null) {
                mListener.onAction(1);
            }
        });
    }

    public void setOnActionListener( OnActionListener listener) {
        this.mListener= listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setNewData(List<HistoryDeviceData> list) {
        dataList.clear();
        dataList.addAll(list);
        // 旧的选中位置不再对应新数据
        index = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the deviceInfo of each chosen item in list order, or an empty list when nothing is
     * chosen.
     */
    public List<CarDetailBean> getCheckFCar() {
        List<CarDetailBean> list = new ArrayList<>();
        for (HistoryDeviceData datum : dataList) {
            if (datum.isChoose) {
                list.add(datum.deviceInfo);
            }
        }
        return list;
    }


    /**
     * Collects the GUID of each chosen device, in the same order as getCheckFCar.
     */
    public List<String> getCheckFCarFGId() {
        StringBuilder builder = new StringBuilder();
        List<String> list = new ArrayList<>();
        List<CarDetailBean> checkFCar = getCheckFCar();
        for (CarDetailBean checkFGId : checkFCar) {
            builder.append(checkFGId.GUID);
            builder.append(",");
            list.add(checkFGId.GUID);
        }
        return list;
    }

    /**
     * Same as getCheckFCarFGId, but collects FGUID.
     */
    public List<String> getCheckFCarFVehicleGId() {
        StringBuilder builder = new StringBuilder();
        List<String> list = new ArrayList<>();
        List<CarDetailBean> checkFCar = getCheckFCar();
        for (CarDetailBean checkFGId : checkFCar) {
            builder.append(checkFGId.FGUID);
            builder.append(",");
            list.add(checkFGId.FGUID);
        }
        return list;
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ItemHistoryDeviceTreeBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public ItemHistoryDeviceTreeBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemHistoryDeviceTreeBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnActionListener{
        void onAction(int type );
    }
}
