/*
 * Finds a BLE device whose name or MAC appears in a key, using the shared FastBle BleManager. It
 * either reads a 3-byte value from the device's advertisement (searchBroadcast) or connects to it
 * (search). A connection runs as a chain: connect, then notify, then MTU, then write of the stored
 * command. search and searchBroadcast first pass through checkPermission, which needs a
 * BaseCommonActivity. Progress, received text and numbered errors go to IBluetoothListener, and
 * onError maps each error code to a localized message. Registered as a lifecycle observer, the
 * helper disconnects everything and tears down BleManager when the lifecycle is destroyed.
 */
package com.zaltetix.jointCloud.utlis.bleUtils;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.lilingke.commonlibrary.callback.PermissionCallback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.utlis.ToastUtils;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BluetoothHelper implements LifecycleObserver {

    private final String TAG = "BluetoothHelper>>>>>";

    /**
     * Held weakly so the helper does not keep the activity alive; checkPermission and getAppString
     * read it, so initBle must be called before either.
     */
    private WeakReference<FragmentActivity> context;
    private IBluetoothListener iBluetoothListener;
    private BleDevice bleDevice;
    /**
     * Text written to the device once the MTU is set; search stores it, and a null or empty value
     * means nothing is sent.
     */
    private String commend;
    /**
     * Reset at each scan start and set on the first match; onScanFinished reads it to decide
     * whether to report code 2.
     */
    boolean haveFindDevice = false;

    public BluetoothHelper initBle(FragmentActivity context) {
        this.context = new WeakReference<>(context);
        return this;
    }

    public void setIBluetoothListener(IBluetoothListener iBluetoothListener) {
        this.iBluetoothListener = iBluetoothListener;
    }


    /**
     * Reads a value from a matching device's advertisement without connecting. A device matches
     * when it has a name and key contains that name or its colon-free MAC. The 6-char hex result
     * goes to callback, and a record lacking the MAC reports code 1.
     */
    public void searchBroadcast(final String key, IResultListener callback) {
        checkPermission(() -> {
            LogPlus.d(TAG + ">>>>>Scan开始>>>" + key);
            haveFindDevice = false;
            BleManager.getInstance().scan(new BleScanCallback() {
                @Override
                public void onScanStarted(boolean success) {

                }

                @Override
                public void onScanning(BleDevice bleDevice) {
                    LogPlus.d(TAG + ">>>>>Scaning>>>" + bleDevice.getName());
                    if (bleDevice.getName() != null && (key.contains(bleDevice.getName()) || key.contains(bleDevice.getMac().replace(":", "")))) {
                        LogPlus.d(TAG + ">>>>>Scan>>>>成功");
                        haveFindDevice = true;
                        byte[] scanRecord = bleDevice.getScanRecord();
                        String s;
                        try {
                            s = handleScanResult(bleDevice, scanRecord);
                        } catch (IllegalArgumentException e) {
                            BleManager.getInstance().cancelScan();
                            onError(1);
                            return;
                        }
                        callback.result(s);
                        // Stopping the scan here ends the search after the first match;
                        // haveFindDevice is already true, so onScanFinished reports no error.
                        BleManager.getInstance().cancelScan();
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    LogPlus.d(TAG + ">>>>ScanFinished>>>" + haveFindDevice);
                    if (!haveFindDevice) {
                        // search failed
                        onError(2);
                    }
                }
            });
        });
    }

    /**
     * Returns the 6 hex chars (3 bytes) that follow the device's colon-free lowercase MAC in the
     * advertisement. E.g. MAC AA:BB:CC:DD:EE:FF and record hex "..aabbccddeeff0a1b2c.." give
     * "0a1b2c". The MAC must appear in the record with 6 chars after it, or this throws.
     */
    final String handleScanResult(BleDevice bleDevice, byte[] scanRecord) {
        String s = bytesToHex(scanRecord);
        LogPlus.d("BluetoothHelper>>>>>", "handleScanResult: " + s);

        // Lowercased so it can be found in the lowercase hex string of the record.
        String replace = bleDevice.getMac().replace(":", "").toLowerCase();

        int i = s.indexOf(replace);
        if (i < 0) {
            throw new IllegalArgumentException("MAC not found in scan record");
        }

        // Skips the 12 MAC chars and takes the next 6; with the MAC at index 10 this is chars 22
        // to 27.
        String substring = s.substring(i + replace.length(), i + replace.length() + 6);

        return substring;
    }

    public String bytesToHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns signed bytes into 0–255, so -1 gives ff, not ffffffff;
            // values below 16 get a leading 0, e.g. 10 gives 0a.
            String s = Integer.toHexString(bytes[i] & 0xff);
            if (s.length() < 2) {
                buffer.append(0);
            }
            buffer.append(s);
        }
        return buffer.toString().toLowerCase();
    }

    /**
     * Connects to the device saved under key if one is cached, otherwise scans for it; commend is
     * kept and sent after connection and MTU setup.
     */
    public void search(final String key, String commend) {
        this.commend = commend;
        checkPermission(() -> {

            BleDevice bleDevice = LocalFile.getBleDevice(key);
            if (bleDevice != null) {
                connect(bleDevice);
                this.bleDevice = bleDevice;
            } else {
                scan(key);
            }

        });

    }

    /**
     * Connects to the first device whose name or colon-formatted MAC is contained in key, and
     * caches it under key for the next search. It does not check permissions itself.
     */
    public void scan(String key) {
        LogPlus.d(TAG + ">>>>>Scan");
        haveFindDevice = false;

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {

                if (bleDevice.getName() != null && (key.contains(bleDevice.getName()) || key.contains(bleDevice.getMac()))) {
                    LogPlus.d(TAG + ">>>>>Scan>>>>成功");
                    haveFindDevice = true;
                    BleManager.getInstance().cancelScan();
                    connect(bleDevice);
                    LocalFile.putBleDevice(key, bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogPlus.d(TAG + ">>>>ScanFinished>>>" + haveFindDevice);
                if (!haveFindDevice) {
                    // search failed
                    onError(2);
                }
            }
        });
    }


    /**
     * Runs listener only when the activity is a BaseCommonActivity, the location and Bluetooth
     * permissions are granted, and BLE is supported and enabled. A cleared or other activity
     * returns with no callback and no error. A disabled adapter shows a toast, asks to enable
     * Bluetooth and reports 8, leaving the caller to retry.
     */
    public void checkPermission(IActionListener listener) {
        if (!(context.get() instanceof BaseCommonActivity)) {
            return;
        }

        ((BaseCommonActivity) context.get()).requestPermission(new PermissionCallback() {
            @Override
            public void granted() {
                if (BleManager.getInstance().isSupportBle()
                        && BleManager.getInstance().isBlueEnable()) {
                    // permission check passed
                    onProcessStatus(9, "");
                    listener.run();
                } else {
                    ToastUtils.show(getAppString(R.string.Ble_NotOpened));
                    BleManager.getInstance().enableBluetooth();
                    // bluetooth not turned on
                    onError(8);
                }
            }

            @Override
            public void requestFailed(String... failedPermission) {
                // permission denied
                onError(7);
            }
        }, "android.permission.ACCESS_FINE_LOCATION"
                , "android.permission.ACCESS_COARSE_LOCATION"
                , "android.permission.BLUETOOTH"
                , "android.permission.BLUETOOTH_ADMIN");
    }

    private void onProcessStatus(int status, String msg) {
        if (iBluetoothListener != null) {
            iBluetoothListener.onProcessStatus(status, msg);
        }
    }

    interface IActionListener {
        void run();
    }

    /**
     * Starts the chain connect, bleNotify, setMtu, write; a failed connection reports 3, and
     * failures of the later steps report 1.
     */
    public void connect(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        LogPlus.d(TAG + ">>>>>connect");
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // connect failed
                onError(3);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // bleNotify runs 200 ms after the connection succeeds, on RxJava's computation
                // scheduler since timer is given none.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribe(aLong -> {
                            bleNotify(bleDevice);
                        });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // disconnected
                onError(6);
            }
        });
    }

    /**
     * Subscribes to characteristic fff3 of service fff0; the MTU is raised only after that
     * succeeds, so the device's replies arrive through onCharacteristicChanged once the command is
     * written.
     */
    public void bleNotify(BleDevice bleDevice) {
        BleManager.getInstance().notify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff3-0000-1000-8000-00805f9b34fb", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                setMtu(bleDevice);

            }

            @Override
            public void onNotifyFailure(BleException exception) {
                onError(1);
            }

            @Override
            public void onCharacteristicChanged(byte[] bytes) {
                // Bytes are decoded with the platform default charset before being passed on.
                String s = new String(bytes);
                LogPlus.i("收到信息》》》》》" + s);
                if (iBluetoothListener != null)
                    iBluetoothListener.onReceiveMessage(s);
            }
        });
    }

    private void setMtu(BleDevice bleDevice) {
        // Requests an MTU of 240; the command is written only after the change is confirmed, and a
        // failure reports code 1 without writing.
        BleManager.getInstance().setMtu(bleDevice, 240, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                onError(1);
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (!TextUtils.isEmpty(commend)) {
                    write(commend);
                }
            }
        });

    }

    public void write(String s) {
        // Encodes with the platform default charset.
        write(s.getBytes());
    }

    public void write(byte[] bytes) {
        // bleDevice is set by connect, so before any connect the write is dropped silently.
        if (bleDevice == null) {
            return;
        }
        LogPlus.d(TAG + "写入》》》》" + new String(bytes));
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                bytes,
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogPlus.d(TAG + "写入》》》》WriteSuccess");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogPlus.d(TAG + "写入》》》》WriteFailure");
                        onError(1);
                    }

                });
    }


    public void disconnect(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    public void disconnectAll() {
        BleManager.getInstance().disconnectAllDevice();
    }

    public interface IResultListener {
        void result(String s);
    }

    /**
     * Maps codes 0 to 8 to localized messages and forwards code and message; other codes are
     * forwarded with a null message. Nothing happens without a listener.
     */
    public void onError(int errorCode) {
        if (iBluetoothListener == null) {
            return;
        }
        // error code -> localized message
        HashMap<Integer, String> errors = new HashMap<Integer, String>(9) {
            private static final long serialVersionUID = -5109253259630284525L;

            {
                put(0, getAppString(R.string.Ble_Success));
                put(1, getAppString(R.string.Ble_Failed));
                put(2, getAppString(R.string.Ble_SearchFailed));
                put(3, getAppString(R.string.Ble_ConnectFailed));
                put(4, getAppString(R.string.Ble_PassWordError));
                put(5, getAppString(R.string.Ble_OverTime));
                put(6, getAppString(R.string.Ble_Disconnect));
                put(7, getAppString(R.string.Ble_PermissionDenied));
                put(8, getAppString(R.string.Ble_NotOpened));
            }
        };

        LogPlus.d(TAG + ">>>>" + errorCode + ">>>" + errors.get(errorCode));
        iBluetoothListener.onBleErrorStatus(errorCode, errors.get(errorCode));
    }

    /**
     * Reads from the activity given to initBle.
     */
    public String getAppString(int strId) {
        return context.get().getString(strId);
    }

    /**
     * Registering makes onDestroy run when that lifecycle is destroyed.
     */
    public BluetoothHelper setLifecycleRegistry(Lifecycle lifecycleRegistry) {
        lifecycleRegistry.addObserver(this);
        return this;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disconnects every device and destroys the process-wide BleManager instance, not only the
        // connection this helper opened.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

}
