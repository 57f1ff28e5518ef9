/*
 * Shows the devices fetched for the "FAgentGUID" extra, lets the user filter them by typing, and
 * returns the tapped device's id and guid with result code 100. mDatas holds the full server list.
 * Each filter pass builds a new list from it and replaces the adapter data, leaving mDatas itself
 * unchanged. The success callback reapplies the current search text, so text typed before the
 * response arrived still takes effect.
 */
package com.zaltetix.jointCloud.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.adapter.DevicesAdapter;
import com.zaltetix.jointCloud.car.model.DevicesBean;

import java.util.ArrayList;
import java.util.List;

public class DevicesListActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_value)
    EditText etValue;
    private DevicesAdapter mAdapter;
    /**
     * Null until the request succeeds; filtering does nothing while it is null.
     */
    List<DevicesBean.DeviceData> mDatas;

    /**
     * @param context
     * @return intent
     * @Description Get传参
     */
    public static Intent newIntent(Activity context, String fAgentGuid) {
        Intent intent = new Intent(context, DevicesListActivity.class);
        intent.putExtra("FAgentGUID", fAgentGuid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.device_lists);
        initRecycle();
        initListener();
        querysubassetopeninsstatus();
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_devices_list;
    }


    protected void initListener() {
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    filteDatas(editable.toString());
                }

            }
        });
    }

    /**
     * An empty tag shows the full list. Otherwise an item is kept if FAssetID, FAssetTypeName or
     * FVehicleName contains the tag, case-sensitively; for example, the tag "12" keeps an item
     * whose FAssetID is "A123".
     */
    private void filteDatas(String tag) {
        if (mDatas != null) {
            if (TextUtils.isEmpty(tag)) {
                mAdapter.setNewData(mDatas);
            } else {
                List<DevicesBean.DeviceData> filterDatas = new ArrayList<>();
                for (DevicesBean.DeviceData data : mDatas) {
                    if (checkPass(data.FAssetID, tag) || checkPass(data.FAssetTypeName, tag) || checkPass(data.FVehicleName, tag)) {
                        filterDatas.add(data);
                    }
                }

                mAdapter.setNewData(filterDatas);
            }

        }


    }

    private boolean checkPass(String name, String tag) {
        // Null fields never match, which avoids calling contains on null.
        if (name == null) {
            return false;
        }
        return name.contains(tag);

    }

    private void initRecycle() {
        mAdapter = new DevicesAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((group, holder, itemId) -> {
            // itemId is used as the adapter position to fetch the tapped item.
            DevicesBean.DeviceData item = mAdapter.getItem(itemId);
            Intent intent = new Intent();
            intent.putExtra("id", item.FAssetID);
            intent.putExtra("guid", item.FGUID);
            // The caller receives result code 100 with the extras "id" and "guid".
            setResult(100, intent);
            DevicesListActivity.this.finish();
        });
    }

    private void querysubassetopeninsstatus() {
        CarApi.get().querysubassetopeninsstatus(getIntent().getStringExtra("FAgentGUID"), new Bean01Callback<DevicesBean>() {
            @Override
            public void onSuccess(DevicesBean msg) {
                mDatas = msg.FObject;
                mAdapter.setNewData(mDatas);
                // Reapplies any text typed while the request was in flight.
                filteDatas(etValue.getText().toString());
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {

            }
        });
    }
}
