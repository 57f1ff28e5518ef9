/*
 * Lists the drivers of one agent, lets the user narrow them by name or phone, and returns the
 * tapped driver to the caller. The agent GUID arrives in the "statue" extra, and the list is
 * refetched from HomeApi on every onResume. shownList is kept pointing at whichever list the
 * adapter was last given, so a tapped position is resolved against the filtered rows rather than
 * the full list.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.adapter.DriverAdapter;
import com.zaltetix.jointCloud.home.model.dispatch.DriverBean;
import com.zaltetix.jointCloud.home.model.dispatch.DriverCallback;
import com.zaltetix.jointCloud.utlis.MyWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择司机
 *
 */
public class DriverActivity extends BaseCommonActivity  {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.et_value)
    EditText et_value;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
  
    CommonStatueDialog mCommonStatueDialog;
    String aguid = "";

    /**
     * statue carries the agent GUID, as a string, that is used for the driver query.
     */
    public static Intent newIntent(Activity context, String statue, boolean isSingle) {
        Intent intent = new Intent(context, DriverActivity.class);
        intent.putExtra("statue", statue);
        intent.putExtra("isSingle", isSingle);
        return intent;
    }

    List<DriverBean> trainLineBeanList = new ArrayList<>();
    // 当前列表中显示的数据
    List<DriverBean> shownList = trainLineBeanList;
    DriverAdapter trainLineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.select_driver);
        aguid = getIntent().getStringExtra("statue");
        mCommonStatueDialog = new CommonStatueDialog(this);
         initView();
    }

    /**
     * Refetches each time the screen returns to the foreground, replacing the shown list with the
     * full fetched list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_train_line;
    }



    private void initView() {


        trainLineAdapter = new DriverAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(trainLineAdapter);
        // position indexes shownList, so it matches the rows currently displayed. The name, phone
        // and GUID are returned with result code 2 and the screen closes.
        trainLineAdapter.setOnItemClickListener((group, itemView, position) -> {
            DriverBean trainLineBean = shownList.get(position);
            Intent data = new Intent();
            data.putExtra("driverName",trainLineBean.getFDriverName());
            data.putExtra("driverTel",trainLineBean.getFPhoneNumber());
            data.putExtra("driverGuid",trainLineBean.getFGUID());
            setResult(2, data);
            finish();
        });

        // One list is reused: each keystroke clears and refills it, and the adapter is handed that
        // same instance.
        List<DriverBean> temList = new ArrayList<>();
        et_value.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                temList.clear();
                for (DriverBean lin : trainLineBeanList) {
                    // Empty text matches every driver, because every string contains the empty
                    // sequence.
                    if (lin.getFDriverName().contains(editable) || lin.getFPhoneNumber().contains(editable)) {
                        temList.add(lin);
                    }
                }
                shownList = temList;
                trainLineAdapter.setNewData(temList);
            }
        });

    }

    private void initData() {

        HomeApi.get().QueryAdminDriverList(aguid, new Bean01Callback<DriverCallback>() {
            @Override
            public void onSuccess(DriverCallback object) {
                // A successful load resets both the source list and the shown list, so any earlier
                // filter result is dropped.
                trainLineBeanList = object.getFObject().getTable1();
                shownList = trainLineBeanList;
                trainLineAdapter.setNewData(trainLineBeanList);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                LogPlus.i("scanUploadData", "上传失败");
                // Shows the failure message from the callback.
                Toast.makeText(DriverActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
