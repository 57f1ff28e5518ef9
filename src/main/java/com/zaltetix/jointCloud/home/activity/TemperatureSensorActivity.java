/*
 * Keeps the sensor list of the selected device in mAdapter and turns the user's edits into server
 * commands. A device comes from the tree through mLiveData or from a scanned code looked up in the
 * device tree fetched in onCreate, or it is cleared; setDevice then calls querySensors. Save and
 * sync send a command whose statusCallback polls the status and ends in showResult, which reloads
 * the list on success; unbind reloads it directly. Each of these commands needs mGuidBean to be
 * set, which checkDevice checks and reports.
 */
package com.zaltetix.jointCloud.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.BaseResponse;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.adapter.TemperatureSensorAdapter;
import com.zaltetix.jointCloud.home.dialog.LockActionDialog;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.senser.SenserBean;
import com.zaltetix.jointCloud.home.model.tem_hum.TemCallback;
import com.zaltetix.jointCloud.home.model.tem_hum.TemperatureBean;
import com.zaltetix.jointCloud.home.utils.ChartUtils;
import com.zaltetix.jointCloud.main.activity.ScanActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 温湿度配置: the temperature sensors of one device, picked in the device tree or scanned. Bound
 * sensors are listed with their last reading and can be unbound; empty rows up to the chart's six
 * lines take new sensor IDs. Save sends the IDs and sync asks the device for its sensors, each
 * polled until the device has answered.
 */
