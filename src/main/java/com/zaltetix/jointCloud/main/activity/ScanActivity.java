/*
 * Reads a QR or barcode from a camera preview, then either returns the text to the calling
 * activity or uses it to look up an asset. The status extra picks the path: -1 returns the result
 * and finishes, 0 loads BLE instructions and opens the order list, and any other value loads OTA
 * file info. That last path asks the device for its version over Bluetooth under a 20-second
 * timeout, then opens the version screen. After a read the scan is paused, and each failing step
 * resumes it so the user can try again.
 */
package com.zaltetix.jointCloud.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.Constant;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;
import com.zaltetix.jointCloud.entities.BleInstructionRes;
import com.zaltetix.jointCloud.entities.OTAFileInfoRes;
import com.zaltetix.jointCloud.home.activity.BleOrderListActivity;
import com.zaltetix.jointCloud.home.activity.OtaVersionInfoActivity;
import com.zaltetix.jointCloud.utlis.StringUtils;
import com.zaltetix.jointCloud.utlis.bleUtils.BluetoothHelper;
import com.zaltetix.jointCloud.utlis.bleUtils.IBluetoothListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScanActivity extends BaseCommonActivity {

	@BindView(R.id.titlebar)
	TitleBar titlebar;
	@BindView(R.id.activity_scan)
	LinearLayout activityScan;
	@BindView(R.id.fl_zxing_container)
	FrameLayout flContainer;
	@BindView(R.id.iv_light)
	ImageView ivLight;

	private RemoteView remoteView;
	/**
	 * Stays -1 when the caller passes no status; newIntent supplies it.
	 */
	private int status = -1;
	/**
	 * Created in onCreate only when status is 1; the OTA path in initBleVersion uses it.
	 */
	private BluetoothHelper ble;
	/**
	 * The pending 20-second timeout for the Bluetooth version reply.
	 */
	private Disposable connectDisposable = null;

	public static void newIntent(Activity activity, int status) {
		Intent intent = new Intent(activity, ScanActivity.class);
		intent.putExtra("status", status);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_scan;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titlebar.leftExit(this);
		titlebar.titleText.setText(getString(R.string.table_three));
		status = getIntent().getIntExtra("status",-1);
		// The preview is built only after camera permission is granted, so remoteView can still be
		// null in the lifecycle callbacks, which is why they check it.
		requestPermission(() -> initRemoteView(savedInstanceState),Manifest.permission.CAMERA);
		if(status == 1){
			ble = new BluetoothHelper().initBle(this).setLifecycleRegistry(getLifecycle());
		}

	}


	private void initRemoteView(Bundle savedInstanceState) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float density = dm.density;
		int mSurfaceWidth = dm.widthPixels;
		int mSurfaceHeight = dm.heightPixels;
		// scan box of 300dp x 300dp centered on the screen
		int rect_width = 300;
		int rect_height = 300;
		// Example: on a 1080x1920 screen with density 3, 300dp is 900px, giving left 90, top 510,
		// right 990, bottom 1410. Width and height are halved as ints before the float offset is
		// applied.
		int left = (int) (mSurfaceWidth / 2 - rect_width * density / 2);
		int top = (int) (mSurfaceHeight / 2 - rect_height * density / 2);
		int right = (int) (mSurfaceWidth / 2 + rect_width * density / 2);
		int bottom = (int) (mSurfaceHeight / 2 + rect_height * density / 2);

		Rect rect = new Rect(left, top, right, bottom);
		remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(0).build();
		remoteView.setOnResultCallback((HmsScan[] result) -> {
			// Empty or missing results are ignored and scanning continues; only the first code's
			// text is used.
			if(result == null || result.length==0 || TextUtils.isEmpty(result[0].getOriginalValue())) return;
			// Pausing stops further results while this value is processed; each failure branch
			// later calls resumeContinuouslyScan.
			remoteView.pauseContinuouslyScan();
			dealData(result[0].getOriginalValue());
		});
		remoteView.setOnErrorCallback(errorCode -> {
			// Only a caller waiting for a result is told of the error, with result_type 2 and an
			// empty string; the other modes ignore scan errors.
			if (status == -1) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("result_type", 2);
				bundle.putString("result_string", "");
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		remoteView.onCreate(savedInstanceState);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		flContainer.addView(remoteView, params);
		setFlashOperation();
		remoteView.onStart();
	}

	private void dealData(String value) {
		Log.i("MainA", "扫描的数据返回==" + value);
		// A value containing that host and "ID" is replaced by what StringUtils.subString extracts
		// between "ID=" and "&"; any other value passes through unchanged.
		if(value.contains("www.devicevendor.example")&&value.contains("ID")){
			value = StringUtils.subString(value, "ID=", "&");
		}
		if (status == -1) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("result_type", 1);
			bundle.putString("result_string", value);
			intent.putExtras(bundle);
			// Hands result_type 1 and the scanned text back to the caller with result code 100.
			setResult(100, intent);
			finish();
		} else {
			startBle(value);
		}
	}

	private void startBle(String qrCode) {
		NetworkManager.getInstance()
				.queryAdminAssetInfoByMAC(qrCode)
				.doOnSubscribe(showLoadingDialog())
				.subscribe(new BaseApiObserver<List<CheckScanInfoBean.FObjectEntity>>() {
					@Override
					public void onResult(List<CheckScanInfoBean.FObjectEntity> result) {
						// An empty list, or a first asset with FBle 0, ends here with a toast and
						// resumed scanning; only the first asset is used.
						if (result.isEmpty()) {
							dismissWaitingDialog();
							showOneToast(R.string.No_Data);
							remoteView.resumeContinuouslyScan();
							return;
						}
						CheckScanInfoBean.FObjectEntity data = result.get(0);
						if (data.FBle == 0) {
							dismissWaitingDialog();
							showOneToast(R.string.Support_Unlock_Ble_Error);
							remoteView.resumeContinuouslyScan();
							return;
						}
						// status 0 loads the asset's BLE instructions by FGUID; other statuses
						// fetch OTA files by asset type ID.
						if(status == 0){
							NetworkManager.getInstance()
									.queryBleInstructions(data.FGUID)
									.doAfterTerminate(dismissLoadingDialog())
									.subscribe(new BaseApiObserver<List<BleInstructionRes>>() {
										@Override
										public void onResult(List<BleInstructionRes> result) {
											BleOrderListActivity.newIntent(ScanActivity.this,result,data);
										}

										@Override
										public void errorMsg(int errorCode, String errorMsg) {
											super.errorMsg(errorCode, errorMsg);
											remoteView.resumeContinuouslyScan();
										}
									});
						}else {
							NetworkManager.getInstance()
									.queryOTAFileInfoList(data.FAssetTypeID)
									.subscribe(new BaseApiObserver<OTAFileInfoRes>() {
										@Override
										public void onResult(OTAFileInfoRes result) {
											dismissWaitingDialog();
											// Without Table1 there is nothing to show, so scanning
											// simply resumes.
											if (result != null && result.getTable1() != null) {
												initBleVersion(result, data);
											} else {
												remoteView.resumeContinuouslyScan();
											}
										}

										@Override
										public void errorMsg(int errorCode, String errorMsg) {
											super.errorMsg(errorCode, errorMsg);
											dismissWaitingDialog();
											remoteView.resumeContinuouslyScan();
										}
									});
						}
					}

					@Override
					public void errorMsg(int errorCode, String errorMsg) {
						super.errorMsg(errorCode, errorMsg);
						dismissWaitingDialog();
						remoteView.resumeContinuouslyScan();
					}
				});

	}

	private void initBleVersion(OTAFileInfoRes result, CheckScanInfoBean.FObjectEntity scanBean) {
		// The listener is set before search so this connection's reply or error reaches it; each
		// outcome cancels the timeout and disconnects.
		ble.setIBluetoothListener(new IBluetoothListener() {
			@Override
			public void onReceiveMessage(String message) {
				dismissWaitingDialog();
				cancelDispose();
				ble.disconnectAll();
				// Example: a reply containing "OTA" and "(a,b,c,d,6,1.2)" splits into six parts;
				// part 4 is "6", so the last part "1.2)" becomes version "1.2". Otherwise the
				// version stays unchanged.
				if (message.contains("(")&&message.contains(")") && message.contains("OTA")) {
					int startIndex = message.indexOf("(");
					int endIndex = message.indexOf(")");
					// If the first ")" precedes the first "(", the version screen is not opened.
					if(startIndex>endIndex){
						return;
					}
					String oldVersion = message.substring(startIndex,endIndex+1);
					String[] strArray = oldVersion.split(",");
					if(strArray.length > 4 && strArray[4].equals("6")){
						String versionValue = strArray[strArray.length-1].replace(")","");
						if(versionValue!=null) {
							scanBean.version = versionValue;
						}
					}
				}
				OtaVersionInfoActivity.newIntent(ScanActivity.this,result.getTable1(), scanBean);
			}

			@Override
			public void onBleErrorStatus(int status, String errorMsg) {
				dismissWaitingDialog();
				cancelDispose();
				ble.disconnectAll();
				// Status 6 closes quietly without a toast or resumed scan; other statuses show the
				// message and let the user scan again.
				if (status != 6) {
					showOneToast(errorMsg);
					remoteView.resumeContinuouslyScan();
				}
			}

			@Override
			public void onProcessStatus(int success, String message) {
				showWaitingDialog(false);
			}
		});
		ble.search(scanBean.FAssetID, Constant.UpgradeCommend.queryVersion());
		// The timer starts after search is issued; a reply or error before it fires cancels it.
		setConnectDisposable();
	}

	private void setConnectDisposable() {
		LogPlus.d("Disposable>>>>>setConnectDisposable");
		// Cancelling first keeps at most one timer pending.
		cancelDispose();
		connectDisposable = Observable.timer(20, TimeUnit.SECONDS)
				.subscribe(
						(Long count) -> {
							LogPlus.d("Disposable>>>>>Observable >>>>>> $count");
							// If no reply arrives within 20s, BLE is disconnected and scanning
							// resumes.
							ble.disconnectAll();
							dismissWaitingDialog();
							showOneToast(R.string.Ble_OverTime);
							remoteView.resumeContinuouslyScan();
						});
	}

	private void setFlashOperation() {
		ivLight.setOnClickListener(view -> {
            if(remoteView == null){
                return;
            }
			// When getLightStatus reports true, switchLight is called and the icon becomes
			// scan_open_flashlight; otherwise the icon becomes scan_flashlight.
			if (remoteView.getLightStatus()) {
				remoteView.switchLight();
				ivLight.setImageResource(R.mipmap.scan_open_flashlight);
			}else{
				remoteView.switchLight();
				ivLight.setImageResource(R.mipmap.scan_flashlight);
			}
		});

	}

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
			// In the Bluetooth modes the scan was paused after a read, so coming back from the
			// next screen restarts it; the return-result mode has already finished.
			if(status !=-1){
				remoteView.resumeContinuouslyScan();
			}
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
		// Disposing the timer keeps its callback from using remoteView and the dialog after
		// destruction.
		cancelDispose();
		if (remoteView != null) {
			remoteView.onDestroy();
		}
	}

	private void cancelDispose() {
		if (connectDisposable != null) {
			connectDisposable.dispose();
		}
	}

}
