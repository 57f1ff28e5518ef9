/*
 * Lets the user choose which event types are checked. Rows load from the EventTypeManager store.
 * Each row's check box, the select-all box and the reselect button write the checked flag straight
 * back through updateData. Typing in the search field swaps the list for a matching query in the
 * current language. alarmTypeDataList is the one list all these handlers share, so select-all and
 * reselect act on whatever rows the last search left in it. Complete only finishes with result
 * code 3; the selections themselves are already saved by then.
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
import com.zaltetix.jointCloud.car.adapter.EventTypeAdapter;
import com.zaltetix.jointCloud.car.model.event_report.EventTypeData;
import com.zaltetix.jointCloud.room.manager.EventTypeManager;

import java.util.ArrayList;
import java.util.List;

public class EventTypeActivity extends BaseCommonActivity {


    @BindView(R.id.back)
    TextView textView_back;

    @BindView(R.id.ck_all)
    CheckBox checkBox;

    @BindView(R.id.re_select)
    TextView textView_reselect;

    @BindView(R.id.complete)
    TextView textView_complete;

    @BindView(R.id.et_value)
    EditText etValue;//设置查询关键字

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private EventTypeAdapter mAdapter;

    private List<Boolean> booleanlist = new ArrayList<>();
    /**
     * Rows currently shown. Each search replaces this list rather than clearing it, and the
     * adapter always gets the same list, so adapter positions index straight into it.
     */
    List<EventTypeData> alarmTypeDataList = new ArrayList<>();

    boolean isAllSelect = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_alarm_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        alarmTypeDataList = EventTypeManager.getInstance().queryAllData();
        // This runs before the select-all listener is attached further down. Ticking the box here
        // only reflects the stored state and does not rewrite every row.
        if (isAllSelect()) {
            checkBox.setChecked(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity())); //创建一个Adapter并添加监听
        recyclerView.setItemViewCacheSize(50);
        mAdapter = new EventTypeAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(alarmTypeDataList);
        // The adapter passes the row position as id, which is used directly as an index into
        // alarmTypeDataList. That is safe only because every setNewData call here hands the
        // adapter this same list. Each toggle is saved at once.
        mAdapter.setCheckedChangeListener((id, isChecked, view) -> {
            if (!isChecked) {
                EventTypeData manager = alarmTypeDataList.get(id);
                manager.setIsChecked(false);
                EventTypeManager.getInstance().updateData(manager);
            } else {
                EventTypeData manager = alarmTypeDataList.get(id);
                manager.setIsChecked(true);
                EventTypeManager.getInstance().updateData(manager);
            }

        });

        // Select-all writes every row of the current list (the whole table, or only the search
        // matches) to the store, then rebinds the adapter so the row check boxes redraw.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (EventTypeData manager : alarmTypeDataList) {
                    manager.setIsChecked(true);
                    EventTypeManager.getInstance().updateData(manager);
                }
                mAdapter.setNewData(alarmTypeDataList);
            } else {
                for (EventTypeData manager : alarmTypeDataList) {
                    manager.setIsChecked(false);
                    EventTypeManager.getInstance().updateData(manager);
                }
                mAdapter.setNewData(alarmTypeDataList);
            }
        });
    }

    /**
     * Returns true only if every row is checked, stopping at the first unchecked one. With an
     * empty list the loop never runs and the field's initial false is returned, so an empty table
     * shows the select-all box unticked.
     */
    private boolean isAllSelect() {
        for (EventTypeData manager : alarmTypeDataList) {
            if (!manager.getIsChecked()) {
                isAllSelect = false;
                break;
            } else {
                isAllSelect = true;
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
                // A non-empty query chooses the English or the other-language matching query from
                // LocalFile.getLanguage(). Clearing the field reloads the full table, which also
                // shows any check changes made while filtered.
                if (s != null && !s.toString().isEmpty()) {
                    if (LocalFile.getLanguage().equals("en")) {
                        alarmTypeDataList = EventTypeManager.getInstance().queryAllEnDataLike(s.toString());
                    } else {
                        alarmTypeDataList = EventTypeManager.getInstance().queryAllDataLike(s.toString());
                    }
                    mAdapter.setNewData(alarmTypeDataList);
                } else {
                    alarmTypeDataList = EventTypeManager.getInstance().queryAllData();
                    mAdapter.setNewData(alarmTypeDataList);
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.complete, R.id.re_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complete:
                Intent intent = new Intent();
                intent.putExtra("result", "发送数据");
                // The intent carries only result code 3 and a fixed text extra under "result". The
                // chosen types are not in it, because updateData has already stored them.
                setResult(3, intent);
                finish();
                break;
            case R.id.re_select:
                for (EventTypeData manager : alarmTypeDataList) {
                    manager.setIsChecked(false);
                    EventTypeManager.getInstance().updateData(manager);
                }
                // Unticking select-all fires its listener only if the box was ticked, which clears
                // the same rows a second time. Either way the rows end up cleared.
                checkBox.setChecked(false);
                mAdapter.setNewData(alarmTypeDataList);
                break;
        }
    }
}
