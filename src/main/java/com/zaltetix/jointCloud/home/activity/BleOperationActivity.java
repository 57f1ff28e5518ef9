/*
 * Finds the lock to work on and routes to the next screen. A tap on the search row sets picking
 * and opens DeviceTreeActivity. The pick arrives on the shared CarDetailLiveData, and while
 * picking is set its ID is looked up with queryAdminAssetInfoByMAC. query then chains a second
 * request chosen by mode, whose result starts BleOrderListActivity or OtaVersionInfoActivity. The
 * loading dialog opened by the first request is closed by the second request's doAfterTerminate,
 * or directly on the early exits and on error.
 */
package com.zaltetix.jointCloud.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.Constant;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.entities.BleInstructionRes;
import com.zaltetix.jointCloud.entities.OTAFileInfoRes;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.main.activity.ScanActivity;

import java.util.List;

/**
 * The home menu's BLE entry. Mode 0 (BLE operation and maintenance) leads to the lock's BLE
 * instructions, mode 1 (OTA) to its firmware versions. The lock is scanned (ScanActivity, whose
 * status is this mode) or picked from the device tree and then looked up as a scanned code is.
 */
public class BleOperationActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_value)
    TextView etValue;
    @BindView(R.id.layout_serarch)
    LinearLayout layoutSerarch;
    @BindView(R.id.scan_ly)
    FrameLayout scanLy;

    /**
     * Read from the "mode" extra, defaulting to 0. The title checks for 1, while query checks for
     * 0.
     */
    private int mode;
    /**
     * True while the device picker is open: the picker's LiveData is shared by every screen and
     * replays the last pick of any of them to a new observer.
     */
    private boolean picking;

    /**
     * Builds the launch intent; the mode is the only extra this screen reads.
     */
    public static Intent newIntent(Context context, int mode) {
        Intent intent = new Intent(context, BleOperationActivity.class);
        intent.putExtra("mode", mode);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ble_operation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("mode", 0);
        titlebar.leftExit(this);
        titlebar.titleText.setText(mode == 1 ? R.string.ota_upgrade : R.string.ble_operation);
        layoutSerarch.setOnClickListener(v -> {
            picking = true;
            // Set before the picker starts so the observer accepts the pick when it arrives.
            startActivity(DeviceTreeActivity.newIntent(this, Constant.DEVICETREE_TYPE_BLE, true));
        });
        // Registered once in onCreate. A value replayed on registration is dropped because picking
        // is still false at that point.
        CarDetailLiveData.get().observe(this, obj -> {
            if (picking && obj instanceof CarDetailBean) {
                // Cleared at once so that values set later by other screens are ignored until the
                // search row is tapped again.
                picking = false;
                etValue.setText(((CarDetailBean) obj).getDeviceInfo());
                // The bean's ID is passed as the assetId argument of the MAC-based lookup.
                query(((CarDetailBean) obj).ID);
            }
        });
    }

    public void onViewClicked() {
        ScanActivity.newIntent(this, mode);
    }

    /** The picked device's asset, then its BLE instructions (mode 0) or the firmware files of its type. */
    private void query(String assetId) {
        NetworkManager.getInstance()
                .queryAdminAssetInfoByMAC(assetId)
                .compose(bindUntilDestroyEvent())
                .doOnSubscribe(showLoadingDialog())
                .subscribe(new BaseApiObserver<List<CheckScanInfoBean.FObjectEntity>>() {
                    @Override
                    public void onResult(List<CheckScanInfoBean.FObjectEntity> result) {
                        // Only the first match is used. An empty list or a lock whose FBle is 0
                        // ends here with a toast, and the dialog is closed by hand because no
                        // second request will run.
                        if (result.isEmpty() || result.get(0).FBle == 0) {
                            dismissWaitingDialog();
                            showOneToast(result.isEmpty() ? R.string.No_Data : R.string.Support_Unlock_Ble_Error);
                            return;
                        }
                        // Passed on to the next screen together with the second request's result.
                        CheckScanInfoBean.FObjectEntity data = result.get(0);
                        if (mode == 0) {
                            // Mode 0 asks for the BLE instructions of the asset's FGUID. This
                            // request's doAfterTerminate closes the loading dialog opened by the
                            // outer request.
                            NetworkManager.getInstance()
                                    .queryBleInstructions(data.FGUID)
                                    .doAfterTerminate(dismissLoadingDialog())
                                    .subscribe(new BaseApiObserver<List<BleInstructionRes>>() {
                                        @Override
                                        public void onResult(List<BleInstructionRes> orders) {
                                            BleOrderListActivity.newIntent(BleOperationActivity.this, orders, data);
                                        }
                                    });
                        } else {
                            // Any mode other than 0 asks for the firmware files of the asset's
                            // type, keyed by FAssetTypeID.
                            NetworkManager.getInstance()
                                    .queryOTAFileInfoList(data.FAssetTypeID)
                                    .doAfterTerminate(dismissLoadingDialog())
                                    .subscribe(new BaseApiObserver<OTAFileInfoRes>() {
                                        @Override
                                        public void onResult(OTAFileInfoRes files) {
                                            // A reply without Table1 opens nothing.
                                            if (files.getTable1() != null) {
                                                OtaVersionInfoActivity.newIntent(BleOperationActivity.this, files.getTable1(), data);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void errorMsg(int errCode, String errMsg) {
                        dismissWaitingDialog();
                    }
                });
    }
}
