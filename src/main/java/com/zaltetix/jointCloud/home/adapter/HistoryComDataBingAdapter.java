/*
 * Shows a list of HistoryCompanyData rows through data binding and tracks which rows are chosen
 * with each item's isChoose flag. When the adapter is built as checkable, only one row stays
 * chosen: index remembers that row, and the previous row is cleared when another is picked. When
 * it is not checkable, each tap toggles its own row. Checkbox presses and row clicks both update
 * the flags. Callers read the choice back through getFCompany and getAguid, which return a field
 * from the last chosen row in list order.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.databinding.ItemHistoryCompanyTreeBinding;
import com.zaltetix.jointCloud.home.model.HistoryCompanyData;

import java.util.ArrayList;
import java.util.List;

public class HistoryComDataBingAdapter extends RecyclerView.Adapter<HistoryComDataBingAdapter.BindingHolder> {

    /**
     * The constructor replaces this with the caller's list object itself, so setNewData clears and
     * refills the caller's list.
     */
    private List<HistoryCompanyData> dataList = new ArrayList<>();

    private OnActionListener mListener;

    private final Context context;

    /**
     * Position of the chosen row in checkable mode, or -1 when there is none; setNewData resets it
     * to -1.
     */
    private int index = -1;

    private boolean mIsCanCheck;

    public HistoryComDataBingAdapter(Context context, List<HistoryCompanyData> list) {
        this.context = context;
        dataList = list;
    }

    public HistoryComDataBingAdapter(Context context, List<HistoryCompanyData> list, boolean isCheckable) {
        this(context, list);
        mIsCanCheck = isCheckable;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHistoryCompanyTreeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_history_company_tree, parent, false);
        BindingHolder holder = new BindingHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        // Binding variable ids 3 and 2 receive the row data and the checkable flag.
        // executePendingBindings applies them at once, so the views match this row before initView
        // attaches its listeners.
        holder.getBinding().setVariable(3, dataList.get(position));
        holder.getBinding().setVariable(2, mIsCanCheck);
        holder.getBinding().executePendingBindings();
        initView(holder.getBinding(), position);
    }


    private void initView(ItemHistoryCompanyTreeBinding binding, int position) {
        HistoryCompanyData data = dataList.get(position);
        // The listener keeps the position from bind time and acts only on user presses
        // (isPressed), so check changes made by rebinding leave the flags alone. Example: in
        // checkable mode with index 2, pressing row 5 sets row 5's flag, clears row 2 and moves
        // index to 5.
        binding.cbCheck.setOnCheckedChangeListener((cb, isChecked) -> {
            if (cb.isPressed()) {
                if (mIsCanCheck) {
                    dataList.get(position).isChoose = isChecked;
                    if (index != -1 && index != position) {
                        dataList.get(index).isChoose = false;
                    }
                    index = position;
                } else {
                    dataList.get(position).isChoose = !dataList.get(position).isChoose;
                }
                // Redraws all rows 5 ms later so that a row whose flag was just cleared also shows
                // as unchecked.
                cb.postDelayed(()-> {
                    notifyDataSetChanged();
                }, 5L);
            }
        });
        // Unlike the checkbox, a row click in checkable mode only selects and never deselects, and
        // it does not redraw. The listener receives the constant 1, not the row position.
        binding.getRoot().setOnClickListener(view -> {
            if (mIsCanCheck) {
                dataList.get(position).isChoose = true;
                if (index != -1 && index != position) {
                    dataList.get(index).isChoose = false;
                }
                index = position;
            } else {
                dataList.get(position).isChoose = !dataList.get(position).isChoose;
            }
            if (mListener != null) {
                mListener.onAction(1);
            }
        });
    }

    public class BindingHolder extends RecyclerView.ViewHolder {

        private ItemHistoryCompanyTreeBinding binding;

        public BindingHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ItemHistoryCompanyTreeBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemHistoryCompanyTreeBinding binding) {
            this.binding = binding;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    public interface OnActionListener {
        void onAction(int position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setNewData(List<HistoryCompanyData> list) {
        this.dataList.clear();
        this.dataList.addAll(list);
        index = -1;
        notifyDataSetChanged();
    }

    /**
     * Scans every row, so if several are chosen the last one wins. Returns an empty string when no
     * row is chosen.
     */
    public String getFCompany() {
        String aguid = "";
        for (HistoryCompanyData hcd : dataList) {
            if (hcd.isChoose) {
                aguid = hcd.companyInfo;
            }
        }
        return aguid;
    }

    /**
     * Same scan as getFCompany, but returns the AGUID of the last chosen row.
     */
    public String getAguid() {
        String aguid = "";
        for (HistoryCompanyData hcd : dataList) {
            if (hcd.isChoose) {
                aguid = hcd.AGUID;
            }
        }
        return aguid;
    }
}
