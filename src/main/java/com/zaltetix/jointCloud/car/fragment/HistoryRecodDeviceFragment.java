/*
 * Lists history entries for vehicles or devices and lets the user pick one again or clear the
 * history. On view creation it asks HistoryViewModel to load either device history or vehicle
 * history, depending on mChooseActionLiveData. It renders whatever
 * HistoryRecodViewModel.mHistorytData emits as HistoryDeviceData rows. Clearing empties the list
 * and writes an empty string to the matching local store, while picking a row closes the activity
 * and posts the first checked car to mLiveData. Both view models are scoped to this fragment
 * through ViewModelProviders.of(this).
 */
package com.zaltetix.jointCloud.car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.adapter.HistoryDeviceDataBingAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.viewmodel.HistoryRecodViewModel;
import com.zaltetix.jointCloud.car.model.viewmodel.HistoryViewModel;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.HistoryData;
import com.zaltetix.jointCloud.home.model.HistoryDeviceData;
import com.licheedev.myutils.LogPlus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryRecodDeviceFragment extends Fragment {

    private HistoryRecodViewModel mViewModel;
    private HistoryViewModel mHistoryModel;
    private RecyclerView mRvList;
    private TextView mTvClean;
    private HistoryDeviceDataBingAdapter mHistoryAdapter;

    public static HistoryRecodDeviceFragment newInstance() {
        return new HistoryRecodDeviceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Paired with the unregister in onDestroyView, so each view creation registers once and
        // each view teardown unregisters once.
        EventBus.getDefault().register(this);

        return inflater.inflate(R.layout.history_recod_fragment, container, false);
    }

    CommonStatueDialog mCommonStatueDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        mRvList = view.findViewById(R.id.rv_list);
        mTvClean = view.findViewById(R.id.tv_clean);
        mViewModel = ViewModelProviders.of(this).get(HistoryRecodViewModel.class);
        mHistoryModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setNestedScrollingEnabled(false);
        // The adapter receives the single-check setting as it is at this moment; later changes to
        // mSingleCheckLiveData are not passed to it here.
        mHistoryAdapter = new HistoryDeviceDataBingAdapter(getActivity(), new ArrayList<>(), mViewModel.mSingleCheckLiveData.getValue());
        mRvList.getLayoutManager().setAutoMeasureEnabled(false);
        mRvList.setAdapter(mHistoryAdapter);

        // mChooseActionLiveData must hold a value here, because a null Integer throws on unboxing.
        // Values 16, 17 and 18 (device tree) load device history; every other value loads the
        // vehicle history.
        if (mViewModel.mChooseActionLiveData.getValue() == 18 || mViewModel.mChooseActionLiveData.getValue() == 17
                || mViewModel.mChooseActionLiveData.getValue() == 16) {
            mHistoryModel.initDeviceData();
        } else {
            mHistoryModel.initData();
        }

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // a recreated view adds a fresh one. Each HistoryData is wrapped through its carInfo, and
        // the clean button is made visible only when at least one row exists.
        mViewModel.mHistorytData.observe(getViewLifecycleOwner(), driverDetailBeans -> {
            List<HistoryDeviceData> historyData = new ArrayList<>();
            for (HistoryData data : driverDetailBeans) {
                historyData.add(new HistoryDeviceData(data.carInfo));
            }
            mHistoryAdapter.setNewData(historyData);
            if (historyData.size() > 0) {
                mTvClean.setVisibility(View.VISIBLE);
            }
        });

        mTvClean.setOnClickListener(v -> {
            mHistoryAdapter.setNewData(new ArrayList<>());
            mTvClean.setVisibility(View.GONE);
            // Uses the same 16 to 18 range as the load choice above, so the store that is cleared
            // is the one the list was read from; like that check, it needs a non-null value.
            if (mViewModel.mChooseActionLiveData.getValue() >= 16 && mViewModel.mChooseActionLiveData.getValue() <= 18) {
                LocalFile.saveDeviceHistory("");
            } else {
                LocalFile.saveHistory("");
            }
        });

        mHistoryAdapter.setOnActionListener(action -> {
            // Action 1 is a selection. For choose values 13, 14, 16, 17 and 18, the first checked
            // car is published to mLiveData after the activity is told to finish; any other value,
            // or an empty selection, leaves the screen open.
            if (action == 1) {

                if (mViewModel.mChooseActionLiveData.getValue() == 16) {
                    List<CarDetailBean> selectCar = mHistoryAdapter.getCheckFCar();
                    if (!selectCar.isEmpty()) {
                        getActivity().finish();
                        mViewModel.mLiveData.setValue(selectCar.get(0));
                    }

                } else if (mViewModel.mChooseActionLiveData.getValue() == 17) {
                    List<CarDetailBean> selectCar = mHistoryAdapter.getCheckFCar();
                    if (!selectCar.isEmpty()) {
                        getActivity().finish();
                        mViewModel.mLiveData.setValue(selectCar.get(0));
                    }

                } else if (mViewModel.mChooseActionLiveData.getValue() == 18) {
                    List<CarDetailBean> selectCar = mHistoryAdapter.getCheckFCar();
                    if (!selectCar.isEmpty()) {
                        getActivity().finish();
                        mViewModel.mLiveData.setValue(selectCar.get(0));
                    }

                } else if (mViewModel.mChooseActionLiveData.getValue() == 13) {
                    List<CarDetailBean> selectCar = mHistoryAdapter.getCheckFCar();
                    if (!selectCar.isEmpty()) {
                        getActivity().finish();
                        mViewModel.mLiveData.setValue(selectCar.get(0));
                    }

                } else if (mViewModel.mChooseActionLiveData.getValue() == 14) {
                    List<CarDetailBean> selectCar = mHistoryAdapter.getCheckFCar();
                    if (!selectCar.isEmpty()) {
                        getActivity().finish();
                        mViewModel.mLiveData.setValue(selectCar.get(0));
                    }
                }

            }

        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        // Action 888 only logs the current choose value and changes no state.
        if (event.mAction == 888) {
            LogPlus.e("statue == " + mViewModel.mChooseActionLiveData.getValue());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
