/*
 * Shows the locally stored alarm types as a checkable list and saves each check change through
 * AlarmTypeManager as it happens. The user can filter the list by text, check or clear all rows,
 * and close the screen with a result. onCreate attaches the filter watcher first, then loads the
 * rows, sets the select-all box and wires the adapter. alarmTypeDataList is the shared state: it
 * is the list last handed to the adapter, the per-row listener indexes into it, and the select-all
 * box, the reselect button and the filter all read or replace it. Bulk actions therefore reach
 * only the rows currently shown.
 */
package com.zaltetix.jointCloud.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.adapter.AlarmTypeAdapter;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeData;
import com.zaltetix.jointCloud.room.manager.AlarmTypeManager;

import java.util.ArrayList;
import java.util.List;

public class AlarmTypeActivity extends BaseCommonActivity {
    @BindView(R.id.back)
    TextView textView_back; // 返回
    @BindView(R.id.ck_all)
    CheckBox checkBox; // 全选
    @BindView(R.id.re_select)
    TextView textView_reselect; // 重新选择
    @BindView(R.id.complete)
    TextView textView_complete; // 完成
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.et_value)
    EditText etValue;

    private AlarmTypeAdapter mAdapter; // 列表适配器
    private List<Boolean> booleanlist = new ArrayList<>();
    List<AlarmTypeData> alarmTypeDataList = new ArrayList<>(); // 报警类型
    private boolean isAllSelect=false; // 记录是否都选择了,如果有未选中,则复选框设为false,没有则设为true

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener runs before initView creates mAdapter; the watcher touches mAdapter only
        // when the text changes, and nothing in onCreate changes it.
        initListener();
        initView();
    }

    private void initView() {
        alarmTypeDataList = AlarmTypeManager.getInstance().queryAllAlarmTypeData();
        //初始化全选复选框
        if(isAllSelect()){
            checkBox.setChecked(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps up to 50 off-screen row views attached instead of recycling them.
        recyclerView.setItemViewCacheSize(50);
        mAdapter = new AlarmTypeAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(alarmTypeDataList);

        //单选框选中状态监听
        mAdapter.setCheckedChangeListener((position, isChecked, holder) -> {
            if (!isChecked) {
                AlarmTypeData typeData = alarmTypeDataList.get(position);
                typeData.setIsChecked(false);
                AlarmTypeManager.getInstance().updateAlarmData(typeData);
            }else {
                AlarmTypeData typeData = alarmTypeDataList.get(position);
                typeData.setIsChecked(true);
                AlarmTypeManager.getInstance().updateAlarmData(typeData);
            }
        });

        // Checking or unchecking marks every row in the current list and saves each one, then
        // resets the adapter data so the visible checkboxes redraw; with a filter active, only the
        // filtered rows change.
        checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                for(AlarmTypeData data:alarmTypeDataList){
                    data.setIsChecked(true);
                    AlarmTypeManager.getInstance().updateAlarmData(data);
                }
                mAdapter.setNewData(alarmTypeDataList);
            }else {
                for(AlarmTypeData data:alarmTypeDataList){
                    data.setIsChecked(false);
                    AlarmTypeManager.getInstance().updateAlarmData(data);
                }
                mAdapter.setNewData(alarmTypeDataList);
            }
        });
    }

    /**
     * 判断是否全选了
     */
    private boolean isAllSelect(){
        for(AlarmTypeData data:alarmTypeDataList){
            if(!data.getIsChecked()){
                isAllSelect=false;
                break;
            }else {
                isAllSelect=true;
            }
        }
        return isAllSelect;
    }

    private void initListener() {
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box reloads every alarm type; otherwise the app language picks the
                // query ("en" uses the English one), and the result replaces alarmTypeDataList.
                if (s == null || s.toString().isEmpty()) {
                    alarmTypeDataList = AlarmTypeManager.getInstance().queryAllAlarmTypeData();
                    mAdapter.setNewData(alarmTypeDataList);
                } else {
                    if (LocalFile.getLanguage().equals("en")) {
                        alarmTypeDataList = AlarmTypeManager.getInstance().queryAllDataEnLike(s.toString());
                    } else {
                        alarmTypeDataList = AlarmTypeManager.getInstance().queryAllDataLike(s.toString());
                    }
                    mAdapter.setNewData(alarmTypeDataList);
                }
            }
        });
    }
    @OnClick({R.id.re_select, R.id.complete,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_select: // 重新选择
                // Clears and saves every row of the current list; unchecking the box afterwards
                // fires its listener only if it was checked, and that listener writes the same
                // cleared state again.
                for(AlarmTypeData data:alarmTypeDataList){
                    data.setIsChecked(false);
                    AlarmTypeManager.getInstance().updateAlarmData(data);
                }
                checkBox.setChecked(false);
                mAdapter.setNewData(alarmTypeDataList);
                break;
            case R.id.complete: // 完成
                // Returns result code 3 with a "result" extra to the caller; the row choices are
                // already saved and are not carried in the intent.
                Intent intent = new Intent();
                intent.putExtra("result", "发送数据");
                setResult(3, intent);
                finish();
                break;
            case R.id.back: // 返回
                finish();
                break;
        }
    }
}
