/*
 * Lets the user pick safety alarm types from a searchable checklist whose checked state is kept in
 * a store reached through SafetyTypeManager. initView loads all rows, ticks the select-all box
 * when every row is checked, and writes each row change back to the store at once. The search box
 * replaces the shown list with a filtered query. alarmTypeDataList is shared by the row callback,
 * the select-all box and the reselect button, so each acts on whatever list the latest query
 * returned. Complete returns result code 3 with a fixed text, and the choices are already saved by
 * then.
 */
package com.zaltetix.jointCloud.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.adapter.SafetyTypeAdapter;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyTypeData;
import com.zaltetix.jointCloud.room.manager.SafetyTypeManager;

import java.util.ArrayList;
import java.util.List;

//普通安全
public class SafetyTypeActivity extends BaseCommonActivity {

    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.back)
    TextView textView_back;
    @BindView(R.id.ck_all)
    CheckBox checkBox;
    @BindView(R.id.re_select)
    TextView textView_reselect;
    @BindView(R.id.complete)
    TextView textView_complete;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    private SafetyTypeAdapter mAdapter;


    private List<Boolean> booleanlist = new ArrayList<>();

    List<SafetyTypeData> alarmTypeDataList = new ArrayList<>();
    /**
     * Holds the last value computed by isAllSelect and means nothing until that method has run.
     */
    boolean isAllSelect = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        alarmTypeDataList = SafetyTypeManager.getInstance().queryAllData();
        // isAllSelect runs before the checkbox listener is attached below, so ticking the box here
        // doesn't start a mass update.
        if (isAllSelect()){
            checkBox.setChecked(true);
        }
        //初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemViewCacheSize(50);
        mAdapter = new SafetyTypeAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(alarmTypeDataList);
        // position indexes alarmTypeDataList, which matches the rows shown because the list and
        // the adapter data are always replaced together.
        mAdapter.setCheckedChangeListener((position, isChecked, holder) -> {
            switchType(position,isChecked);
        });

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking or unchecking select-all writes that state into every row in the current
            // list, saves each one, then redraws; while a search filter is active only the
            // filtered rows change.
            if (isChecked){
                for (SafetyTypeData alarmTypeData:alarmTypeDataList){
                    alarmTypeData.setIsChecked(true);
                    SafetyTypeManager.getInstance().updateData(alarmTypeData);
                }
                mAdapter.setNewData(alarmTypeDataList);
            }else {
                for (SafetyTypeData alarmTypeData:alarmTypeDataList){
                    alarmTypeData.setIsChecked(false);
                    SafetyTypeManager.getInstance().updateData(alarmTypeData);
                }
                mAdapter.setNewData(alarmTypeDataList);
            }
        });


    }

    /**
     * Both branches do the same work with opposite values: set the row at position in the current
     * list to isChecked and save it.
     */
    private void switchType(int position,boolean isChecked) {
        if (!isChecked) {
            //删除
            SafetyTypeData alarmTypeData = alarmTypeDataList.get(position);
            alarmTypeData.setIsChecked(false);
            SafetyTypeManager.getInstance().updateData(alarmTypeData);
        }else {
            //添加
            SafetyTypeData alarmTypeData = alarmTypeDataList.get(position);
            alarmTypeData.setIsChecked(true);
            SafetyTypeManager.getInstance().updateData(alarmTypeData);
        }
    }

    /**
     * Returns true only when every row is checked and stops at the first unchecked row. On an
     * empty list the loop never runs, so the field's previous value is returned, which is false at
     * first.
     */
    private boolean isAllSelect() {
        for (SafetyTypeData alarmTypeData:alarmTypeDataList){
            if (!alarmTypeData.getIsChecked()){
                return  isAllSelect = false;
            }else {
                isAllSelect = true;
            }
        }
        return isAllSelect;
    }

    /**
     * 监听
     */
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
                // Non-empty text runs a like-query, using the English-name variant when the app
                // language is en; cleared text reloads all rows. Either way the list is replaced,
                // so later adapter positions refer to the new list.
                if (s != null && !s.toString().isEmpty()) {
                    //实时刷新数据
                    if (LocalFile.getLanguage().equals("en")){
                        alarmTypeDataList = SafetyTypeManager.getInstance().queryAllDataEnLike(s.toString());
                    }else {
                        alarmTypeDataList = SafetyTypeManager.getInstance().queryAllDataLike(s.toString());
                    }
                    mAdapter.setNewData(alarmTypeDataList);


                } else {
                    alarmTypeDataList = SafetyTypeManager.getInstance().queryAllData();
                    mAdapter.setNewData(alarmTypeDataList);
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.re_select, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.re_select:  //重选
                // Reselect unchecks and saves every row in the current list, then unticks
                // select-all; if the box was ticked, its listener repeats the same unchecking
                // pass.
                for (SafetyTypeData alarmTypeData:alarmTypeDataList){
                    alarmTypeData.setIsChecked(false);
                    SafetyTypeManager.getInstance().updateData(alarmTypeData);
                }
                checkBox.setChecked(false);
                mAdapter.setNewData(alarmTypeDataList);
                break;
            case R.id.complete:
                Intent mIntent = new Intent();
                mIntent.putExtra("result", "发送数据");
                // 设置结果，并进行传送
                this.setResult(3, mIntent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_type;
    }
}
