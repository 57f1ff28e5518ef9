/*
 * Shows a tree of car nodes as a flat, indented RecyclerView list and tracks which nodes are
 * chosen. transferData flattens each node and its FChild descendants depth-first into dataList,
 * which is what is displayed. baseDataList holds the nodes of the first setNewData (or of the
 * constructor before it) plus appended ones, and getCheckFCar reads its result from that list.
 * Binding a row wires expand, check and row-click handlers that change node state, reshape
 * dataList and refresh the view. mIsCanCheck picks multi mode (cascading checks) or single mode
 * (one chosen node), and isAssign makes each node carry its parent's FGUID as AGUID.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.databinding.ItemCarTreeLayoutBinding;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;

import java.util.ArrayList;
import java.util.List;

public class DriverDataBingAdapter extends RecyclerView.Adapter<DriverDataBingAdapter.BindingHolder> {
    private final Context context;
    /**
     * Rows currently shown, in depth-first order; expanding and collapsing insert and remove
     * descendants here.
     */
    private List<CarNodeBean> dataList = new ArrayList<>();
    /**
     * Selection source for getCheckFCar; filled only while isFirst is true and by setAppendData,
     * so later setNewData calls leave it as it is.
     */
    public List<CarNodeBean> baseDataList = new ArrayList<>();
    private boolean mIsCanCheck;
    private DriverDataBingAdapter.OnActionListener mListener;
    private OnItemClickListener mOnItemClickListener;
    private CarNodeBean bean2;
    private boolean isAssign = false;
    /**
     * True until the first setNewData finishes; while true, transferData clears isChoose on every
     * node and copies each one into baseDataList.
     */
    private boolean isFirst = true;

    public DriverDataBingAdapter(Context context, List<CarNodeBean> dataList) {
        this.context = context;
        // The four-argument constructor sets mIsCanCheck and isAssign only after this call
        // returns, so this first flattening runs with isAssign false.
        transferData(dataList, null);
    }

    public DriverDataBingAdapter(Context context, List<CarNodeBean> dataList, boolean isCanCheck, boolean isAssign) {
        this(context, dataList);
        mIsCanCheck = isCanCheck;
        this.isAssign = isAssign;
    }

    /**
     * Pre-order walk: a node is added before its children, and each child receives its parent's
     * FGUID as preGuid, while roots get null. Example: root A with children B (which has child D)
     * and C yields A, B, D, C. A null or empty list ends that branch.
     */
    private void transferData(List<CarNodeBean> carNodeBeans, String preGuid) {
        if (carNodeBeans == null || carNodeBeans.isEmpty())
            return;
        for (CarNodeBean bean : carNodeBeans) {
            if (isAssign) {
                bean.AGUID = preGuid;
            }
            if (isFirst){
                bean.isChoose = false;
            }
            dataList.add(bean);
            if (isFirst){
                baseDataList.add(bean);
            }
            bean.setChildParent();
            if (bean.FChild != null) {
                transferData(bean.FChild, bean.FGUID);
            }
        }
    }


    @Override
    public DriverDataBingAdapter.BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCarTreeLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_car_tree_layout, parent, false);
        BindingHolder holder = new BindingHolder(binding.getRoot());
        holder.setBinding(binding);
        //设置点击事件
        View itemView = holder.itemView;
        // holder.getAdapterPosition() is read at click time, so the position reported is the row's
        // current one rather than the one at creation.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(parent, holder, holder.getAdapterPosition());
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DriverDataBingAdapter.BindingHolder holder, int position) {
        // data binding variable ids: 3 = node bean, 1 = position, 2 = can-check flag
        holder.getBinding().setVariable(3, dataList.get(position));
        holder.getBinding().setVariable(1, position);
        holder.getBinding().setVariable(2, mIsCanCheck);
        // Applies the bound values at once instead of on the next frame, so a recycled row does
        // not briefly show the previous node.
        holder.getBinding().executePendingBindings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Indent grows by 30 px per tree level, e.g. level 2 gives 60 px; the relative form
            // puts it on the start side in right-to-left layouts.
            holder.itemView.setPaddingRelative(dataList.get(position).getLevel() * 30, 3, 3, 3);
        } else {
            holder.itemView.setPadding(dataList.get(position).getLevel() * 30, 3, 3, 3);
        }
        initView(holder.binding, position);

    }

    private void initView(ItemCarTreeLayoutBinding binding, int position) {
        // bean and position are captured for the listeners below; every change ends with a full
        // refresh that rebinds all rows, which keeps the captured positions current.
        CarNodeBean bean = dataList.get(position);

        // The check box is hidden in single mode, where a row click alone makes the choice.
        binding.quanxuanCb.setVisibility(mIsCanCheck ? View.GONE : View.VISIBLE);

        binding.zhankaiCb.setOnCheckedChangeListener((compoundButton, zhankai) -> {
            // isPressed filters out changes made by the binding itself when a row is bound, so
            // only a user tap reshapes the list.
            if (compoundButton.isPressed()) {
                List<CarNodeBean> dataesList = bean.getAllChild(new ArrayList<>());
                bean.isExpand = zhankai;
                if (zhankai) {
                    // Descendants go in directly below this row; collapsing removes them by
                    // equality wherever they stand in dataList.
                    dataList.addAll(position + 1, dataesList);
                } else {
                    dataList.removeAll(dataesList);
                }
                notifyDataSetChanged();
            }
        });

        // When mIsCanCheck is false, checking cascades to all children and to parents, in
        // baseDataList's node with the same FGUID too, and the refresh is posted 5 ms later rather
        // than run inside the change callback. When it is true, every displayed node is cleared
        // and only this one takes the new state.
        binding.quanxuanCb.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                if (!mIsCanCheck){
                    bean.setAllChildIsCheck(b);
                    bean.setParentIschoos(b);
                    for (CarNodeBean node : baseDataList){
                        if (bean.FGUID.equals(node.FGUID)){
                            node.setAllChildIsCheck(b);
                            node.setParentIschoos(b);
                        }
                    }
                    compoundButton.postDelayed(() -> notifyDataSetChanged(),5);
                }else{
                    for (CarNodeBean el : getData()){
                        el.isChoose = false;
                    }
                    bean.isChoose = b;
                    notifyDataSetChanged();
                }
            }
        });

        // In multi mode a row click inverts the checkbox's current state. In both modes, nodes in
        // baseDataList with the same FGUID take the same state (in single mode all others are
        // cleared), because getCheckFCar reads baseDataList, whose nodes can differ from the
        // displayed ones after a later setNewData. Both modes report action 1.
        binding.getRoot().setOnClickListener(view -> {
            if (!mIsCanCheck){
                // The new state is the opposite of what the box shows now, e.g. an unchecked box
                // makes the node and its whole subtree chosen.
                bean.isChoose = !binding.quanxuanCb.isChecked();
                bean.setAllChildIsCheck(bean.isChoose);
                bean.setParentIschoos(bean.isChoose);
                for (CarNodeBean node : baseDataList){
                    if (bean.FGUID.equals(node.FGUID)){
                        node.setAllChildIsCheck(bean.isChoose);
                        node.setParentIschoos(bean.isChoose);
                    }
                }
                view.postDelayed(() -> notifyDataSetChanged(),5);
            }else{
                for (CarNodeBean el : getData()){
                    el.isChoose = false;
                }
                bean.isChoose = true;

                for (CarNodeBean node : baseDataList){
                    node.isChoose = bean.FGUID.equals(node.FGUID);
                }

                notifyDataSetChanged();
            }
            if (mListener != null) {
                mListener.onAction(1);
            }
            // This listener replaces the one onCreateViewHolder set, so the item click is reported
            // here.
            if (mOnItemClickListener != null) {
                // The row's parent must be the RecyclerView itself for this cast and the holder
                // lookup to work.
                RecyclerView recyclerView = (RecyclerView) view.getParent();
                BindingHolder holder = (BindingHolder) recyclerView.getChildViewHolder(view);
                mOnItemClickListener.onItemClick(recyclerView, holder, holder.getAdapterPosition());
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnActionListener(OnActionListener mListener1) {
        this.mListener = mListener1;
    }

    public void setNewData(List<CarNodeBean> dataList) {
        // Only the first call empties baseDataList; transferData runs before isFirst turns false,
        // so that first batch also has its choices cleared and fills baseDataList.
        this.dataList.clear();
        if (isFirst){
            baseDataList.clear();
        }
        this.transferData(dataList, null);
        isFirst = false;
        notifyDataSetChanged();
    }

    /**
     * New nodes, their children included, are flattened onto the end of the displayed list and
     * join baseDataList (transferData adds them there itself while isFirst is true).
     */
    public void setAppendData(List<CarNodeBean> dataList) {
        // Example: with 5 rows shown, appending one root that has two children gives start 5 and
        // an inserted range of 3.
        int start = this.dataList.size();
        this.transferData(dataList, null);
        if (!isFirst){
            baseDataList.addAll(this.dataList.subList(start, this.dataList.size()));
        }
        notifyItemRangeInserted(start, this.dataList.size() - start);
    }

    /**
     * Returns the live displayed list, not a copy; changing it changes the rows without any
     * notification.
     */
    public List<CarNodeBean> getData(){
        return dataList;
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull ViewGroup parent, @NonNull DriverDataBingAdapter.BindingHolder holder, int position);
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ItemCarTreeLayoutBinding binding;
        private SparseArray<View> mViews = new SparseArray<>();

        public BindingHolder(View itemView) {
            super(itemView);

        }

        public ItemCarTreeLayoutBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemCarTreeLayoutBinding binding) {
            this.binding = binding;
        }

        /**
         * Looks up a child view once and caches it by id; an id with no view is not cached and is
         * searched again next time. The cast is unchecked, so V must match the real view class.
         */
        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (V) view;
        }

        public DriverDataBingAdapter.BindingHolder setOnClickListener(int viewId,
                                                                      View.OnClickListener listener) {
            // Returns the holder so calls can be chained.
            getView(viewId).setOnClickListener(listener);

            return this;
        }

    }

    public interface OnActionListener {
        void onAction(int action);
    }

    /**
     * Only chosen nodes with FNType 2 count. A node's own FCar is updated in place with the node's
     * FGUID and name and returned, while a node without FCar gets a new CarDetailBean built from
     * its fields. AGUID is copied only in assign mode.
     */
    public List<CarDetailBean> getCheckFCar() {
        List<CarDetailBean> detailBeanList = new ArrayList<>();
        for (CarNodeBean bean : baseDataList) {
            if (bean.isChoose && bean.FNType == 2) {
                if (bean.FCar != null) {
                    bean.FCar.FGUID = bean.FGUID;
                    bean.FCar.temperName = bean.getCarName();
                    if (isAssign){
                        bean.FCar.AGUID = bean.AGUID;
                    }
                    detailBeanList.add(bean.FCar);
                } else {
                    LogPlus.w("为什么是空的");
                    CarDetailBean carDetailBean = new CarDetailBean();
                    carDetailBean.FGUID = bean.FGUID;
                    carDetailBean.FName = bean.FName;
                    carDetailBean.temperName = bean.getCarName();
                    if (isAssign){
                        carDetailBean.AGUID = bean.AGUID;
                    }
                    detailBeanList.add(carDetailBean);
                }
            }
        }
        return detailBeanList;
    }

    public List<String> getCheckFCarFGId() {
        StringBuilder sb = new StringBuilder();
        List<String> list = new ArrayList<>();
        for (CarDetailBean bean : getCheckFCar()) {
            // Cars whose GUID is null are left out, so the result can be shorter than
            // getCheckFCar().
            if (bean.GUID != null) {
                sb.append(bean.GUID);
                sb.append(",");
                list.add(bean.GUID);
            }
        }
        return list;
    }

    public List<String> getCheckFCarFVehicleGId() {
        StringBuilder sb = new StringBuilder();
        List<String> list = new ArrayList<>();
        // One FGUID per selected car, since getCheckFCar sets every entry's FGUID from its node.
        for (CarDetailBean bean : getCheckFCar()) {
            sb.append(bean.FGUID);
            sb.append(",");
            list.add(bean.FGUID);
        }
        return list;
    }
}
