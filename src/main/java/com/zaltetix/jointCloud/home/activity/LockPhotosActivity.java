/*
 * Scans a code with the camera and treats the scanned text as a Bluetooth MAC address, pulling out
 * the ID parameter when the text is a link from the scan host. It then listens for that device's
 * broadcast to read a status bit and a battery value. If the bit allows it, the activity looks up
 * the asset by MAC and, for a supported type, takes a photo, uploads it, and submits a record with
 * location, UTC time, battery and picture URL. A hit pauses continuous scanning, and most failure
 * paths or a rescan tap resume it. The camera view exists only after camera permission is granted,
 * so the lifecycle overrides null-check it.
 */
package com.zaltetix.jointCloud.home.activity;

import android.Manifest;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.callback.PermissionCallback;
import cn.lilingke.commonlibrary.callback.TakePhotoCallback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.FileUtils;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.glide.GlideUtil;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;
import com.zaltetix.jointCloud.entities.AddTakePictureLockReq;
import com.zaltetix.jointCloud.utlis.ParseSystemUtil;
import com.zaltetix.jointCloud.utlis.StringUtils;
import com.zaltetix.jointCloud.utlis.bleUtils.BluetoothHelper;
import com.zaltetix.jointCloud.utlis.bleUtils.IBluetoothListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 锁拍照
 */
public class LockPhotosActivity extends BaseCommonActivity {

  @BindView(R.id.titlebar)
  TitleBar titlebar;
  @BindView(R.id.fl_zxing_container)
  FrameLayout flContainer;
  @BindView(R.id.iv_light)
  ImageView ivLight;
  @BindView(R.id.view_bg)
  RelativeLayout viewBg;
  @BindView(R.id.iv_show)
  ImageView ivShow;
  @BindView(R.id.tv_photo_tip)
  TextView tvPhotoTip;
  @BindView(R.id.tv_rescan)
  TextView tvRescan;

