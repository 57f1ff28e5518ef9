/*
 * Flattens a tree of CarNodeBean nodes into a RecyclerView list where only company rows are shown,
 * indented by level. On load, transferData_new walks the tree depth first, filling both lists and
 * linking children to parents. Each bind reattaches listeners: the expand box splices a company's
 * descendants into or out of dataList, and the select box or a row tap either cascades the check
 * through children and parents or, in single-select mode, clears every node first. The getters
 * then scan baseDataList for chosen companies or vehicles.
 */
package com.zaltetix.jointCloud.home.adapter;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.databinding.ItemCompanyTreeLayoutBinding;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a company tree as a flat list. dataList holds the rows currently shown, in tree order.
 * baseDataList holds every company and vehicle node gathered when the data is loaded, and the selection
 * getters read only from it.
 */
public class CompanyTreeDataBingAdapter extends RecyclerView.Adapter<CompanyTreeDataBingAdapter.BindingHolder> {
    private List<CarNodeBean> dataList = new ArrayList<>();
    public List<CarNodeBean> baseDataList = new ArrayList<>();

    private final Context context;

    private OnItemClickListener mOnItemClickListener;
    /**
     * When false, checking a node cascades to its children and parents; when true, choosing one
     * node clears isChoose on every node in baseDataList.
     */
    private boolean mIsCanCheck;

    public CompanyTreeDataBingAdapter(Context context, List<CarNodeBean> data) {
        this.context = context;
        transferData_new(data);
    }

    public CompanyTreeDataBingAdapter(Context context, List<CarNodeBean> data, boolean isCanCheck) {
        // The chained constructor loads data before mIsCanCheck is set, which is harmless because
        // the flag is only read at bind and click time.
        this(context, data);
        mIsCanCheck = isCanCheck;
    }

    /*
       递归数据
     */
    private void transferData_new(List<CarNodeBean> data) {
        // This is the recursion's base case, so a company with a null or empty FChild simply adds
        // no descendants.
        if (data == null || data.isEmpty()) {
            return;
        }
        for (CarNodeBean bean : data) {
            // Only companies (FNType 1) are shown, and every descendant company is added whatever
            // its isExpand flag. Each parent comes before its children, so a child row always
            // follows its parent.
            if (bean.FNType == 1) {  //1.表示公司,2.表示车辆
                dataList.add(bean);
                baseDataList.add(bean);

                bean.setChildParent(); //设置所有的子节点的父节点

                transferData_new(bean.FChild);
            } else if (bean.FNType == 2) {
                // Vehicle nodes are kept only for the selection getters, and their FChild is never
                // walked.
                baseDataList.add(bean);
            }
        }
    }


