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
import com.zaltetix.jointCloud.car.adapter.DeviceTreeDataBingAdapter;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.viewmodel.ActivityCarTreeViewModel;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.model.CarDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First page of DeviceTreeActivity: the device tree (modes 16, 17, 18) or the vehicle tree, as
 * the activity's view model publishes it. A single pick is taken on the row tap, a multiple pick
 * on the title bar's confirm (ClickEvent 999); the first chosen node goes back through
 * CarDetailLiveData as a CarDetailBean and is put first in the history of that tree.
 */
public class DeviceTreeFragment extends Fragment {

    private ActivityCarTreeViewModel mViewModel;
    private DeviceTreeDataBingAdapter mTreeAdapter;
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
        mTreeAdapter = new DeviceTreeDataBingAdapter(getActivity(), new ArrayList<>(), single);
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
        List<CarDetailBean> devices = mTreeAdapter.getCheckFCar();
        if (devices.isEmpty()) {
            if (prompt) {
                mCommonStatueDialog.setOpenStatue(getString(R.string.select_device), R.mipmap.ic_inform);
            }
            return;
        }
        int mode = mViewModel.mChooseActionLiveData.getValue();
        CarDetailBean device = devices.get(0);
        saveHistory(device.FGUID, mode == 16 || mode == 17 || mode == 18);
        getActivity().finish();
        mLiveData.setValue(device);
    }

    /** Puts the GUID first in the device or vehicle history, without repeats, at most 20. */
    private void saveHistory(String guid, boolean device) {
        String history = device ? LocalFile.getDeviceHistory() : LocalFile.getHistory();
        List<String> list = TextUtils.isEmpty(history) ? new ArrayList<>() : GsonUtils.fromJsonList(history);
        list.remove(guid);
        list.add(0, guid);
        String json = GsonUtils.toJson(list.subList(0, Math.min(20, list.size())));
        if (device) {
            LocalFile.saveDeviceHistory(json);
        } else {
            LocalFile.saveHistory(json);
        }
    }
}