  /**
   * Stays null until camera permission is granted and initRemoteView runs; the lifecycle overrides
   * below skip it while it is null.
   */
  RemoteView remoteView;
  /**
   * Created once in initData and tied to the activity lifecycle; each startScan call replaces its
   * listener and reuses it for a new broadcast search.
   */
  private BluetoothHelper ble;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_lock_photos;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the permission request, so the title bar and Bluetooth helper are set up whether
    // or not camera permission is granted.
    initData();
    // The scanner view is built only inside the granted callback, and the saved state is passed on
    // to RemoteView.onCreate.
    requestPermission(() -> {
      initRemoteView(savedInstanceState);
    }, Manifest.permission.CAMERA);
  }

  private void initData() {
    titlebar.leftExit(this);
    titlebar.titleText.setText(R.string.LockPhoto_Page_Title);
    // 初始化蓝牙
    ble = new BluetoothHelper().initBle(this)
      .setLifecycleRegistry(getLifecycle());
  }

  @OnClick({R.id.tv_rescan})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.tv_rescan) {
      // Hides the result overlay and resumes the scanning that was paused when a code was read.
      viewBg.setVisibility(View.GONE);
      remoteView.resumeContinuouslyScan();
    }
  }

  private void initRemoteView(Bundle savedInstanceState) {

    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    float density = displayMetrics.density;
    int mScreenWidth = displayMetrics.widthPixels;
    int mScreenHeight = displayMetrics.heightPixels;
    // For example, at density 3 on a 1080x1920 screen the frame is 900 px, giving left 540-450=90,
    // right 990, top 960-450=510 and bottom 1410. The half-width uses integer division before the
    // float half-frame is subtracted.
    float scanFrameSize = 300 * density;
    // Set the scanning area. (Optional. Rect can be null. If no settings are specified, the scanning area is in the center of the layout.)
    Rect rect = new Rect();
    rect.left = (int) (mScreenWidth / 2 - scanFrameSize / 2);
    rect.right = (int) (mScreenWidth / 2 + scanFrameSize / 2);
    rect.top = (int) (mScreenHeight / 2 - scanFrameSize / 2);
    rect.bottom = (int) (mScreenHeight / 2 + scanFrameSize / 2);

    // Build the RemoteView for the scanning area.
    remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
    // Set the scanning result callback.
    remoteView.setOnResultCallback(new OnResultCallback() {
      @Override
      public void onResult(HmsScan[] result) {
        // You can parse and process the result of the scanning code here.
        if (result != null && result.length > 0 && !TextUtils.isEmpty(result[0].getOriginalValue())) {
          //扫到二维码
          remoteView.pauseContinuouslyScan();
          // Scanning is paused first so the same code does not fire again while the device check
          // runs; type 0 shows the checking animation.
          showLoadingStatus(0);
          dealData(result[0].getOriginalValue());
        }
      }
    });
    // Scanner errors are ignored, so nothing is shown to the user.
    remoteView.setOnErrorCallback(eCode -> {
    });
    // onCreate must come before the view is added. onStart is called directly below because the
    // activity's own onStart may already have run while remoteView was still null.
    remoteView.onCreate(savedInstanceState);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    flContainer.addView(remoteView, params);
    setFlashOperation();

    remoteView.onStart();
  }

  private void setFlashOperation() {
    ivLight.setOnClickListener(v -> {
      //打开或者关闭闪光灯
      if (remoteView == null) {
        return;
      }
      // Both branches toggle the light; only the icon differs. It shows scan_open_flashlight when
      // the light was on before the switch and scan_flashlight when it was off.
      if (remoteView.getLightStatus()) {
        remoteView.switchLight();
        ivLight.setImageResource(R.mipmap.scan_open_flashlight);
      } else {
        remoteView.switchLight();
        ivLight.setImageResource(R.mipmap.scan_flashlight);
      }
    });
  }

  private void dealData(String data) {
    Log.i("MainA", "扫描的数据返回==" + data);
    // Only text that contains both the host and "ID" is cut down with StringUtils.subString
    // between the "ID=" and "&" markers. Any other scanned text is passed on unchanged as the MAC.
    if (data.contains("www.scanhost.example") && data.contains("ID"))
      data = StringUtils.subString(data, "ID=", "&");
    //只保留mac地址连接设备
    startScan(data);
  }

  /**
   * 开始连接
   *
   * @param mac
   */
  private void startScan(String mac) {
    // Replaces any listener from an earlier scan. Error code 6 is ignored; any other code shows
    // the message, hides the overlay and resumes scanning.
    ble.setIBluetoothListener(new IBluetoothListener() {
      @Override
      public void onBleErrorStatus(int code, String error) {
        if (code != 6) {
          showOneToast(error);
          viewBg.setVisibility(View.GONE);
          remoteView.resumeContinuouslyScan();
        }
      }

      @Override
      public void onReceiveMessage(String msg) {
      }
    });
    // The broadcast string must be at least four characters long for the substrings below. Its
    // first four hex characters carry status bits and its last two carry the battery, so "64"
    // parses to 100 and "FF" to 255.
    ble.searchBroadcast(mac, (dd) -> {
      LogPlus.d("LockStatus>>>>" + dd);
      if (!TextUtils.isEmpty(dd)) {
        String substring = dd.substring(0, 4);
        String power = dd.substring(dd.length() - 2);
        String s = ParseSystemUtil.hexString2binaryString(substring);
        // Takes the bit four places from the right of the binary form. A "1" shows the type-1
        // failure panel and stops here, and scanning stays paused until the rescan tap.
        String aBoolean = String.valueOf(s.charAt(s.length() - 4));
        int battery = Integer.parseInt(power, 16);
        LogPlus.d("takePhoto>>>>" + dd + ">>>>" + aBoolean + ">>>" + battery);
        if ("1".equals(aBoolean)) {
          showLoadingStatus(1);
        } else {
          //根据mac找到资产信息
          if (viewBg != null) viewBg.setVisibility(View.GONE);
          // The asset lookup by MAC runs with the loading dialog, which is dismissed when the
          // request ends either way.
          NetworkManager.getInstance().queryAdminAssetInfoByMAC(mac)
            .doOnSubscribe(showLoadingDialog())
            .doAfterTerminate(dismissLoadingDialog())
            .subscribe(new BaseApiObserver<List<CheckScanInfoBean.FObjectEntity>>() {
              @Override
              public void onResult(List<CheckScanInfoBean.FObjectEntity> entity) {
                // An empty result shows a toast and resumes scanning; the overlay was already
                // hidden above.
                if (entity.isEmpty()) {
                  showOneToast(R.string.No_Data);
                  remoteView.resumeContinuouslyScan();
                } else {
                  CheckScanInfoBean.FObjectEntity entity1 = entity.get(0);
                  // Only assets with Cfy 7 go on to the photo step; any other value shows the
                  // type-2 panel.
                  if (entity1.Cfy == 7) {
                    requestPermission(new PermissionCallback() {
                      @Override
                      public void granted() {
                        // The battery is capped at 100, so a raw 255 is sent as 100.
                        takePhoto(Math.min(battery, 100), entity1.FVehicleGUID, entity1.FGUID);
                      }

                      @Override
                      public void requestFailed(String... nonAuthorizedPermissions) {
                      }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                  } else {
                    showLoadingStatus(2);
                  }
                }
              }

              @Override
              public void errorMsg(int code, String msg) {
                remoteView.resumeContinuouslyScan();
              }
            });
        }
      }
    });
  }

  final void takePhoto(int battery, String fVehicleGUID, String fGuid) {
    initTakePhotoManager(this, 20, new TakePhotoCallback() {
      @Override
      public void success(String base64, Uri uri) {
        // The string handed back by the capture step is converted with FileUtils.imageToBase64Str
        // before upload.
        base64 = FileUtils.imageToBase64Str(base64);
        NetworkManager.getInstance().upLoadPicture(base64)
          .doOnSubscribe(showLoadingDialog())
          .subscribe(new BaseApiObserver<Object>() {
            @Override
            public void onResultMsg(String msg, Object req) {
              // The message returned by the upload is used as the picture URL. The loading dialog
              // stays up, and addTakePictureLock dismisses it when its request ends.
              LogPlus.d("takePhoto>>>>" + msg);
              addTakePictureLock(msg, battery, fVehicleGUID, fGuid);
            }

            @Override
            public void errorMsg(int code, String msg) {
              // A failed upload closes the dialog and returns to scanning.
              dismissWaitingDialog();
              remoteView.resumeContinuouslyScan();
            }

            @Override
            public void onResult(Object responseBean) {

            }
          });
      }

      @Override
      public void cancel() {
        // Cancelling the capture returns straight to scanning.
        remoteView.resumeContinuouslyScan();
      }
    });
  }

  private void addTakePictureLock(String url, int battery, String fVehicleGUID, String fGuid) {
    // The record carries the vehicle GUID, asset GUID, current longitude and latitude, UTC time,
    // capped battery and uploaded picture URL.
    AddTakePictureLockReq.TakePictureLock takePictureLock = new AddTakePictureLockReq.TakePictureLock(fVehicleGUID, fGuid, LocalFile.getLon(), LocalFile.getLat(), getCurrentUTC(), battery, url);
    NetworkManager.getInstance().addTakePictureLock(takePictureLock)
      .doAfterTerminate(dismissLoadingDialog())
      .subscribe(new BaseApiObserver<Object>() {
        @Override
        public void onResult(Object responseBean) {
          showOneToast(R.string.submit_success);
          // A successful submit closes the activity, which ends the flow.
          finish();
        }

      });
  }

  /**
   * Formats the current time in GMT as date and time joined by 'T', with no milliseconds or zone
   * suffix. A new formatter is built on each call.
   */
  private String getCurrentUTC() {
    Date d = new Date();
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    sf.setTimeZone(TimeZone.getTimeZone("GMT"));
    return sf.format(d);
  }

  public void showLoadingStatus(int type) {
    // Type 0 shows the checking animation and hides the tip and rescan text. Any nonzero type
    // shows the failure image, with type 1 using the lock-closed texts and every other type the
    // not-supported texts. Calls go through runOnUiThread because this is also reached from the
    // Bluetooth callback.
    if (type != 0) {
      runOnUiThread(() -> {
        viewBg.setVisibility(View.VISIBLE);
        ivShow.setImageResource(R.mipmap.ic_unlock_fail);
        tvPhotoTip.setVisibility(View.VISIBLE);
        tvRescan.setVisibility(View.VISIBLE);
        tvPhotoTip.setText(type == 1 ? R.string.Lock_Photos_Tip_Close : R.string.Device_Not_Support_Photo);
        tvRescan.setText(type == 1 ? R.string.Lock_Photos_Tip : R.string.Lock_Photos_ReScan);
      });
    } else {
      runOnUiThread(() -> {
        viewBg.setVisibility(View.VISIBLE);
        tvPhotoTip.setVisibility(View.GONE);
        tvRescan.setVisibility(View.GONE);
        GlideUtil.loadGif(this, R.drawable.gif_device_check, ivShow);
      });
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (null != remoteView) {
      remoteView.onStart();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (null != remoteView) {
      remoteView.onResume();
      // Continuous scanning is resumed each time the activity comes to the foreground, as well as
      // by the explicit calls in the scan flow.
      remoteView.resumeContinuouslyScan();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (null != remoteView) {
      remoteView.onPause();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (null != remoteView) {
      remoteView.onStop();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != remoteView) {
      // Releases the scanner view's camera resources when the activity is destroyed.
      remoteView.onDestroy();
    }
  }

}
