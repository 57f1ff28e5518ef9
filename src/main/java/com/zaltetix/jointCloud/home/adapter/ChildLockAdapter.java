/*
 * Holds the rows in mData and edits them in place: each row's EditText writes every change
 * straight back into its AddLockBean, and getChildLockId reads the current names of all rows.
 * setNewData, addData, delete and appenData change the list and notify the RecyclerView of the
 * change. Binding and the text watcher share the holder's bean field, which is cleared while the
 * text is set.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.AddLockBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of child lock IDs being configured: a row number and an editable ID, typed or scanned.
 */
public class ChildLockAdapter extends RecyclerView.Adapter<ChildLockAdapter.Holder> {

    /**
     * Public and shared with callers; the rows are the AddLockBean objects themselves, so edits
     * land in them directly.
     */
    public List<AddLockBean> mData = new ArrayList<>();

    public void setNewData(List<AddLockBean> data) {
        // The given list is kept, not copied; null becomes an empty list.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(AddLockBean bean) {
        mData.add(bean);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * position must be an existing index, or remove throws.
     */
    public void delete(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A scanned ID goes into the first empty row, or into a new row when every row is filled.
     */
    public void appenData(String lockId) {
        for (int i = 0; i < mData.size(); i++) {
            // A null or "" name counts as empty; a name of only spaces does not.
            if (TextUtils.isEmpty(mData.get(i).name)) {
                mData.get(i).name = lockId;
                notifyItemChanged(i);
                return;
            }
        }
        // With no empty row left, the ID gets a row of its own at the end.
        addData(new AddLockBean(lockId, 0));
    }

    /**
     * The filled-in IDs, trimmed, in row order, joined with commas; empty rows are skipped.
     */
    public String getChildLockId() {
        List<String> ids = new ArrayList<>();
        for (AddLockBean bean : mData) {
            // Rows "A1", "" and "  B2 " give "A1,B2"; with no filled rows the result is an empty
            // string.
            if (!TextUtils.isEmpty(bean.name) && !bean.name.trim().isEmpty()) {
                ids.add(bean.name.trim());
            }
        }
        return TextUtils.join(",", ids);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_lock, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A recycled holder still points at the row it showed before; clearing it here keeps the
        // new text out of that row.
        holder.bean = null;
        // Row numbers start at 1.
        holder.tvNum.setText(String.valueOf(position + 1));
        holder.etValue.setText(mData.get(position).name);
        holder.bean = mData.get(position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvNum;
        final EditText etValue;
        /** The row being edited; null while binding so setText does not write back. */
        AddLockBean bean;

        Holder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            etValue = itemView.findViewById(R.id.et_value);
            // Added once per holder at creation, so rebinding never stacks watchers.
            etValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bean != null) {
                        // Each keystroke updates the row, so getChildLockId sees typed IDs without
                        // a save step.
                        bean.name = s.toString();
                    }
                }
            });
        }
    }
}
