/*
 * Lists previously chosen companies and lets the user pick one again or clear them all. Rows come
 * from the view model's history live data. Picking a row while the choose action is 0 publishes
 * that row's company name and agent GUID through the shared CompanyDetailLiveData and closes the
 * host activity. The clean link empties the list and the saved history. The EventBus registration
 * is made in onCreateView and released in onDestroyView.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.home.adapter.HistoryComDataBingAdapter;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.HistoryComViewModel;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.HistoryRecodComViewModel;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata.CompanyDetailLiveData;
import com.licheedev.myutils.LogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryRecodComFragment extends Fragment {
    private HistoryRecodComViewModel mViewModel;
    private RecyclerView mRvList;
    private HistoryComViewModel mHistoryModel;
    private HistoryComDataBingAdapter mHistoryAdapter;
    private TextView mTvClean;

    public static HistoryRecodComFragment newInstance() {
        return new HistoryRecodComFragment();
    }

    /**
     * Shared live data that receives the picked company for whichever screen observes it.
     */
    private CompanyDetailLiveData mLiveData = CompanyDetailLiveData.get();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.history_recod_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvList = view.findViewById(R.id.rv_list);
        mTvClean = view.findViewById(R.id.tv_clean);
        // Both view models are scoped to this fragment. The adapter is fed by mViewModel's history
        // data, while initData is started on the other model.
        mViewModel = ViewModelProviders.of(this).get(HistoryRecodComViewModel.class);
        mHistoryModel = ViewModelProviders.of(this).get(HistoryComViewModel.class);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setNestedScrollingEnabled(false);
        // The adapter starts empty and receives the single-check value as it stands at creation;
        // later changes to that live data are not passed in here.
        mHistoryAdapter = new HistoryComDataBingAdapter(getActivity(), new ArrayList(), mViewModel.mSingleCheckLiveData.getValue());
        mRvList.getLayoutManager().setAutoMeasureEnabled(false);
        mRvList.setAdapter(mHistoryAdapter);
        mHistoryModel.initData();

        mViewModel.mHistorytData.observe(getViewLifecycleOwner(), data -> {
            mHistoryAdapter.setNewData(data);
            LogPlus.i("公司历史记录：" + data.size());
            // The clean link is shown only once some history arrives.
            if (data != null && data.size() > 0) {
                mTvClean.setVisibility(View.VISIBLE);
            }
        });

        mTvClean.setOnClickListener(v -> {
            mHistoryAdapter.setNewData(new ArrayList());
            mTvClean.setVisibility(View.GONE);
            // Saving an empty string clears the stored history as well as the rows on screen.
            LocalFile.saveCompanyHistory("");
        });

        mHistoryAdapter.setOnActionListener(action -> {
            // Only action 1 while the choose action value is 0 publishes a pick, under the keys
            // "company" and "aguid". Every other combination is ignored.
            if (action == 1 && mViewModel.mChooseActionLiveData.getValue() == 0) {
                String fCompany = mHistoryAdapter.getFCompany();
                String aguid = mHistoryAdapter.getAguid();
                Map map = new HashMap();
                map.put("company", fCompany);
                map.put("aguid", aguid);
                mLiveData.setValue(map);
                // The host activity closes right after the pick is published.
                getActivity().finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        int mAction = event.mAction;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
