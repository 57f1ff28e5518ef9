/*
 * Lets the user pick a safety server for the current vehicle and save that choice. The vehicle
 * comes from the host activity when the view is created, and later from bus events with code 3.
 * Each new vehicle clears the shown server and fetches that vehicle's present config. Server names
 * are loaded once in the background, and again on demand if the list is still empty; a tapped
 * position maps back to a server guid held in FServerGUID. Saving needs both a vehicle and a
 * server guid, and the outcome is reported in a status dialog.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.entities.SystemAdasServerConfig;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.activity.VideoConfigurationActivity;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.video.SafetyServerBean;
import com.zaltetix.jointCloud.home.model.video.SafetyServerCallback;
import com.zaltetix.jointCloud.utlis.PopupViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationSafetyFragment extends BaseCommonFragment {
    /**
     * Servers from the last successful load; strList holds their names in the same order, so a
     * popup position indexes both lists.
     */
    List<SafetyServerBean> safetyServerBeanList;
    List<String> strList = new ArrayList<>();
    @BindView(R.id.tv_server)
    TextView tvServer;
    /**
     * Looked up by id in onViewCreated rather than through the binding class.
     */
    TextView tv_config;
    /**
     * Null or empty means no server is chosen; SaveConfig will not send until it is set.
     */
    String FServerGUID = "";/**选中项guid */
    private CarDetailBean mGuidBean;
    CommonStatueDialog mCommonStatueDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_configuration_safety;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_config = view.findViewById(R.id.saveConfiguration);
        initListener();
        // Loads the server names without a spinner so a first tap can usually show them at once.
        initData(false);
        // A device the screen already shows (the last one picked, on reopening) was announced
        // before this page listened, so it is loaded here.
        mGuidBean = ((VideoConfigurationActivity) getActivity()).mGuidBean;
        querySystemServerConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRxBus(carDetailBeanBaseEvent -> {
            //EventCode 3表示车辆详情标示
            if (carDetailBeanBaseEvent.getEventCode() == 3) {
                if (carDetailBeanBaseEvent.getData() != null && carDetailBeanBaseEvent.getData() instanceof CarDetailBean) {
                    mGuidBean = carDetailBeanBaseEvent.getData();
                    // reset runs before the query so the former vehicle's server is neither shown
                    // nor saved while the new config loads. If the new vehicle has no config, the
                    // fields stay empty.
                    reset();
                    querySystemServerConfig();
                } else {
                    // Any other data under code 3 drops the vehicle, so the popup and save ask for
                    // a device again.
                    mGuidBean = null;
                    reset();
                }
            }
        });
        // Created in onCreate so it exists before any listener set up in onViewCreated can use it.
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
    }

    private void reset() {
        tvServer.setText("");
        FServerGUID = null;
    }

    private void initPopup() {
        // The checks run in order: without a vehicle, the user is told to pick one. With no names
        // yet, the list is fetched with a spinner and the popup is not shown, so a second tap is
        // needed.
        if (mGuidBean == null) {
            mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.select_device), R.mipmap.ic_inform);
            return;
        }
        if (strList.isEmpty()) {
            initData(true);
            return;
        }
        PopupViewUtils.getInstance().showAttachPopupView(getContext(), strList, tvServer, (position, name) -> {
            tvServer.setText(name);
            // Relies on strList having been built from safetyServerBeanList in the same order.
            FServerGUID = safetyServerBeanList.get(position).getFGUID();
        });
    }

    private void initListener() {
        tvServer.setOnClickListener(view -> {

            initPopup();

        });
        tv_config.setOnClickListener(v -> SaveConfig());
    }

    /**
     * 查询安全服务配置
     */
    private void querySystemServerConfig() {
        if (mGuidBean==null) {
            return;
        }
        NetworkManager.getInstance().querySystemServerConfig(mGuidBean.FGUID).subscribe(new BaseApiObserver<List<SystemAdasServerConfig>>() {

            @Override
            public void onResult(List<SystemAdasServerConfig> systemAdasServerConfigs) {
                // Only the first config entry is used; an empty list leaves the server unset.
                if (!systemAdasServerConfigs.isEmpty()) {
                    tvServer.setText(systemAdasServerConfigs.get(0).getFName());
                    FServerGUID = systemAdasServerConfigs.get(0).getFServerGUID();
                }
            }

        });
    }

    public void initData(boolean show) {
        if (show) {
            showLoading();
        }
        HomeApi.get().QuerySystemAdasServer(new Bean01Callback<SafetyServerCallback>() {
            @Override
            public void onSuccess(SafetyServerCallback callback) {
                // Only result 200 replaces the list; other results and failures keep the previous
                // names.
                if (callback.getResult() == 200) {
                    safetyServerBeanList = callback.getFObject();
                    // Cleared first so repeated loads do not duplicate names.
                    strList.clear();
                    for (SafetyServerBean bean : safetyServerBeanList) {
                        strList.add(bean.getFName());
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The spinner is dismissed only when this call showed it.
                if (show) {
                    dismissLoading();
                }
            }
        });
    }

    private void SaveConfig() {
        if (mGuidBean==null) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.select_device), R.mipmap.ic_inform);
            return;
        }
        if (TextUtils.isEmpty(FServerGUID)) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.ConfigureVideo_Select_Safe), R.mipmap.ic_inform);
            return;
        }
        // Sends the vehicle guid and the server guid. Result 200 shows success; any other result
        // or a failed request shows the failure notice.
        HomeApi.get().UpdateSystemAdasServerConfig(mGuidBean.FGUID, FServerGUID, new Bean01Callback<SafetyServerCallback>() {
            @Override
            public void onSuccess(SafetyServerCallback callback) {
                if (callback.getResult() == 200) {
                    mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.configuration_success), R.mipmap.icon_successful);
                } else {
                    mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.configuration_failed), R.mipmap.ic_inform);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                mCommonStatueDialog.setOpenStatue(getActivity().getResources().getString(R.string.configuration_failed), R.mipmap.ic_inform);
            }
        });
    }
}
