/*
 * Runs a camera code scanner inside a main-screen tab and turns each scanned code into a device
 * lookup and a lock-opening action. Scanning starts lazily once the camera permission is granted,
 * and it pauses after the first non-empty result. The decoded value is then looked up over the
 * network, and the result either hands the device id to the lock presenter or opens a detail
 * screen. The presenter reports back through the contract callbacks. These drive a shared status
 * overlay (viewBg, ivShow), lock the tab bar while an action runs, and after a second return the
 * main screen to its first page.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.lilingke.commonlibrary.callback.PermissionCallback2;
import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.lilingke.commonlibrary.ui.widget.alphatabs.AlphaTabsIndicator;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.RxUtils;
import cn.lilingke.commonlibrary.utils.ToastUtil;
import cn.lilingke.commonlibrary.utils.glide.GlideUtil;

import com.clj.fastble.BleManager;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.blemvp.LockInfoContract;
import com.zaltetix.jointCloud.car.blemvp.LockInfoPresenter;
import com.zaltetix.jointCloud.car.dialog.BleOpenStatueDialog;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.dialog.InputPosswordDialog;
import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;
import com.zaltetix.jointCloud.main.activity.MainActivity;
import com.zaltetix.jointCloud.utlis.LocationUtils;
import com.zaltetix.jointCloud.utlis.StringUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ScanNewFragment extends BaseCommonFragment implements LockInfoContract.View {
    @BindView(R.id.view_bg)
    RelativeLayout viewBg;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.fl_zxing_container)
    FrameLayout flContainer;
    @BindView(R.id.iv_light)
    ImageView ivLight;

    /**
     * Tab bar supplied through newInstance. Its clicks are disabled while an opening is in
     * progress so the user cannot leave mid-action, and every use checks it for null.
     */
    private AlphaTabsIndicator tabsIndicator;
    private CommonStatueDialog mCommonStatueDialog;
    private MainActivity mainActivity;

    private LockInfoContract.Presenter mPresenter;
    private InputPosswordDialog mInputPosswordDialog;
    private RemoteView remoteView;
    /**
     * Kept from onViewCreated because the scanner view is built later, inside the permission
     * callback, and its onCreate needs this bundle.
     */
    private Bundle savedInstanceState;


    /**
     * Filled by initRemoteView from the display metrics and used only to centre the scan box.
     */
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    Context mContext;
    private BleOpenStatueDialog mOpenStatueDailog;

    /**
     * The indicator is set on the new instance before it is attached, so it is already available
     * when the views are created.
     */
    public static ScanNewFragment newInstance(AlphaTabsIndicator tabsIndicator) {
        ScanNewFragment fragment = new ScanNewFragment();
        fragment.setTabsIndicator(tabsIndicator);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogPlus.i("到达扫描页了吗");
        // Runs whenever the tab is switched. Becoming visible restarts scanning; leaving hides the
        // overlay and pauses the camera. viewBg is checked because the hint can arrive before the
        // views are bound (onViewCreated then starts scanning) or after they are cleared.
        if (getUserVisibleHint()) {
            if (viewBg != null) {
                resetScan();
            }
        } else {
            //当前页不显示：
            if (viewBg != null) {
                showLoadingStatus(3);
                viewBg.setVisibility(View.GONE);
            }
            stopScan();
        }
    }
    /**
     * Pauses decoding without tearing down the camera view, so resetScan can resume it later. It
     * does nothing before the view has been built.
     */
    private void stopScan(){
        if (remoteView != null) {
            remoteView.pauseContinuouslyScan();
        }
    }
    /**
     * Hides the overlay and asks MainActivity for the camera permission and both location
     * permissions. The granted callback receives a single permission name: a camera grant resumes
     * an existing scanner or builds it the first time, and any other grant shows the location
     * prompt. It dereferences mainActivity and viewBg, so it must run after onViewCreated.
     */
    private void resetScan() {
        viewBg.setVisibility(View.GONE);
        mainActivity.requestPermission2(new PermissionCallback2() {
            @Override
            public void granted(String permission) {
                if (Manifest.permission.CAMERA.equals(permission)) {
                    if (remoteView != null) {
                        remoteView.resumeContinuouslyScan();
                    }else {
                        initRemoteView(savedInstanceState);
                    }
                } else {
                    LocationUtils.getInstance().showGPSContacts(getBaseActivity());
                }
            }
            @Override
            public void requestFailed(String permission) {
                showOneToast(R.string.Permission_Lock_Error);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        this.savedInstanceState=savedInstanceState;
        mainActivity = (MainActivity) getActivity();
        mPresenter = new LockInfoPresenter(this);
        mOpenStatueDailog = new BleOpenStatueDialog(getActivity());
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        mInputPosswordDialog = new InputPosswordDialog(getActivity());
        tabsIndicator = getTabsIndicator();
        if (getUserVisibleHint()) {
            resetScan();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan;
    }

    /**
     * 初始化视图
     */
    private void initRemoteView(Bundle savedInstanceState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        // 获取屏幕宽度（像素）
        mScreenWidth = dm.widthPixels;
        // 获取屏幕高度（像素）
        mScreenHeight = dm.heightPixels;
        // 扫描框边长的一半
        float scanHalf = density * 300 / 2;
        // The scan box is a 300 dp square centred on the screen. For example, density 3 on a 1080
        // x 2340 screen gives scanHalf 450 and the rect (90, 720, 990, 1620).
        Rect rect = new Rect((int) (mScreenWidth / 2 - scanHalf), (int) (mScreenHeight / 2 - scanHalf),
                (int) (mScreenWidth / 2 + scanHalf), (int) (mScreenHeight / 2 + scanHalf));
        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        // 监听扫描结果回调。
        remoteView.setOnResultCallback(result -> {
            // Only the first result is used, and only when its raw text is non-empty. Pausing
            // first keeps the same code from being handled again on the next frames, until
            // resetScan resumes scanning.
            if (result != null && result.length > 0 && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                //成功后直接关了，扫一次就好了
                remoteView.pauseContinuouslyScan();
                dealData(result[0].getOriginalValue());
            }
        });
        // 加载华为提供的界面。
        remoteView.onCreate(savedInstanceState);
        // 将界面添加到布局。
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The flash button is wired only here, so it has no action until the first camera grant
        // builds the scanner.
        flContainer.addView(remoteView, params);
        // 为闪光灯图片添加单击事件。
        setFlashOperation();
        // The view may be built after the fragment has already started or resumed. The lifecycle
        // overrides below only forward once remoteView exists, so it is started here by hand.
        remoteView.onStart();
        if (isResumed()) {
            remoteView.onResume();
        }
    }

    /**
     * 闪光灯打开流程
     */
    private void setFlashOperation() {
        // Both branches call switchLight. The current light status only decides which icon is
        // shown afterwards.
        ivLight.setOnClickListener(v -> {
            if (remoteView == null) {
                return;
            }
            // 查询闪光灯状态。
            if (remoteView.getLightStatus()) {
                // 仅在闪光灯开启时调用该方法关闭闪光灯。
                remoteView.switchLight();
                ivLight.setImageResource(R.mipmap.scan_open_flashlight);
            } else {
                // 仅在闪光灯关闭时调用该方法打开闪光灯。
                remoteView.switchLight();
                ivLight.setImageResource(R.mipmap.scan_flashlight);
            }
        });
    }

    /**
     * Each lifecycle override forwards to the scanner only once it exists. Before the first camera
     * grant they are plain fragment callbacks.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    /**
     * 扫码成功后，处理扫码后的数据
     */
    private void dealData(String value) {
        // Normalizes the scanned text and starts the lookup, then gives audible and haptic
        // feedback: a beep at half volume on both channels and a 200 ms vibration.
        Log.i("MainA","扫描的数据返回=="+value);
        // A link from the known host that carries an ID is cut down by StringUtils.subString with
        // the markers ID= and &. Any other code is passed on whole as the device key.
        if(value.contains("www.jointcontrols.cn") &&value.contains("ID")){
            value=StringUtils.subString(value,"ID=","&");
        }
        getLockInfo(value);
        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.beep);
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.start();
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    private void getLockInfo(String mac) {
        LogPlus.e("这是什么鬼==" + mac);
        // Shows the overlay at once so the scanner stays covered while the request runs.
        viewBg.setVisibility(View.VISIBLE);
        //通过MAC地址查询设备信息
        CarApi.get().queryadminassetinfobymac(mac, new Bean01Callback<CheckScanInfoBean>() {
            @Override
            public void onSuccess(CheckScanInfoBean bean) {
                // Only the first matching device is used. Types 1 and 7 go to the lock presenter
                // with their GUID; type 1 chooses mode 3 when FBle is 1 and mode 2 otherwise.
                // Every other type opens the detail screen and rescans, which also hides the
                // overlay shown above. An empty or missing list shows the not-belonging message
                // and sends the main screen back to its first page.
                if (bean.FObject != null && bean.FObject.size() > 0) {
                    CheckScanInfoBean.FObjectEntity data = bean.FObject.get(0);
                    if (data.Cfy == 1) {
                        if (data.FBle == 1) {
                            mPresenter.onClickOpenDoor(3, data.FGUID);
                        } else {
                            mPresenter.onClickOpenDoor(2, data.FGUID);
                        }
                    } else if (data.Cfy == 7) {
                        mPresenter.onClickOpenDoor(3, data.FGUID);
                    } else {
                        startActivity(CarDetailActivity.newIntent(getActivity(), data.Cfy, data.FGUID));
                        //跳转详情后，重置扫码页面
                        resetScan();
                    }
                } else {
                    //提示--信息
                    mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.device_no_belond), R.mipmap.ic_inform);
                    //消失
                    viewBg.setVisibility(View.GONE);
                    //切换页面
                    mainActivity.initPageStatue(0, 0);
                }

            }

            @Override
            public void onFailure(String errorCode, Throwable ex) {
                // A failed request is reported as state 1, which shows the failure icon and
                // returns to the first page after one second.
                actionStatueCallback(1, null);
            }
        });
    }

    @Override
    public void showBleWaitDialog() {
        showLoadingStatus(0);
    }

    @Override
    public void dismissBleWaitDialog() {
        showLoadingStatus(3);
    }

    @Override
    public void sendOpenLockorderDialog() {

    }

    @Override
    public void dismissOpenLockorderDialog() {

    }

    @Override
    public void setBleWaitDialogTxt(String s) {

    }


    /**
     * 0：进行中；1：成功；3：隐藏；其他：失败
     */
    public void showLoadingStatus(int ble_mobile_state_opening) {
        // Nonzero states end an action and allow tab clicks again: 1 shows the success icon, 3
        // clears the image and hides the overlay, and any other value shows the failure icon while
        // the overlay stays visible. State 0 shows the overlay, blocks tab clicks and plays the
        // opening animation.
        if (ble_mobile_state_opening != 0) {
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise, so callers on any thread end up touching the views on the UI thread.
            getBaseActivity().runOnUiThread(() -> {
                if (tabsIndicator != null) {
                    tabsIndicator.setEnableClick(true);
                }
                if (ble_mobile_state_opening != 3) {
                    ivShow.setImageResource(ble_mobile_state_opening == 1 ? R.drawable.ic_open_succes : R.drawable.ic_open_fail);
                } else {
                    ivShow.setImageResource(0);
                    viewBg.setVisibility(View.GONE);
                }
            });
        } else {
            getBaseActivity().runOnUiThread(() -> {
                viewBg.setVisibility(View.VISIBLE);
                if (tabsIndicator != null) {
                    tabsIndicator.setEnableClick(false);
                }
                GlideUtil.loadGif(mContext, R.drawable.ic_opening, ivShow);
            });
        }
    }

    @Override
    public void actionStatueCallback(int FState, Object obj) {
        // Maps the presenter's result code to the overlay. 0 is success, 1 and 7 are failure, and
        // 2 to 5 report a Bluetooth or connection problem in the status dialog. State 2 also asks
        // the adapter to be switched on, 6 asks for the lock password, and anything else just
        // hides the overlay.
        if (FState == 0) {
            showLoadingStatus(1);
        } else if (FState == 1) {
            showLoadingStatus(2);
        } else if (FState == 2) {
            //没打开蓝牙
            mCommonStatueDialog.setOpenStatue(getString(R.string.ble_unopen), R.mipmap.ic_inform);
            // State 2 leaves the overlay as it is; the one-second timer below hides it.
            BleManager.getInstance().enableBluetooth();
        }else if(FState == 3){
            //未找到设备
            showLoadingStatus(3);
            mCommonStatueDialog.setOpenStatue(getString(R.string.device_not_find), R.mipmap.ic_inform);
        } else if (FState == 4) {
            //连接失败
            String cError = obj != null ? (String) obj : getString(R.string.connect_failed);
            // For state 4, obj, when present, must be a String message; otherwise the generic
            // connection-failed text is used.
            showLoadingStatus(3);
            mCommonStatueDialog.setOpenStatue(cError, R.mipmap.ic_red_close);
        }else if (FState == 5) {
            //不支持的操作
            showLoadingStatus(3);
            mCommonStatueDialog.setOpenStatue(getString(R.string.operation_not_supported), R.mipmap.ic_inform);
        } else if (FState == 6) {
            showLoadingStatus(3);
           //要求输入蓝牙密码
            mInputPosswordDialog.show(new InputPosswordDialog.DialogOnListener() {
                @Override
                public void onItemClick(int id, String Rvalue) {
                    // The entered password goes to the presenter. The dialog's dismiss callback
                    // restarts scanning through resetScan.
                    mPresenter.onClickOpenDoorByPw(Rvalue);
                }

                @Override
                public void dismiss() {
                    resetScan();
                }
            });
        } else if (FState == 7) {
            showLoadingStatus(2);
        } else {
            showLoadingStatus(3);
        }
        // Every state except 6 re-enables the tab bar and, one second later, sends the main screen
        // to its first page and hides the overlay. State 6 is skipped so the password dialog stays
        // on this page. bindUntilDestroyEvent ties the timer to the fragment's destroy event, so
        // it is not delivered once the fragment is destroyed.
        if(FState!= 6){
            if (tabsIndicator != null) {
                tabsIndicator.setEnableClick(true);
            }
            Observable.timer(1, TimeUnit.SECONDS).compose(bindUntilDestroyEvent()).compose(RxUtils.io2Main()).subscribe(aLong -> {
                mainActivity.initPageStatue(0, 0);
                viewBg.setVisibility(View.GONE);
            });
        }
    }



    @Override
    public void actionDataCallback(String result) {

    }

    /**
     * Returns the host activity, which showLoadingStatus also uses as its UI-thread target.
     */
    @Override
    public FragmentActivity getBaseActivity() {
        return getActivity();
    }

    @Override
    public void showToastVlaue(String cValue) {
        ToastUtil.show(getActivity(), cValue);
    }

    @Override
    public void showToastVlaue(int cValue) {

    }


    public AlphaTabsIndicator getTabsIndicator() {
        return tabsIndicator;
    }

    public void setTabsIndicator(AlphaTabsIndicator tabsIndicator) {
        this.tabsIndicator = tabsIndicator;
    }
}
