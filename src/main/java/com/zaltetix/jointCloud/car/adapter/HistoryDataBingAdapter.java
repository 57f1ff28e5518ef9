/*
 * Shows a list of HistoryData rows through data binding and tracks which are chosen. With
 * mIsCanCheck true only one row is chosen at a time, and index remembers it so the previous choice
 * can be cleared; otherwise each tap flips a row's isChoose. Taps refresh the whole list 5 ms
 * later, and a row click also reports action 1 to the OnActionListener. getCheckFCar and its two
 * helpers read the chosen rows' carInfo.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.databinding.ItemHistoryTreeBinding;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.HistoryData;

import java.util.ArrayList;
import java.util.List;

public class HistoryDataBingAdapter extends RecyclerView.Adapter<HistoryDataBingAdapter.BindingHolder> {
    private final Context context;
    private List<HistoryData> dataList = new ArrayList<>();
    private boolean mIsCanCheck;
    private HistoryDataBingAdapter.OnActionListener mListener;
    /**
     * Position of the last row chosen in single mode; -1 means none.
     */
    private int index = -1;

    public HistoryDataBingAdapter(Context context, List<HistoryData> dataList) {
        this.context = context;
        // The caller's list is held, not copied, and setNewData clears and refills this same list.
        this.dataList = dataList;
    }

    public HistoryDataBingAdapter(Context context, List<HistoryData> dataList, boolean isCanCheck) {
        this(context, dataList);
        mIsCanCheck = isCanCheck;
    }

    @Override
    public HistoryDataBingAdapter.BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHistoryTreeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_history_tree, parent, false);
        BindingHolder holder = new BindingHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryDataBingAdapter.BindingHolder holder, int position) {
        // data binding variable ids: 3 = history item, 2 = can-check flag
        holder.getBinding().setVariable(3, dataList.get(position));
        holder.getBinding().setVariable(2, mIsCanCheck);
        holder.getBinding().executePendingBindings();
        initView(holder.binding, position);

    }

    private void initView(ItemHistoryTreeBinding binding, int position) {
        HistoryData bean = dataList.get(position);

        binding.cbCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                if (mIsCanCheck) {
                    // Single mode keeps the box's new state and clears the previously chosen row
                    // when it is another one. Example: with row 2 chosen, checking row 5 sets row
                    // 5, clears row 2 and makes index 5.
                    dataList.get(position).isChoose = b;

                    if (index != -1 && index != position) {
                        dataList.get(index).isChoose = false;
                    }
                    index = position;
                } else {
                    // Multi mode flips the stored state instead of using b.
                    dataList.get(position).isChoose = !dataList.get(position).isChoose;
                }
                // The refresh is posted rather than run inside the change callback.
                compoundButton.postDelayed(() -> notifyDataSetChanged(), 5);
            }
        });

        binding.getRoot().setOnClickListener(view -> {
            if (mIsCanCheck) {
                // A row click in single mode always chooses the row, even one already chosen; it
                // never clears it.
                dataList.get(position).isChoose = true;
                if (index != -1 && index != position) {
                    dataList.get(index).isChoose = false;
                }
                index = position;
                view.postDelayed(() -> notifyDataSetChanged(), 5);
            } else {
                dataList.get(position).isChoose = !dataList.get(position).isChoose;
                view.postDelayed(() -> notifyDataSetChanged(), 5);
            }
            if (mListener != null) {
                mListener.onAction(1);
            }
        });

    }


    public void setOnActionListener(HistoryDataBingAdapter.OnActionListener mListener1) {
        this.mListener = mListener1;
    }


    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public void setNewData(List<HistoryData> dataList) {
        // The argument must be a different list object from the held one, since the held list is
        // cleared before addAll copies from the argument.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // Old positions mean nothing for the new list, so the single-mode choice is forgotten.
        index = -1;
        notifyDataSetChanged();
    }


    public class BindingHolder extends RecyclerView.ViewHolder {
        private ItemHistoryTreeBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);

        }

        public ItemHistoryTreeBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemHistoryTreeBinding binding) {
            this.binding = binding;
        }

    }

    public interface OnActionListener {
        void onAction(int action);
    }

    public List<CarDetailBean> getCheckFCar() {
        List<CarDetailBean> detailBeanList = new ArrayList<>();
        for (HistoryData bean : dataList) {
            // Chosen rows' carInfo objects are returned in list order.
            if (bean.isChoose) {
                detailBeanList.add(bean.carInfo);
            }
        }
        return detailBeanList;
    }

    /**
     * Gives the same FGUID list as getCheckFCarFVehicleGId.
     */
    public List<String> getCheckFCarFGId() {
        StringBuilder sb = new StringBuilder();
        List<String> list = new ArrayList<>();
        for (CarDetailBean bean : getCheckFCar()) {
            sb.append(bean.FGUID);
            sb.append(",");
            list.add(bean.FGUID);
        }
        return list;
    }

    public List<String> getCheckFCarFVehicleGId() {
        StringBuilder sb = new StringBuilder();
        List<String> list = new ArrayList<>();
        for (CarDetailBean bean : getCheckFCar()) {
            sb.append(bean.FGUID);
            sb.append(",");
            list.add(bean.FGUID);
        }
        return list;
    }

}
