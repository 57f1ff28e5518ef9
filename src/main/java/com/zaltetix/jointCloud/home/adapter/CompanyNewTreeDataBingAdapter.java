/*
 * Shows a tree of CarNodeBean nodes as a flat, indented RecyclerView list using data binding. The
 * constructor and setNewData walk the tree depth-first into two lists. dataList holds the rows on
 * screen, while baseDataList keeps every node and is what selection clearing and the selection
 * getters scan. Expanding a row inserts its descendants after it, and collapsing removes them.
 * Choosing a row cascades to its children and parents, or, in single-choice mode, first clears
 * every node so that only one stays chosen.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.databinding.ItemCompanyTreeLayoutBinding;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyNewTreeDataBingAdapter extends RecyclerView.Adapter<CompanyNewTreeDataBingAdapter.BindingHolder> {

    private final Context context;
    /**
     * Rows currently displayed; it grows and shrinks as nodes expand and collapse.
     */
    private List<CarNodeBean> dataList = new ArrayList<>();
    /**
     * Every transferred node in depth-first order, kept whatever the expansion state, so collapsed
     * nodes still count for selection.
     */
    public List<CarNodeBean> baseDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnActionListener mListener;
    /**
     * When true only one node may be chosen at a time; the flag is also bound into each row.
     */
    private boolean mIsCanCheck;

    public CompanyNewTreeDataBingAdapter(Context context, List<CarNodeBean> dataList) {
        this.context = context;
        transferData(dataList);
    }

    public CompanyNewTreeDataBingAdapter(Context context, List<CarNodeBean> dataList, boolean isCanCheck) {
        this(context,dataList);
        mIsCanCheck = isCanCheck;
    }

    /**
     * Adds each node and then, recursively, its FChild list to both lists, so a parent always
     * comes before its descendants: A with child B gives A, B. Null or empty input adds nothing.
     */
    private void transferData(List<CarNodeBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        for (CarNodeBean treeBean : dataList) {
            this.dataList.add(treeBean);
            baseDataList.add(treeBean);
            treeBean.setChildParent();

            transferData(treeBean.FChild);
        }
    }


    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCompanyTreeLayoutBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_company_tree_layout, parent, false);
        final BindingHolder holder = new BindingHolder(dataBinding.getRoot());
        holder.setBinding(dataBinding);
        View itemView = holder.itemView;
        // Attached only if a listener was already registered when this holder is created.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(parent, holder, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        // Binding ids 3, 1 and 2 receive the node, its position and the single-choice flag.
        // Running the pending bindings now means the checkboxes show the current state before the
        // listeners are attached.
        holder.getBinding().setVariable(3, dataList.get(position));
        holder.getBinding().setVariable(1, position);
        holder.getBinding().setVariable(2, mIsCanCheck);

        holder.getBinding().executePendingBindings();
        // The indent is 30 pixels per tree level, so level 2 gets 60. From API 17 the relative
        // variant makes the indent follow the layout direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            holder.itemView.setPaddingRelative(dataList.get(position).getLevel() * 30, 3, 3, 3);
        } else {
            holder.itemView.setPadding(dataList.get(position).getLevel() * 30, 3, 3, 3);
        }
        final CarNodeBean treeBean = dataList.get(position);

        initView(holder.binding,position);
    }

    private void initView(ItemCompanyTreeLayoutBinding binding, final int position) {
        final CarNodeBean treeBean = dataList.get(position);
        // The isPressed check ignores check changes caused by rebinding, so only user taps alter
        // the tree.
        binding.zhankaiCb.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (buttonView.isPressed()) {
                // For a row at position 4 with two returned descendants, expanding puts them at 5
                // and 6. Collapsing removes them wherever they sit.
                List<CarNodeBean> temp = treeBean.getAllChild(new ArrayList<>());
                treeBean.isExpand = isChecked;
                if (treeBean.isExpand) {
                    dataList.addAll(position + 1, temp);
                } else {
                    dataList.removeAll(temp);
                }
                // A full refresh is used because every row after this one shifts.
                notifyDataSetChanged();
            }
        });

        binding.quanxuanCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                // Without mIsCanCheck, the choice cascades to children and parents. With it, only
                // one is chosen: all rows, collapsed ones too, are cleared first, then this one is
                // set.
                if (!mIsCanCheck) {
                    treeBean.setAllChildIsCheck(isChecked);
                    treeBean.setParentIschoos(isChecked);

                    // The refresh is posted 5 ms later instead of running inside the check-change
                    // callback.
                    buttonView.postDelayed(() -> {
                                notifyDataSetChanged();
                            },
                            5);
                } else {
                    for (CarNodeBean index : baseDataList) {
                        index.isChoose = false;
                    }

                    treeBean.isChoose = isChecked;

                    notifyDataSetChanged();
                }
            }
        });

        // A tap anywhere on the row flips the choice from the checkbox's current state, then
        // applies the same cascade or single-choice rule as the checkbox.
        binding.getRoot().setOnClickListener(view -> {
            if (!mIsCanCheck) {
                treeBean.isChoose = binding.quanxuanCb.isChecked() ? false : true;
                treeBean.setAllChildIsCheck(treeBean.isChoose);
                treeBean.setParentIschoos(treeBean.isChoose);
                view.postDelayed(() -> {
                            notifyDataSetChanged();
                        },
                        5);
            } else {
                for (CarNodeBean index : baseDataList) {
                    index.isChoose = false;
                }

                treeBean.isChoose = binding.quanxuanCb.isChecked() ? false : true;

                notifyDataSetChanged();
            }

            // Row taps are reported as action id 1 with the position captured at bind time.
            if (null != mListener) {
                mListener.onAction(1, position);
            }
            // This listener replaces the one onCreateViewHolder set, so the item click is reported
            // here.
            if (mOnItemClickListener != null) {
                // The row's parent is cast to the RecyclerView, so the holder and its current
                // adapter position can be looked up.
                RecyclerView recyclerView = (RecyclerView) view.getParent();
                BindingHolder holder = (BindingHolder) recyclerView.getChildViewHolder(view);
                mOnItemClickListener.onItemClick(recyclerView, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setOnActionListener(OnActionListener l) {
        this.mListener = l;
    }

    /**
     * 刷新数据操作
     * @param dataList
     */
    public void setNewData(List<CarNodeBean> dataList) {
        // Both lists are rebuilt from a fresh walk of the new tree, so earlier expand and collapse
        // changes are dropped.
        this.dataList.clear();
        this.baseDataList.clear();

        transferData(dataList);
        notifyDataSetChanged();
    }

    /**
     * 上拉加载操作
     * @param nodeBeans
     */
    public void setAppendData(List<CarNodeBean> nodeBeans) {
        // Appended nodes, their children included, follow the existing rows in both lists.
        int start = this.dataList.size();
        transferData(nodeBeans);
        // Announces only the rows the walk added: with 3 existing rows and 2 appended nodes of one
        // child each, rows 3 to 6 are inserted.
        notifyItemRangeInserted(start, this.dataList.size() - start);
    }

    public List<CarNodeBean> getData() {
        return dataList;
    }

    /**
     * Returns the name of a chosen node with FNType 1. If several are chosen, the last one in
     * baseDataList wins; if none is chosen, the result is an empty string.
     */
    public String getFCompany(){
        String fCompany = "";
        for(CarNodeBean data : baseDataList){
            if(!data.isChoose || data.FNType != 1)  continue;
            fCompany = data.FName;
        }
        return fCompany;
    }

    /**
     * Uses the same selection rule as getFCompany but returns FGUID.
     */
    public String getFGuid(){
        String fGuid = "";
        for(CarNodeBean data : baseDataList){
            if(!data.isChoose || data.FNType != 1)  continue;
            fGuid = data.FGUID;
        }
        return fGuid;
    }

    /**
     * Uses the same selection rule as getFCompany but returns AGUID.
     */
    public String getAguid(){
        String aGuid = "";
        for(CarNodeBean data : baseDataList){
            if(!data.isChoose || data.FNType != 1)  continue;
            aGuid = data.AGUID;
        }
        return aGuid;
    }

    /**
     * Collects the FCar of every chosen node with FNType 2, first copying the node's FGUID and car
     * name onto it. Nodes without an FCar are logged and skipped.
     */
    public List<CarDetailBean> getCheckFCar(){
        List<CarDetailBean> temp = new ArrayList<>();
        for(CarNodeBean data : baseDataList){

            if(!data.isChoose || data.FNType != 2)  continue;

            if(null!= data.FCar) {
                data.FCar.FGUID = data.FGUID;
                data.FCar.temperName = data.getCarName();
                temp.add(data.FCar);
            } else {
                LogPlus.w("为什么是空的");
            }
        }
        return temp;
    }

    /**
     * Returns the GUID of each car from getCheckFCar, in the same order.
     */
    public List<String> getCheckFCarFGId(){
        StringBuilder carJson = new StringBuilder();
        List<String> fGuidList = new ArrayList<>();//车的GUID集合
        for(CarDetailBean temp : getCheckFCar()){
            carJson.append(temp.GUID);
            carJson.append(",");
            fGuidList.add(temp.GUID);
        }
        return fGuidList;
    }

    /**
     * Returns the FGUID of each car from getCheckFCar, which that method copied from the owning
     * node.
     */
    public List<String> getCheckFCarFVehicleGId(){
        StringBuilder carJson = new StringBuilder();
        List<String> fGuidList = new ArrayList<>();//车的GUID集合
        for(CarDetailBean temp : getCheckFCar()){
            carJson.append(temp.FGUID);
            carJson.append(",");
            fGuidList.add(temp.FGUID);
        }
        return fGuidList;
    }

    /**
     * Holds a row's binding and caches views by id, so each lookup by id runs once per holder.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {

        private ItemCompanyTreeLayoutBinding binding;

        private SparseArray<View> mViews;

        public BindingHolder(View itemView) {
            super(itemView);
            mViews = new SparseArray<>();
        }

        public ItemCompanyTreeLayoutBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemCompanyTreeLayoutBinding binding) {
            this.binding = binding;
        }

        /**
         * The cast is unchecked, so asking for the wrong view type fails where the caller uses the
         * result.
         */
        public <V extends View> V getView(int viewId) {
            View v = mViews.get(viewId);
            if (v == null) {
                v = itemView.findViewById(viewId);
                mViews.put(viewId, v);
            }

            return (V) v;
        }

        public BindingHolder setOnClickListener(int viewId, View.OnClickListener listener) {
            View v = getView(viewId);
            v.setOnClickListener(listener);
            return this;
        }
    }

    /**
     * Receives row clicks with the parent, the holder and its current adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, BindingHolder holder, int position);
    }

    /**
     * Receives row actions by id and bound position; row taps send id 1.
     */
    public interface OnActionListener {
        void onAction(int id, int position);
    }
}
