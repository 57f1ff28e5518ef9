/*
 * Receives the instructions as JSON in the intent, keeps the full list in orders and shows a
 * filtered copy. Each text change rebuilds the shown list from the full one, so deleting
 * characters brings rows back. A tap passes the shown item, with its attached lock info, to
 * SendBleOrderActivity.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.GsonUtils;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.Constant;
import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;
import com.zaltetix.jointCloud.entities.BleInstructionRes;
import com.zaltetix.jointCloud.utlis.MyWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The BLE instructions of one lock, narrowed to the names holding the typed text. A tap opens
 * SendBleOrderActivity for that instruction.
 */
public class BleOrderListActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.layout_serarch)
    LinearLayout layoutSerarch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Full list decoded in onCreate. The filter only reads it and builds new lists, so every
     * search starts from all instructions.
     */
    private List<BleInstructionRes> orders;
    /**
     * Created with the activity as a field initialiser, and attached to rvList in onCreate.
     */
    private final BaseRecyclerAdapter<BleInstructionRes> adapter = new BaseRecyclerAdapter<BleInstructionRes>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_common_list;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            holder.setText(R.id.tv_name, getItem(position).getFName());
        }
    };

    /** Starts the list; each instruction carries the lock (its info), as the send screen needs both. */
    public static void newIntent(Activity activity, List<BleInstructionRes> orders, CheckScanInfoBean.FObjectEntity info) {
        // Attaches the lock to every instruction before serialising, so the lock travels inside
        // the JSON extra.
        for (BleInstructionRes order : orders) {
            order.setInfo(info);
        }
        Intent intent = new Intent(activity, BleOrderListActivity.class);
        intent.putExtra(Constant.IT_JSON, GsonUtils.toJson(orders));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ble_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decodes the JSON as an array and wraps it; Arrays.asList gives a fixed-size list backed
        // by that array.
        orders = Arrays.asList(GsonUtils.fromJson(getIntent().getStringExtra(Constant.IT_JSON), BleInstructionRes[].class));
        titlebar.leftExit(this);
        // The title is the lock's FAssetID, read from the first instruction because newIntent gave
        // every instruction the same lock; an empty list gives an empty title.
        titlebar.titleText.setText(orders.isEmpty() ? "" : orders.get(0).getInfo().FAssetID);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setNewData(orders);
        adapter.setOnItemClickListener((parent, holder, position) ->
                SendBleOrderActivity.newIntent(this, adapter.getItem(position)));
        etValue.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty key matches every name, since contains("") is true, which restores the
                // full list; matching is case-sensitive.
                String key = editable.toString().trim();
                List<BleInstructionRes> found = new ArrayList<>();
                for (BleInstructionRes order : orders) {
                    if (order.getFName().contains(key)) {
                        found.add(order);
                    }
                }
                adapter.setNewData(found);
            }
        });
    }
}
