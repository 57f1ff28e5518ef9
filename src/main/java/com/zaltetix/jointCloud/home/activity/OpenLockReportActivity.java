/*
 * Shows a report list of lock openings in a RecyclerView through LockReportAdapter. initRecycle,
 * called from onCreate after the base class has run, attaches a vertical LinearLayoutManager and
 * the adapter, then fills it with seven OpenLockBean entries built from fixed date strings. Clicks
 * bound by the generated binder arrive at onViewClicked, where the back button closes the screen.
 */
package com.zaltetix.jointCloud.home.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.adapter.LockReportAdapter;
import com.zaltetix.jointCloud.home.model.OpenLockBean;

import java.util.ArrayList;
import java.util.List;

public class OpenLockReportActivity extends BaseCommonActivity {


    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    private LockReportAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecycle();
    }

    /**
     * The layout manager and adapter are attached before data is set, so setNewData can display
     * the list straight away.
     */
    private void initRecycle() {
        mAdapter = new LockReportAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

            }
        });
        // Seven entries built from three distinct date strings, used three, two and two times,
        // passed together to setNewData.
        List<OpenLockBean> list = new ArrayList<>();
        String s = "2020-10-27";
        list.add(new OpenLockBean(s));
        list.add(new OpenLockBean(s));
        list.add(new OpenLockBean(s));
        list.add(new OpenLockBean("2020-10-28"));
        list.add(new OpenLockBean("2020-10-28"));
        list.add(new OpenLockBean("2020-10-29"));
        list.add(new OpenLockBean("2020-10-29"));
        mAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_open_lock_report_detail;
    }

    /**
     * Dispatches on the clicked view's id; img_back calls finish, and the other three ids reach a
     * break without further work.
     */
    @OnClick({R.id.img_back, R.id.layout_serarch, R.id.ly_start, R.id.ly_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_serarch:

                break;
            case R.id.ly_start:

                break;
            case R.id.ly_end:

                break;
            default:
                break;
        }
    }

}