public class TemperatureSensorActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_syn)
    TextView tv_syn;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Passed to DeviceTreeActivity (a device tree mode); the selection observer only takes a
     * device while this is 17.
     */
    private int mCurrentPage = 17;
    /**
     * Selection channel filled by the device tree; cleared and observed in onCreate.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    /**
     * The selected device; null until one is picked, and null again after the close button.
     */
    private CarDetailBean mGuidBean;
    private TemperatureSensorAdapter mAdapter;
    private LockActionDialog mLockDialog;
    private CommonStatueDialog mCommonStatueDialog;
    /**
     * The running status poll, kept so onDestroy can stop it.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_temperature_sensor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.temperature_and_humidity_configuration);
        mLockDialog = new LockActionDialog(this);
        mCommonStatueDialog = new CommonStatueDialog(this);
        mAdapter = new TemperatureSensorAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setItemAnimator(null);
        rvList.setAdapter(mAdapter);
        // Only action 1, unbind, is handled; other row actions do nothing here.
        mAdapter.setOnButtonActionListener((action, position) -> {
            if (action == 1) {
                unbind(mAdapter.getItem(position));
            }
        });
        // Clearing first means a device left in the channel by another screen is not delivered to
        // the new observer.
        mLiveData.setValue(null);
        mLiveData.observe(this, o -> {
            if (mCurrentPage == 17 && o instanceof CarDetailBean) {
                // The label shows the device info string of the picked device.
                setDevice((CarDetailBean) o, ((CarDetailBean) o).getDeviceInfo());
            }
        });
        // The device tree kept by LocalFile is what a scanned code is looked up in.
        NetworkManager.getInstance().queryAdminAssetTree()
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<List<CarNodeBean>>(false) {
                    @Override
                    public void onResult(List<CarNodeBean> result) {
                        // Stored so that onActivityResult can look up scanned codes in it.
                        LocalFile.saveDeviceList(result);
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_value:
            case R.id.layout_serarch:
                // Opens the tree with page 17, the value the observer checks.
                startActivity(DeviceTreeActivity.newIntent(this, mCurrentPage, true));
                break;
            case R.id.scan_small:
                // Request code 1000 is the one onActivityResult accepts.
                startActivityForResult(ScanActivity.class, 1000);
                break;
            case R.id.img_close:
                setDevice(null, "");
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_syn:
                if (checkDevice()) {
                    mLockDialog.setTexValue(R.string.loading);
                    mLockDialog.setStatueBg(R.mipmap.pwturningonicon);
                    mLockDialog.show();
                    // Sync asks the device for its sensors; statusCallback(true) then polls the
                    // sync status.
                    HomeApi.get().SnyAssetTempSensor(mGuidBean.FGUID, statusCallback(true));
                }
                break;
        }
    }

    /**
     * A scanned code (ScanActivity, result 100) selects the device of that name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan result (request 1000, result 100) is handled, and the code comes in the
        // "result_string" extra.
        if (requestCode == 1000 && resultCode == 100) {
            String code = data.getStringExtra("result_string");
            // The first candidate whose name contains the code wins, so code "A12" selects a
            // device named "Unit A12"; with no match the not-found prompt is shown.
            for (CarNodeBean bean : LocalFile.recursiveDeviceList(code)) {
                if (bean.FName.contains(code)) {
                    setDevice(LocalFile.getCarDetailBean(bean.FGUID), bean.FName);
                    return;
                }
            }
            mCommonStatueDialog.setOpenStatue(getString(R.string.device_not_find), R.mipmap.ic_inform);
        }
    }

    /**
     * Shows the device and loads its sensors; null clears both.
     */
    private void setDevice(CarDetailBean device, String name) {
        mGuidBean = device;
        tvValue.setText(name);
        imgClose.setVisibility(device == null ? View.GONE : View.VISIBLE);
        if (device == null) {
            // With no device, every row is removed, the empty ones included.
            mAdapter.setNewData(new ArrayList<>());
        } else {
            querySensors();
        }
    }

    private boolean checkDevice() {
        if (mGuidBean == null) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.select_device), R.mipmap.ic_inform);
        }
        return mGuidBean != null;
    }

    /**
     * The bound sensors, then empty rows (taking the unused indexes) up to six.
     */
    private void querySensors() {
        HomeApi.get().QueryTempSensorInfoByFAssetGUID(mGuidBean.FGUID, new Bean01Callback<TemCallback>() {
            @Override
            public void onSuccess(TemCallback t) {
                // Copies the bound sensors so empty rows can be appended without touching the
                // answer's list.
                List<TemperatureBean> list = new ArrayList<>(t.getFObject());
                // index runs from 1, and each unused index adds one empty row until the list has
                // as many rows as tempLineColor has colours; with sensors at indexes 1 and 3 and
                // six colours, rows 2, 4, 5 and 6 are added, and if the bound sensors already fill
                // the list, none are.
                for (int index = 1; list.size() < ChartUtils.tempLineColor.length; index++) {
                    boolean used = false;
                    for (TemperatureBean bean : t.getFObject()) {
                        // A bound sensor without an FIndex claims no index.
                        used |= bean.FIndex != null && bean.FIndex == index;
                    }
                    if (!used) {
                        TemperatureBean empty = new TemperatureBean();
                        empty.setFIndex(index);
                        list.add(empty);
                    }
                }
                mAdapter.setNewData(list);
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                // On failure the list keeps its current rows.
                showToast(msg);
            }
        });
    }

    /**
     * Sends every row that has a sensor ID.
     */
    private void save() {
        if (!checkDevice()) {
            return;
        }
        List<SenserBean> sensors = new ArrayList<>();
        for (TemperatureBean bean : mAdapter.getData()) {
            // Rows whose ID was never filled in are skipped; each ID is sent with its row's index
            // as text.
            if (!TextUtils.isEmpty(bean.FTempID)) {
                sensors.add(new SenserBean(String.valueOf(bean.FIndex), bean.FTempID.trim()));
            }
        }
        if (sensors.isEmpty()) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.input_sensor_id), R.mipmap.ic_inform);
            return;
        }
        mLockDialog.setTexValue(R.string.loading);
        mLockDialog.setStatueBg(R.mipmap.pwturningonicon);
        mLockDialog.show();
        // statusCallback(false) polls the set status once the command is accepted.
        HomeApi.get().SetAssetTempSensor(mGuidBean.FGUID, sensors, statusCallback(false));
    }

    /**
     * On a sent command, polls its status every 2 s until it is no longer pending (109); after 10
     * pending polls it counts as failed. isSync picks the sync status, otherwise the set status.
     */
    private Bean01Callback<BaseBean> statusCallback(boolean isSync) {
        return new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean t) {
                // The device ID is read once, so every poll asks about the device the command was
                // sent to.
                String guid = mGuidBean.FGUID;
                // Polls at 0, 2, 4 and so on up to 18 s, at most ten times; concatMap runs one
                // request at a time, in order, and first takes the first answer that is not 109.
                // Only 200 counts as success, so any other final code, or a failed request, is
                // reported as failure.
                mDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
                        .take(10)
                        .concatMap(l -> NetworkManager.getInstance().querySnyAssetTempSensorStatus(guid, isSync))
                        .filter(response -> response.getResult() != 109)
                        .first(new BaseResponse<>())
                        .subscribe(response -> showResult(response.getResult() == 200, isSync), e -> showResult(false, isSync));
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                // A rejected command reports failure without polling.
                showResult(false, isSync);
            }
        };
    }

    /**
     * Shows the outcome in the lock dialog, worded for sync or for set, then calls dismissDely on
     * it; only success reloads the sensor list.
     */
    private void showResult(boolean success, boolean isSync) {
        if (isSync) {
            mLockDialog.setTexValue(success ? R.string.synchronize_success : R.string.synchronize_failed);
        } else {
            mLockDialog.setTexValue(success ? R.string.configuration_success : R.string.configuration_failed);
        }
        mLockDialog.setStatueBg(success ? R.mipmap.icon_successful : R.mipmap.icon_fail);
        mLockDialog.dismissDely();
        if (success) {
            querySensors();
        }
    }

    private void unbind(TemperatureBean bean) {
        // Unbinds by the row's sensor ID; on success the list is reloaded so it shows the server's
        // current sensors.
        HomeApi.get().UnbindingAssetTempSensor(mGuidBean.FGUID, bean.FTempID, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean t) {
                mCommonStatueDialog.setOpenStatue(getString(R.string.unbind_successful), R.mipmap.icon_successful);
                querySensors();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                mCommonStatueDialog.setOpenStatue(getString(R.string.unbind_failed), R.mipmap.icon_fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a poll that is still running, so its result does not reach the closed screen.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
