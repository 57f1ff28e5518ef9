/*
 * Shows the user's history of previously chosen vehicles or devices and turns a selection into a
 * result for the host screen. Setup in onViewCreated asks HistoryViewModel to load either the
 * device or the vehicle history, based on the mode in mChooseActionLiveData. It then fills the
 * adapter whenever mHistorytData on HistoryRecodViewModel changes. A selection completes in one of
 * two ways: adapter action 1 for single-pick modes, or an EventBus ClickEvent with action 888 for
 * confirm. Each then finishes the host activity and either opens CarDetailActivity or publishes
 * the selection on mLiveData. EventBus registration in onCreateView and unregistration in
 * onDestroyView bracket the time the handler can run.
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
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.adapter.HistoryDataBingAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.viewmodel.HistoryRecodViewModel;
import com.zaltetix.jointCloud.car.model.viewmodel.HistoryViewModel;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.licheedev.myutils.LogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryRecodFragment extends Fragment {

    /**
     * Holds the selection mode, the history list and the result LiveData; the mode is re-read on
     * every decision rather than cached, so a change to it alters which branch runs next.
     */
    private HistoryRecodViewModel mViewModel;

    private RecyclerView mRvList;
    private TextView mTvClean;
    /**
     * Starts empty and is refilled only by the mHistorytData observer or emptied by the clean
     * button.
     */
    private HistoryDataBingAdapter mHistoryAdapter;
    /**
     * Shown only by the confirm path, when the mode needs at least one checked entry and none is
     * checked.
     */
    CommonStatueDialog mCommonStatueDialog;
    /**
     * Used here only to start loading; the loaded list reaches the screen through
     * mViewModel.mHistorytData, not through this model.
     */
    private HistoryViewModel mHistoryModel;

    /**
     * Takes no arguments, so the mode comes from the view model rather than from fragment
     * arguments.
     */
    public static HistoryRecodFragment newInstance() {
        return new HistoryRecodFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so each view instance registers once and a
        // recreated view registers again.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.history_recod_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        mRvList = (RecyclerView) view.findViewById(R.id.rv_list);
        mTvClean = (TextView) view.findViewById(R.id.tv_clean);
        // Both view models use this fragment as owner, so they outlive a view recreation but not
        // the fragment itself.
        mViewModel = ViewModelProviders.of(this).get(HistoryRecodViewModel.class);
        mHistoryModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setNestedScrollingEnabled(false);
        // The single-check flag is read once here; later changes to mSingleCheckLiveData do not
        // reach this adapter.
        mHistoryAdapter = new HistoryDataBingAdapter(getActivity(), new ArrayList<>(), mViewModel.mSingleCheckLiveData.getValue());
        // Auto-measure and nested scrolling are turned off on the list.
        mRvList.getLayoutManager().setAutoMeasureEnabled(false);
        mRvList.setAdapter(mHistoryAdapter);
        if (mViewModel.mChooseActionLiveData.getValue() == 12 || mViewModel.mChooseActionLiveData.getValue() == 14) {
            // Modes 12 and 14 (device tree) load the device history; every other mode, including
            // unlisted ones, loads the vehicle history.
            mHistoryModel.initDeviceData();
        } else {
            mHistoryModel.initData();
        }
        // Bound to the view lifecycle so updates stop after onDestroyView; a null or empty list
        // leaves the clean button's visibility as it was.
        mViewModel.mHistorytData.observe(getViewLifecycleOwner(),dataBeans -> {
            mHistoryAdapter.setNewData(dataBeans);
            if (dataBeans != null && dataBeans.size() > 0){
                mTvClean.setVisibility(View.VISIBLE);
            }
        });

        // Clears the on-screen list and overwrites the stored history with an empty string, using
        // the same 12/14 test as loading, so the store that is cleared is the one that was shown.
        mTvClean.setOnClickListener(v -> {
            mHistoryAdapter.setNewData(new ArrayList());
            mTvClean.setVisibility(View.GONE);
            if (mViewModel.mChooseActionLiveData.getValue() == 12 || mViewModel.mChooseActionLiveData.getValue() == 14) {
                LocalFile.saveDeviceHistory("");
            } else {
                LocalFile.saveHistory("");
            }
        });
        // Action 1 is the single-pick path: in modes 0, 4, 11, 13, 16 and 20 it takes the first
        // checked entry. Any other action or mode does nothing, and an empty selection does
        // nothing, with no dialog.
        mHistoryAdapter.setOnActionListener(action -> {
            if (action == 1) {
                if (mViewModel.mChooseActionLiveData.getValue() == 0) {
                    List<CarDetailBean> mData = mHistoryAdapter.getCheckFCar();
                    if (!mData.isEmpty()) {
                        // finish() only marks the activity to close, so getActivity() on the next
                        // line still returns a usable context for starting the detail screen.
                        getActivity().finish();
                        startActivity(CarDetailActivity.newIntent(getActivity(), mData.get(0).getCarType(), mData.get(0).GUID));
                    }
                } else if (mViewModel.mChooseActionLiveData.getValue() == 4) {
                    List<CarDetailBean> mData = mHistoryAdapter.getCheckFCar();
                    if (!mData.isEmpty()) {
                        getActivity().finish();
                        // The first checked CarDetailBean goes to whoever observes mLiveData after
                        // the chooser closes; modes 4, 11, 13, 16 and 20 behave the same way.
                        mViewModel.mLiveData.setValue(mData.get(0));
                    }
                } else if (mViewModel.mChooseActionLiveData.getValue() == 11) {
                    List<CarDetailBean> mData = mHistoryAdapter.getCheckFCar();
                    if (!mData.isEmpty()) {
                        getActivity().finish();
                        mViewModel.mLiveData.setValue(mData.get(0));
                    }
                } else if (mViewModel.mChooseActionLiveData.getValue() == 13) {
                    List<CarDetailBean> mData = mHistoryAdapter.getCheckFCar();
                    if (!mData.isEmpty()) {
                        getActivity().finish();
                        mViewModel.mLiveData.setValue(mData.get(0));
                    }
                } else if (mViewModel.mChooseActionLiveData.getValue() == 16) {
                    List<CarDetailBean> mData = mHistoryAdapter.getCheckFCar();
                    if (!mData.isEmpty()) {
                        getActivity().finish();
                        mViewModel.mLiveData.setValue(mData.get(0));
                    }
                } else if (mViewModel.mChooseActionLiveData.getValue() == 20) {
                    List<CarDetailBean> mData = mHistoryAdapter.getCheckFCar();
                    if (!mData.isEmpty()) {
                        getActivity().finish();
                        mViewModel.mLiveData.setValue(mData.get(0));
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread, so the adapter and LiveData can be touched directly; only action
     * 888 is handled and all other ClickEvents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        if (event.mAction == 888) {
            LogPlus.e("statue == " + mViewModel.mChooseActionLiveData.getValue() + "");
            // Mode 0 mirrors the action-1 path: it opens the detail screen for the first checked
            // car and, when nothing is checked, does nothing and shows no dialog.
            if (mViewModel.mChooseActionLiveData.getValue() == 0) {
                List<CarDetailBean> mData = mHistoryAdapter.getCheckFCar();
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    startActivity(CarDetailActivity.newIntent(getActivity(), mData.get(0).getCarType(), mData.get(0).GUID));
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 1 || mViewModel.mChooseActionLiveData.getValue() == 3) {
                List<String> mData = mHistoryAdapter.getCheckFCarFGId();
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(mData);
                    LogPlus.w(mData.toString());
                } else {
                    // Keeps the chooser open and tells the user to pick a vehicle; nothing is
                    // published.
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 4) {
                List<CarDetailBean> mData = mHistoryAdapter.getCheckFCar();
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(mData.get(0));
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 5) {
                List<String> mData = mHistoryAdapter.getCheckFCarFVehicleGId();
                Map<String, List<String>> map = new HashMap<>();
                map.put("AlarmReport", mData);
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(map);
                    LogPlus.w(mData.toString());
                } else {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 6) {
                List<String> mData = mHistoryAdapter.getCheckFCarFVehicleGId();
                Map<String, List<String>> map = new HashMap<>();
                map.put("EventReport", mData);
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(map);
                    LogPlus.w(mData.toString());
                } else {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 7) {
                List<String> mData = mHistoryAdapter.getCheckFCarFVehicleGId();
                Map<String, List<String>> map = new HashMap<>();
                map.put("LockReport", mData);
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(map);
                    LogPlus.w(mData.toString());
                } else {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 8) {
                List<String> mData = mHistoryAdapter.getCheckFCarFVehicleGId();
                Map<String, List<String>> map = new HashMap<>();
                map.put("SafetyReport", mData);
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(map);
                    LogPlus.w(mData.toString());
                } else {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 9) {
                List<String> mData = mHistoryAdapter.getCheckFCarFVehicleGId();
                Map<String, List<String>> map = new HashMap<>();
                map.put("ParkReport", mData);
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(map);
                    LogPlus.w(mData.toString());
                } else {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 10) {
                List<String> mData = mHistoryAdapter.getCheckFCarFVehicleGId();
                Map<String, List<String>> map = new HashMap<>();
                map.put("TravelReport", mData);
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(map);
                    LogPlus.w(mData.toString());
                } else {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 12) {
                List<String> mData = mHistoryAdapter.getCheckFCarFGId();
                Map<String, List<String>> map = new HashMap<>();
                map.put("SwitchLockReport", mData);
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(map);
                    LogPlus.w(mData.toString());
                } else {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
                }
            } else if (mViewModel.mChooseActionLiveData.getValue() == 14) {
                List<String> mData = mHistoryAdapter.getCheckFCarFGId();
                Map<String, List<String>> map = new HashMap<>();
                map.put("PwLockReport", mData);
                if (!mData.isEmpty()) {
                    getActivity().finish();
                    mViewModel.mLiveData.setValue(map);
                    LogPlus.w(mData.toString());
                } else {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.select_query_car), R.mipmap.ic_inform);
                }
            }
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Stops event delivery once the view is gone, so onclickEvent never runs against a
        // destroyed view.
        EventBus.getDefault().unregister(this);
    }

}
