/*
 * Shows one status tab of departure records, filtered by a keyword, and turns row taps into other
 * screens or into status changes. The rows come from a shared live map that holds one list per
 * status number plus a "keyword" entry. onResume and a ClickEvent with action -1 observe that map
 * again, and each update filters it into datalist, which the adapter shows and the row actions
 * index. Completing or voiding a record calls the server, then queries this status again and
 * writes the result back into the map, which fires the observer once more.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;

import com.google.gson.Gson;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.car.activity.AlarmMessageActivity;
import com.zaltetix.jointCloud.car.activity.OpenLockAuthorizeActivity;
import com.zaltetix.jointCloud.car.activity.SwitchLockDetailsActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.activity.TrainNumDistributionActivity;
import com.zaltetix.jointCloud.home.adapter.DispatchCarAdapter;
import com.zaltetix.jointCloud.home.dialog.ReminderDialog;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.dispatch.DispatchBean;
import com.zaltetix.jointCloud.home.model.dispatch.DispatchCallBack;
import com.zaltetix.jointCloud.home.model.dispatchViewModle.DispatchLiveData;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;
import com.zaltetix.jointCloud.utlis.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchListFragment extends BaseCommonFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sm_layout)
    SwipeRefreshLayout smLayout;

    private DispatchCarAdapter mAdapter;
    /**
     * Status number this tab shows, read from the "statue" argument. It is both the key into the
     * shared map and the status sent when querying again.
     */
    private int statue = 0;
    DispatchLiveData dispatchLiveData = DispatchLiveData.get();
    ReminderDialog mReminderDialog;
    CommonStatueDialog mCommonStatueDialog;
    /**
     * Rows currently shown. Adapter positions index this list, so it must stay the exact list that
     * was passed to setNewData.
     */
    List<DispatchBean> datalist = new ArrayList<>();
    /**
     * Last map received from the live data. It holds a list per status key and an optional
     * "keyword" string, and selectCarData writes into this same object.
     */
    Map map = new HashMap<>();

    /**
     * Builds a tab for one status. The value travels in the arguments, so it survives the fragment
     * being recreated.
     */
    public static Fragment newIntent(int statue) {
        Fragment fragment = new DispatchListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("statue", statue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        statue = getArguments().getInt("statue", 0);
        initRecycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observing again on each resume picks up changes made while another screen was in front.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        switch (event.mAction) {
            // Action -1 makes this tab run initData again; other actions are ignored here.
            case -1:
                initData();
                break;
        }
    }

    private void initRecycle() {
        mReminderDialog = new ReminderDialog(getActivity());
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        mReminderDialog.setTvVlaue(getActivity().getResources().getString(R.string.is_or_not_complete_train));
        mAdapter = new DispatchCarAdapter(getActivity(), statue);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        // The pull gesture only stops the spinner; no data is fetched here.
        smLayout.setOnRefreshListener(() -> {
            smLayout.setRefreshing(false);
        });
        mAdapter.setOnItemActionListener((action, position) -> {
            DispatchBean bean = datalist.get(position);
            // The vehicle's local detail record is looked up by the row's vehicle GUID and kept in
            // carDetailBean. selectCarData later reads it, so the row last acted on decides which
            // agent is queried again.
            carDetailBean = AppDaoManager.getInstance().queryCarDetailBeanByFGuid(bean.getFVehicleGUID());
            switch (action) {
                case 1://设置权限
                    Intent intent = new Intent(getActivity(), OpenLockAuthorizeActivity.class);
                    intent.putExtra("guid", carDetailBean.GUID);
                    intent.putExtra("fguid", carDetailBean.FGUID);
                    intent.putExtra("aguid", carDetailBean.AGUID);
                    startActivity(intent);
                    break;
                case 2://作废
                    DialogUtils.getInstance().showConfirmDialog(getActivity(), null, getString(R.string.TrainNumDistribution_Page_Invalid_Train), null, null, () -> {
                        // Voiding sends status -1, and only after the user confirms.
                        CompleteTrain(bean.getFGUID(),-1);

                    });
                    break;
                case 3://编辑
                    updateTrainNum(bean);

                    break;
                case 4://查看
                    CarDetailBean carDetailBean1 = AppDaoManager.getInstance().queryCarDetailBeanByFGuid(bean.getFVehicleGUID());
                    Intent intent_car = new Intent(getActivity(), OpenLockAuthorizeActivity.class);
                    Bundle bundles = new Bundle();
                    intent_car.putExtra("guid", carDetailBean1.GUID);
                    intent_car.putExtra("fguid", carDetailBean1.FGUID);
                    intent_car.putExtra("aguid", carDetailBean1.AGUID);
                    startActivity(intent_car);
                    break;
                case 5://完成车次
                    mReminderDialog.show(() -> {
                        // Completing sends status 1 from the reminder dialog's confirm action and
                        // then closes the dialog.
                        CompleteTrain(bean.getFGUID(), 1);
                        mReminderDialog.dismiss();
                    });
                    break;
                case 7://解锁详情
                    // Opens the lock history only when the row has at least one lock or unlock.
                    // With 0 locks and 0 unlocks the lambda returns without navigating.
                    if (bean.getFLockCount() + bean.getFUnlockCount() <= 0) return;
                    Intent swintent = new Intent(getActivity(), SwitchLockDetailsActivity.class);
                    Bundle swbundle = new Bundle();
                    swbundle.putString("FVGuid", bean.getFGUID());
                    swintent.putExtras(swbundle);
                    startActivity(swintent);
                    break;
                case 8://报警详情
                    // Opens the alarm list only when the row has at least one alarm.
                    if (bean.getFAlarmCount() <= 0) return;
                    Intent intentArmala = new Intent(getActivity(), AlarmMessageActivity.class);
                    Bundle bundlearmala = new Bundle();
                    bundlearmala.putString("FVGuid", bean.getFGUID());
                    intentArmala.putExtras(bundlearmala);
                    startActivity(intentArmala);
                    break;
            }
        });
    }

    private void initData() {
        // Removing first keeps the repeated calls from onResume and ClickEvent from stacking
        // observers, which would filter the rows and reset the adapter several times per update.
        dispatchLiveData.removeObservers(getViewLifecycleOwner());
        dispatchLiveData.observe(getViewLifecycleOwner(), map -> {
            if (map instanceof Map) {
                this.map = map;
                // Status keys are Integers, so get(statue) finds this tab's list and not the
                // "keyword" entry.
                List<DispatchBean> list = (List<DispatchBean>) this.map.get(statue);
               String keyword= (String) this.map.get("keyword");
               // An empty or missing keyword shows the shared list itself. Otherwise a new list
               // keeps the rows whose driver phone, vehicle name or driver name contains the
               // keyword; for example, keyword "A1" keeps a vehicle named "A12" and drops "B34".
               if(TextUtils.isEmpty(keyword)){
                   datalist=list;
               }else {
                   datalist = new ArrayList<>();
                   for (DispatchBean bean:list
                        ) {
                       if (bean.getFDriverPhone().contains(keyword)||bean.getFVehicleName().contains(keyword)||bean.getFDriverName().contains(keyword)){
                           datalist.add(bean);
                       }
                   }
               }

                mAdapter.setNewData(datalist);
            }
        });
    }

    private void updateTrainNum(DispatchBean bean) {
        Intent intent = new Intent(getActivity(), TrainNumDistributionActivity.class);
        // Type 1 and the row serialized as JSON hand this record to the distribution screen.
        intent.putExtra("it_type", 1);
        intent.putExtra("it_json", new Gson().toJson(bean));
        startActivity(intent);
    }

    /**
     * 更新车次状态（1 完成，-1 作废）
     */
    private void CompleteTrain(String trainNum, int fSatue) {
        // Sends the new status for the train GUID. Only a Result of 200 shows the success dialog
        // and reloads the list; a failed request shows its message.
        HomeApi.get().UpdateRouteDepartureStatus(trainNum, fSatue, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.Result == 200) {
                    // A status of 1 picks the finished message; any other value picks the void
                    // message.
                    mCommonStatueDialog.setOpenStatue(getString(fSatue==1?R.string.train_finished:R.string.train_void), R.mipmap.icon_successful);
                    selectCarData(statue);
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                if (getActivity() != null) Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void selectCarData(int statue) {

        // Reloads this tab's status for the agent of the vehicle last acted on. The returned table
        // replaces this tab's list in the shared map, so the rows, the list the row actions index
        // and what the tab shows when it comes back all agree.
        HomeApi.get().QueryDepartureListByFAgentGUID(carDetailBean.AGUID, statue, new Bean01Callback<DispatchCallBack>() {
            @Override
            public void onSuccess(DispatchCallBack response) {
                // Replaces only this status's entry and leaves the other tabs' lists and the
                // keyword as they were.
                map.put(statue, response.getFObject().getTable1());
                // Publishing the map again runs the observer, which applies the keyword again and
                // refreshes the rows.
                dispatchLiveData.setValue(map);
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                if (getActivity() != null) Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Detail record of the vehicle on the last tapped row. It is null until a row action runs.
     */
    CarDetailBean carDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch_list;
    }
}