    @Override
    public CompanyTreeDataBingAdapter.BindingHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ItemCompanyTreeLayoutBinding itemCompanyTreeLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_company_tree_layout, parent, false);
        BindingHolder rootView = new BindingHolder(itemCompanyTreeLayoutBinding.getRoot());
        rootView.setBinding(itemCompanyTreeLayoutBinding);
        View view = rootView.itemView;

        // The listener is read once, when the holder is created. initView later sets a new click
        // listener on this same root view on every bind, replacing this one, and that listener
        // also calls onItemClick.
        if (null != mOnItemClickListener)
            view.setOnClickListener(view1 -> mOnItemClickListener.onItemClick(parent, rootView, rootView.getAdapterPosition()));
        return rootView;
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyTreeDataBingAdapter.BindingHolder holder, int position) {
        //依次绑定节点数据、位置、是否单选
        holder.getBinding().setVariable(3, dataList.get(position));
        holder.getBinding().setVariable(1, position);
        holder.getBinding().setVariable(2, mIsCanCheck);
        // Forces the three bound variables into the views now, before padding and visibility are
        // adjusted below.
        holder.getBinding().executePendingBindings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The indent is 30 pixels per getLevel() step, so a level 2 node gets 60 pixels at its
            // start edge, which is the left side in left-to-right layouts.
            holder.itemView.setPaddingRelative(30 * dataList.get(position).getLevel(), 3, 3, 3);
        } else {
            holder.itemView.setPadding(30 * dataList.get(position).getLevel(), 3, 3, 3);
        }
        // A vehicle node that reaches dataList is bound but hidden.
        if (dataList.get(position).FNType == 2) {//车辆
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // Listeners are rebuilt on every bind, so each one holds this bind's node and position.
        initView(holder.binding, position);
    }

    /**
     * 初始化控件相关
     */
    private void initView(ItemCompanyTreeLayoutBinding binding, int position) {
        CarNodeBean carNodeBean = dataList.get(position);

        // The expand box adds or removes the company rows below this node.
        binding.zhankaiCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed passes only user taps, not checked changes made when data binding sets the
            // box state during a rebind.
            if (buttonView.isPressed()) {
                // The descendant list is built before isExpand is flipped.
                List<CarNodeBean> list_temp = carNodeBean.getAllChild_company(new ArrayList<>());
                carNodeBean.isExpand = isChecked;
                if (isChecked) {
                    // Removing first keeps rows from being duplicated when some descendants are
                    // already shown. The list is then inserted right after this row, so a node at
                    // position 2 with three descendants puts them at 3, 4 and 5.
                    dataList.removeAll(list_temp);
                    dataList.addAll(position + 1, list_temp);
                } else {
                    dataList.removeAll(list_temp);
                }

                // A full refresh is used because an unknown number of positions shift.
                notifyDataSetChanged();
            }
        });


        binding.quanxuanCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (!mIsCanCheck) {
                    carNodeBean.setAllChildIsCheck(isChecked);
                    // The refresh is posted 5 ms later instead of running inside the
                    // checked-change callback.
                    carNodeBean.setParentIschoos(isChecked);
                    //延迟刷新当前RecyclerView
                    buttonView.postDelayed(() -> notifyDataSetChanged(), 5);
                } else {//单选(多个元素中只能选择一个)
                    // Single select clears isChoose on every node in baseDataList before setting the
                    // tapped node.
                    for (CarNodeBean data : baseDataList)
                        data.isChoose = false;
                    // Setting isChoose to isChecked means that unchecking the only chosen node
                    // leaves nothing chosen.
                    carNodeBean.isChoose = isChecked;
                    notifyDataSetChanged();
                }
            }
        });


        binding.getRoot().setOnClickListener(v -> {
            // getChildViewHolder needs the view to be a direct child of the RecyclerView, hence
            // the parent check.
            if (null != mOnItemClickListener && v.getParent() instanceof RecyclerView) {
                RecyclerView parent = (RecyclerView) v.getParent();
                BindingHolder holder = (BindingHolder) parent.getChildViewHolder(v);
                // The position comes from the holder at click time, not from the position captured
                // at bind.
                mOnItemClickListener.onItemClick(parent, holder, holder.getAdapterPosition());
            }
            if (!mIsCanCheck) {
                // The new state is the opposite of what the box shows now, so a tap toggles the
                // row.
                carNodeBean.isChoose = !binding.quanxuanCb.isChecked();
                carNodeBean.setAllChildIsCheck(carNodeBean.isChoose);
                carNodeBean.setParentIschoos(carNodeBean.isChoose);
                v.postDelayed(() -> notifyDataSetChanged(), 5);
            } else {//单选(多个元素中只能选择一个全部刷新checkbox状态)
                for (CarNodeBean data : baseDataList) {
                    data.isChoose = false;
                }
                carNodeBean.isChoose = !binding.quanxuanCb.isChecked();
                notifyDataSetChanged();
            }
            if (null != mListener) {
                // Action 1 is reported with the bind-time position after every row tap.
                mListener.onAction(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only the rows in dataList, which are the company rows currently expanded into
        // view.
        return dataList.size();
    }


    public class BindingHolder extends RecyclerView.ViewHolder {
        private ItemCompanyTreeLayoutBinding binding;
        /**
         * Caches findViewById results by id, so each view is looked up once per holder.
         */
        private SparseArray<View> mViews = new SparseArray<>();

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public ItemCompanyTreeLayoutBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemCompanyTreeLayoutBinding binding) {
            this.binding = binding;
        }

        public <V extends View> V getView(@IdRes int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // The cast is unchecked, so the caller's type must match the view's real class.
            return (V) view;
        }

        public BindingHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
            return this;
        }


    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, BindingHolder holder, int position);
    }


    /**
     * Gets onAction(1, position) after each row tap.
     */
    private OnActionListener mListener;

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    public interface OnActionListener {
        void onAction(int action, int position);
    }


    /*=============================下面为数据处理============================================*/

    public void setNewData(List<CarNodeBean> newData) {
        // Clearing both lists and rebuilding re-adds every company in tree order, whatever its
        // isExpand flag says.
        dataList.clear();
        baseDataList.clear();
        transferData_new(newData);
        notifyDataSetChanged();
    }

    public List<CarNodeBean> getData() {
        return dataList;
    }


    public String getFCompany() {
        String FCompany = "";
        // When several companies are chosen, the last one in baseDataList order wins. With none
        // chosen the result is "".
        for (CarNodeBean data : baseDataList) {//这里遍历全部的数据源,不是dataList
            if (data.isChoose && data.FNType == 1) {
                FCompany = data.FName;
            }
        }
        return FCompany;
    }

    public String getFGuid() {
        String FGuid = "";
        // The same last-wins rule applies as in getFCompany.
        for (CarNodeBean data : baseDataList) {
            if (data.isChoose && data.FNType == 1) {
                FGuid = data.FGUID;
            }
        }
        return FGuid;
    }

    public String getAguid() {
        String Aguid = "";
        int index = 0;
        for (CarNodeBean data : baseDataList) {
            if (data.isChoose && data.FNType == 1) {
                // The first chosen company gives its FGUID, and each later chosen one overwrites
                // it with its AGUID. One choice returns that company's FGUID; two return the
                // second company's AGUID.
                if (index == 0) {
                    Aguid = data.FGUID;
                } else {
                    Aguid = data.AGUID;
                }
                index++;
            }
        }
        return Aguid;
    }


    /**
     * 获取选中的车辆
     */
    public List<CarDetailBean> getCheckFCar() {
        List<CarDetailBean> carList = new ArrayList<>();
        for (CarNodeBean datum : baseDataList) {//这里遍历，baseDataList全部的数据源
            if (datum.isChoose && datum.FNType == 2) { //FNTyper==2 为车辆; FNType==1 为公司
                if (datum.FCar != null) {
                    // Copies the node's FGUID and car name into the FCar object it returns. A
                    // chosen vehicle with a null FCar is skipped with a warning.
                    datum.FCar.FGUID = datum.FGUID;
                    datum.FCar.temperName = datum.getCarName();
                    carList.add(datum.FCar);
                } else {
                    LogPlus.w("为什么是空的");
                }
            }
        }
        return carList;
    }


    /**
     * 获取选中的设备id
     */
    public List<String> getCheckFCarFGId() {
        StringBuilder builder = new StringBuilder();
        List<String> carList = new ArrayList<>();
        // Collects the GUID of each selected vehicle's FCar, in baseDataList order.
        for (CarDetailBean datum : getCheckFCar()) {
            builder.append(datum.GUID).append(",");
            carList.add(datum.GUID);
        }

        return carList;
    }


    /**
     * 获取选中的车辆id
     */
    public List<String> getCheckFCarFVehicleGId() {
        StringBuilder builder = new StringBuilder();
        List<String> carList = new ArrayList<>();
        // These are the FGUID values that getCheckFCar copied from the vehicle nodes.
        for (CarDetailBean datum : getCheckFCar()) {
            builder.append(datum.FGUID).append(",");
            carList.add(datum.FGUID);
        }

        return carList;
    }

}
