package com.zaltetix.jointCloud.car.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.utils.GsonUtils;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.adapter.CarTreeDataBingAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.viewmodel.ActivityCarTreeViewModel;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.model.CarDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First page of CarTreeActivity: the vehicle tree, or the device tree in modes 12 and 14, as the
 * activity's view model publishes it (filtered by the search box). A single pick is taken on the
 * row tap, a multiple pick on the title bar's confirm (ClickEvent 999). The pick is added to the
 * history of that tree and goes back through CarDetailLiveData in the form the mode's caller
 * reads; mode 0 opens the car's detail instead.
 */
public class CarTreeFragment extends Fragment {

    private ActivityCarTreeViewModel mViewModel;
    private CarTreeDataBingAdapter mTreeAdapter;
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    private CommonStatueDialog mCommonStatueDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.car_tree_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        mViewModel = ViewModelProviders.of(requireActivity()).get(ActivityCarTreeViewModel.class);
        boolean single = mViewModel.mSingleCheckLiveData.getValue();
        RecyclerView recycler = view.findViewById(R.id.car_tree_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTreeAdapter = new CarTreeDataBingAdapter(getActivity(), new ArrayList<>(), single, false);
        recycler.setAdapter(mTreeAdapter);
        mViewModel.carTreeLiveData.observe(getViewLifecycleOwner(), mTreeAdapter::setNewData);
        mTreeAdapter.setOnActionListener(action -> {
            if (single) {
                pick(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        if (event.mAction == 999) {
            pick(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** With nothing chosen, prompts (on confirm) or does nothing (on a row tap, e.g. a company). */
    private void pick(boolean prompt) {
        List<CarDetailBean> cars = mTreeAdapter.getCheckFCar();
        if (cars.isEmpty()) {
            if (prompt) {
                mCommonStatueDialog.setOpenStatue(getString(R.string.select_query_car), R.mipmap.ic_inform);
            }
            return;
        }
        int mode = mViewModel.mChooseActionLiveData.getValue();
        String report = reportKey(mode);
        // Lists for modes 1 and 3 and the reports, else the first car. In the device tree the
        // node FGUID is the device's GUID.
        List<String> guids = mode == 1 || mode == 3 || report != null
                ? mTreeAdapter.getCheckFCarFVehicleGId() : Collections.singletonList(cars.get(0).FGUID);
        saveHistory(guids, mode == 12 || mode == 14);
        getActivity().finish();
        if (mode == 0) {
            startActivity(CarDetailActivity.newIntent(getActivity(), cars.get(0).getCarType(), cars.get(0).GUID));
        } else if (mode == 1 || mode == 3) {
            mLiveData.setValue(guids);
        } else if (report != null) {
            Map<String, List<String>> map = new HashMap<>();
            map.put(report, guids);
            mLiveData.setValue(map);
        } else {
            mLiveData.setValue(cars.get(0));
        }
    }

    /** The key under which a report screen reads its cars, or null for the other modes. */
    private static String reportKey(int mode) {
        switch (mode) {
            case 5: return "AlarmReport";
            case 6: return "EventReport";
            case 7: return "LockReport";
            case 8: return "SafetyReport";
            case 9: return "ParkReport";
            case 10: return "TravelReport";
            case 12: return "SwitchLockReport";
            case 14: return "PwLockReport";
            default: return null;
        }
    }

    /** Puts the picked GUIDs first in the vehicle or device history, without repeats, at most 20. */
    private void saveHistory(List<String> guids, boolean device) {
        String history = device ? LocalFile.getDeviceHistory() : LocalFile.getHistory();
        List<String> list = TextUtils.isEmpty(history) ? new ArrayList<>() : GsonUtils.fromJsonList(history);
        list.removeAll(guids);
        list.addAll(0, guids);
        String json = GsonUtils.toJson(list.subList(0, Math.min(20, list.size())));
        if (device) {
            LocalFile.saveDeviceHistory(json);
        } else {
            LocalFile.saveHistory(json);
        }
    }
}
