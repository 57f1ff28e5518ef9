/*
 * Binds or unbinds a device for the vehicle passed in the launching intent, after the user
 * confirms. The screen shows the vehicle's name and current device ID. Tapping the device field
 * opens DevicesListActivity, whose picked ID and guid replace the shown text and GUID. Bind sends
 * GUID with the vehicle FGUID, while unbind sends a null asset guid. Each success posts an RxBus
 * event carrying the vehicle FGUID, with code 6 for bind and 5 for unbind.
 */
package com.zaltetix.jointCloud.car.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.bus.RxBus;
import cn.lilingke.commonlibrary.utils.bus.event.BaseEvent;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.utlis.DialogUtils;

public class BindDevicesActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_devices)
    TextView tvDevices;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    Context mContext;

    /**
     * Asset guid sent on bind; it starts as the vehicle's current one and is replaced by the
     * device picked in DevicesListActivity.
     */
    private String GUID;
    private CarDetailBean carInfo;
    private CommonStatueDialog mCommonStatueDialog;

    /**
     * Packs the vehicle as a serializable "bean" extra, the key onCreate reads back.
     */
    public static Intent newIntent(Activity activity, CarDetailBean bean) {
        Intent intent = new Intent(activity, BindDevicesActivity.class);
        intent.putExtra("bean", bean);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bind_devices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.bind_device);

        carInfo = (CarDetailBean) getIntent().getSerializableExtra("bean");
        // Without the extra, an empty bean keeps later field reads from failing, though its fields
        // may be null.
        if (carInfo == null) {
            carInfo = new CarDetailBean();
        }
        GUID = carInfo.GUID;
        tvCar.setText(carInfo.FName);
        tvDevices.setText(carInfo.ID);

        mContext = this;
        mCommonStatueDialog = new CommonStatueDialog(mContext);
    }


    @OnClick({R.id.tv_devices, R.id.tv_bind, R.id.tv_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_devices:
                // Request code 101 is matched in onActivityResult; the vehicle's AGUID is passed
                // to the device list.
                startActivityForResult(DevicesListActivity.newIntent(this, carInfo.AGUID), 101);
                break;
            case R.id.tv_bind:
                // An empty or blank device field shows an inform dialog instead of calling the
                // server.
                if (tvDevices.getText().toString().trim().length() == 0) {
                    mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.bind_device_empty), R.mipmap.ic_inform);
                    return;
                }
                // Text still equal to the vehicle's own ID means no new device was picked, so
                // binding is refused as a repeat.
                if (tvDevices.getText().toString().equals(carInfo.ID)) {
                    mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.bind_repeat), R.mipmap.ic_inform);
                    return;
                }
                DialogUtils.getInstance().showConfirmDialog(this, null, getString(R.string.Tip_Bind_Device), null, null,
                        () -> {
                            updatevehiclebindasset(GUID, carInfo.FGUID);
                        });

                break;
            case R.id.tv_unbind:
                if (tvDevices.getText().toString().trim().length() == 0) {
                    mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.bind_device_empty), R.mipmap.ic_inform);
                    return;
                }
                DialogUtils.getInstance().showConfirmDialog(this, null, getString(R.string.Tip_unBind_Device), null, null,
                        () -> {
                            // Unbind sends no asset guid, only the vehicle's FGUID.
                            updatevehicleunbindasset(null, carInfo.FGUID);
                        });

                break;
        }
    }

    private void updatevehiclebindasset(String assetGuid, final String FVehicleGUID) {
        showWaitingDialog(false);
        CarApi.get().updatevehiclebindasset(assetGuid, FVehicleGUID, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissWaitingDialog();
                // Success needs both Result 200 and a non-null vehicle guid. The screen closes
                // after either toast, unlike unbind, which stays open on a failed result.
                if (bean.Result == 200 && FVehicleGUID != null) {
                    showToast(mContext.getResources().getString(R.string.bind_successful));
                    RxBus.getDefault().post(new BaseEvent<>(6, FVehicleGUID));
                } else {
                    showToast(mContext.getResources().getString(R.string.bind_failed));
                }
                finish();
            }

            @Override
            public void onFailure(String s, Throwable e) {
                dismissWaitingDialog();
                showToast(s);
            }
        });
    }

    private void updatevehicleunbindasset(String assetGuid, final String FVehicleGUID) {
        showWaitingDialog(false);
        CarApi.get().updatevehicleunbindasset(assetGuid, FVehicleGUID, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissWaitingDialog();
                if (bean.Result == 200) {
                    showToast(mContext.getResources().getString(R.string.unbind_successful));
                    RxBus.getDefault().post(new BaseEvent<>(5, FVehicleGUID));
                    finish();
                } else {
                    showToast(mContext.getResources().getString(R.string.unbind_failed));
                }
            }

            @Override
            public void onFailure(String s, Throwable e) {
                dismissWaitingDialog();
                showToast(s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 from request 101 is handled; it replaces both the shown ID and
        // GUID, so a later bind uses the picked device.
        if (resultCode == 100 && requestCode == 101) {
            String devices = data.getStringExtra("id");
            String guid = data.getStringExtra("guid");
            tvDevices.setText(devices);
            GUID = guid;
        }
    }
}
