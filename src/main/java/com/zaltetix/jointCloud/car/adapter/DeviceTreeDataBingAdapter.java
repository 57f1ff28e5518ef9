/*
 * Shows a tree of device nodes as a flat RecyclerView list indented by depth, with expand,
 * collapse and either multi-select or single-choice selection. Nodes are flattened depth first
 * into dataList, the visible rows, and on the first load also into baseDataList. Expand and
 * collapse change dataList only, while choices live in each node's isChoose. getCheckFCar reads
 * the chosen FNType 2 nodes from baseDataList and copies each one's FGUID, FName, display name and
 * FTypeID into a CarDetailBean; the two id lists are built from that result.
 */
package com.zaltetix.jointCloud.car.adapter;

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
import com.zaltetix.jointCloud.databinding.ItemDeviceTreeLayoutBinding;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceTreeDataBingAdapter extends RecyclerView.Adapter<DeviceTreeDataBingAdapter.BindingHolder>{
    /**
     * dataList holds the visible rows and changes on expand and collapse. baseDataList keeps every
     * node from the first load and later appends, and selection results are read from it.
     */
    private List<CarNodeBean> dataList = new ArrayList<>();
    public List<CarNodeBean> baseDataList = new ArrayList<>();
    private final Context context;
    private OnItemClickListener mOnItemClickListener;
    private OnActionListener mListener;
    /**
     * True hides the row checkbox and makes a click choose only that row; false lets the checkbox
     * and row clicks select whole branches.
     */
    private boolean mIsCanCheck;
    /**
     * While true, transferData resets isChoose and also fills baseDataList; the first setNewData
     * turns it false.
     */
    private boolean isFirst = true;//是否是第一次进入的

    public DeviceTreeDataBingAdapter(Context context, List<CarNodeBean> dataList){
        this.context = context;
        transferData(dataList);
    }

    public DeviceTreeDataBingAdapter(Context context, List<CarNodeBean> dataList,boolean isCanCheck){
        this(context,dataList);
        this.mIsCanCheck = isCanCheck;
    }

    /**
     * Adds each node, then its children recursively, so a parent is always followed directly by
     * its descendants; e.g. roots X (child X1) and Y become X, X1, Y. Null or empty lists add
     * nothing.
     */
    private void transferData(List<CarNodeBean> beans){
        if(beans == null || beans.isEmpty()){
            return ;
        }
        for(CarNodeBean bean : beans){
            if(isFirst){//初次进入
                bean.isChoose = false;//若是New,重置状态
            }
            dataList.add(bean);
            if(isFirst){
                baseDataList.add(bean);
            }
            bean.setChildParent();
            transferData(bean.FChild);
        }
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDeviceTreeLayoutBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_device_tree_layout, parent, false);
        BindingHolder holder = new BindingHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        final View itemView = holder.itemView;
        if (mOnItemClickListener != null) {
            // getAdapterPosition is read at click time, so it tracks rows moved by expand or
            // collapse, and gives NO_POSITION (-1) while the holder's place is pending.
            itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(parent,holder, holder.getAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // The three values are bound under fixed variable ids, and executePendingBindings pushes
        // them to the views at once.
        holder.getBinding().setVariable(3,dataList.get(position));
        holder.getBinding().setVariable(1,position);
        holder.getBinding().setVariable(2,mIsCanCheck);
        holder.getBinding().executePendingBindings();
        int itemLevel = dataList.get(position).getLevel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Each tree level adds 30 px of start padding, e.g. level 3 gives 90 px; before API 17
            // only left padding is available.
            holder.itemView.setPaddingRelative(itemLevel * 30,3,3,3);
        } else {
            holder.itemView.setPadding(itemLevel * 30,3 ,3,3);
        }
        initView(holder.binding,position);
    }

    //初始化控件
    private void initView(ItemDeviceTreeLayoutBinding mBinding, int position){
        CarNodeBean bean = dataList.get(position);
        mBinding.quanxuanCb.setVisibility(mIsCanCheck ? View.GONE :View.VISIBLE);
        mBinding.zhankaiCb.setOnCheckedChangeListener((btn, check) -> {
            // Only a real press acts; checked state set on the box during binding does not expand
            // or collapse.
            if(btn.isPressed()){
                List<CarNodeBean> dataList = new ArrayList<>();
                // The nodes getAllChild collects are inserted just after this row on expand, e.g.
                // a row at 0 with three collected nodes puts them at 1, 2 and 3, and each equal
                // one is removed from the visible rows on collapse.
                dataList = bean.getAllChild(dataList);
                bean.isExpand = check;
                if(check){
                    DeviceTreeDataBingAdapter.this.dataList.addAll(position + 1, dataList);
                }else{
                    DeviceTreeDataBingAdapter.this.dataList.removeAll(dataList);
                }
                DeviceTreeDataBingAdapter.this.notifyDataSetChanged();
            }
        });

        mBinding.quanxuanCb.setOnCheckedChangeListener((btn, check) -> {
            if(btn.isPressed()){
                if(!mIsCanCheck){//多选
                    // The new state is passed down to the children and up to the parents by
                    // CarNodeBean; the redraw is posted 5 ms later, outside the checkbox callback.
                    bean.setAllChildIsCheck(check);
                    bean.setParentIschoos(check);//若全选,则直接爷爷级别全选中，
                    //延时刷新adapter
                    btn.postDelayed(() -> notifyDataSetChanged(), 5);
                } else {
                    // Single choice: every node, shown or hidden by a collapse, is cleared, then
                    // only this one is set.
                    for (CarNodeBean carNodeBean : getData()) {
                        carNodeBean.isChoose = false;
                    }
                    for (CarNodeBean carNodeBean : baseDataList) {
                        carNodeBean.isChoose = false;
                    }
                    bean.isChoose = check;
                    notifyDataSetChanged();
                }
            }
        });

        mBinding.getRoot().setOnClickListener(v -> {
            if(!mIsCanCheck) {//多选
                // The row takes the opposite of the checkbox's current state, so repeated clicks
                // toggle it.
                bean.isChoose = !mBinding.quanxuanCb.isChecked();
                bean.setAllChildIsCheck(bean.isChoose);
                bean.setParentIschoos(bean.isChoose);//若全选,则直接爷爷级别全选中，
                //延时刷新adapter
                v.postDelayed(() -> notifyDataSetChanged(), 5);
            } else {//单选
                for (CarNodeBean carNodeBean : getData()) {
                    carNodeBean.isChoose = false;
                }
                for (CarNodeBean carNodeBean : baseDataList) {
                    carNodeBean.isChoose = false;
                }
                // Because all nodes were just cleared, clicking a row whose hidden box shows it
                // checked leaves nothing chosen.
                bean.isChoose = !mBinding.quanxuanCb.isChecked();
                notifyDataSetChanged();
            }

            if(mListener != null){
                mListener.onAction(1);
            }
            // This listener replaces the one onCreateViewHolder set, so the item click is reported
            // here.
            if (mOnItemClickListener != null) {
                // The row root is the view this adapter gives its RecyclerView, so its parent is
                // that RecyclerView and the cast holds.
                RecyclerView recyclerView = (RecyclerView) v.getParent();
                BindingHolder holder = (BindingHolder) recyclerView.getChildViewHolder(v);
                mOnItemClickListener.onItemClick(recyclerView, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class BindingHolder extends RecyclerView.ViewHolder {

        public BindingHolder(View itemView) {
            super(itemView);
        }
        private ItemDeviceTreeLayoutBinding binding;
        private SparseArray<View> mViews = new SparseArray<>();
        public ItemDeviceTreeLayoutBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemDeviceTreeLayoutBinding binding) {
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Views are cached per id in mViews; an id that is not found is cached as null and
            // looked up again next time, and a wrong type argument fails with ClassCastException
            // at the caller.
            View v = mViews.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                mViews.put(id, v);
            }
            return (V) v;
        }
        public BindingHolder setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }

    }
    /**
     * Item点击Listener
     */
    public interface OnItemClickListener {
        /**
         * Item点击
         *
         * @param position 位置
         */
        void onItemClick(ViewGroup parent, DeviceTreeDataBingAdapter.BindingHolder viewHolder, int position);
    }

    public void setOnItemClickListener(DeviceTreeDataBingAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.mListener = onActionListener;
    }

    /**
     * 刷新数据
     *
     * @param newData 数据源
     */
    public void setNewData(List<CarNodeBean> newData) {
        // Only the first call rebuilds baseDataList; afterwards dataList alone is rebuilt, and
        // incoming nodes keep the isChoose they carry.
        dataList.clear();
        if(isFirst) {
            baseDataList.clear();
        }
        transferData(newData);
        isFirst = false;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param newData 数据源
     */
    public void setAppendData(List<CarNodeBean> newData) {
        // Appended nodes, their children included, are inserted after the rows shown and join
        // baseDataList (transferData adds them there itself while isFirst is still true).
        int start = dataList.size();
        transferData(newData);
        if(!isFirst) {
            baseDataList.addAll(dataList.subList(start, dataList.size()));
        }
        // Example: 6 rows shown plus one appended root with two children gives start 6, count 3;
        // an empty list notifies a count of 0.
        notifyItemRangeInserted(start, dataList.size() - start);
    }

    /**
     * @return 获取数据集合
     */
    public List<CarNodeBean> getData() {
        // This is the live row list, not a copy, so edits to it change the rows with no
        // notification.
        return dataList;
    }

    /**
     * 获取选中的车辆对象
     */
    public List<CarDetailBean> getCheckFCar(){
        List<CarDetailBean> lists = new ArrayList<>();
        // Reading baseDataList lets chosen nodes count even when a collapse hides them; only
        // chosen nodes with FNType 2 are returned, in tree order.
        for (CarNodeBean carNodeBean : baseDataList) {
            if(carNodeBean.isChoose && carNodeBean.FNType == 2){
                if(carNodeBean.FCar != null){
                    // The node's own FCar object is filled in place and returned, so the caller
                    // shares it with the tree and each call rewrites these fields.
                    carNodeBean.FCar.FGUID = carNodeBean.FGUID;
                    carNodeBean.FCar.FName = carNodeBean.FName;
                    carNodeBean.FCar.temperName = carNodeBean.getCarName();
                    carNodeBean.FCar.FTypeID = carNodeBean.FTypeID;     //保存设备的类型
                    lists.add(carNodeBean.FCar);
                } else {
                    LogPlus.w("为什么是空的");
                    // With no FCar, a new CarDetailBean gets the same four fields, so each
                    // matching node yields one entry either way.
                    CarDetailBean detailBean = new CarDetailBean();
                    detailBean.FGUID = carNodeBean.FGUID;
                    detailBean.FName = carNodeBean.FName;
                    detailBean.temperName = carNodeBean.getCarName();
                    detailBean.FTypeID = carNodeBean.FTypeID;      //保存设备的类型ID
                    lists.add(detailBean);
                }
            }
        }
        return lists;
    }

    /**
     * 获取选中的车辆或设备的GUID列表
     */
    public List<String> getCheckFCarFGId(){
        StringBuilder carId = new StringBuilder();
        List<String> carIdList = new ArrayList<>();
        List<CarDetailBean> carDetailBeans = getCheckFCar();
        for (CarDetailBean carDetailBean : carDetailBeans) {
            // Null GUIDs are skipped, so the result can hold fewer entries than getCheckFCar
            // returned.
            if(carDetailBean.GUID != null){
                carId.append(carDetailBean.GUID);
                carId.append(",");
                carIdList.add(carDetailBean.GUID);
            }
        }
        return carIdList;
    }

    /**
     * 获取选中的车辆或设备的FGUID列表
     */
    public List<String> getCheckFCarFVehicleGId(){
        StringBuilder Id = new StringBuilder();
        List<String> carIdList = new ArrayList<>();
        List<CarDetailBean> carDetailBeans = getCheckFCar();
        // One FGUID per getCheckFCar entry, null included, in the same order.
        for (CarDetailBean carDetailBean : carDetailBeans) {
            Id.append(carDetailBean.FGUID);
            Id.append(",");
            carIdList.add(carDetailBean.FGUID);
        }
        return carIdList;
    }

    public interface OnActionListener {
        void onAction(int DeviceIndex);
    }
}
