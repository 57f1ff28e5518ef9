/*
 * Drives one Bluetooth LE session with a lock. It checks the location permission and the adapter,
 * then finds the device, either from a per-lock cache or by scanning for a name contained in
 * lockNum. It connects, enables notifications, negotiates the MTU and writes the command held in
 * sendData, each step starting from the previous step's success callback. Replies arrive in the
 * notification callback as parenthesised, comma-separated frames; that callback reports integer
 * status codes to the view and either disconnects or, when cfy is 7 and the lock opened, keeps
 * requesting stored records one at a time. Parsed records are saved locally and buffered, then
 * uploaded once the read limit is reached.
 */
package com.zaltetix.jointCloud.car.blemvp;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.os.Build;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.UploadBleBean;
import com.zaltetix.jointCloud.room.manager.UploadBleBeanManager;
import com.zaltetix.jointCloud.utlis.DateUtils;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Abstract because haveRequestPerssion, onClickOpenDoor and onClickOpenChildDoor from UiAction are
 * not implemented here and are left to subclasses; initBle calls haveRequestPerssion(true) once
 * Bluetooth is usable.
 */
public abstract class BaseViewState implements LockInfoContract.UiAction {
    /**
     * Set by onScanning when a matching device is seen and reset by scan before each scan;
     * onScanFinished reads it to decide whether to report code 3.
     */
    private boolean havaFindDevice = false;
    protected LockInfoContract.Presenter mPresenter;
    protected LockInfoContract.View mView;
    public BleDevice mDevice;
    /**
     * Key under which the found device is cached in LocalFile, and the string that a scanned
     * device's name must be contained in.
     */
    public String  lockNum;
    public String  currentlockNum;
    /**
     * Stored as FGUID on every record built from a WLNET reply.
     */
    public String  FAssetGUID;
    //用来计数返回数据次数，到10次不再请求数据
    public int readCount=0;
    //记录cfy的状态，只有当cfy==7的时候，才进行数据存储
    public int cfy=0;
    public final String TAG ="BleManager>>>>";
    /**
     * Set to true only by an ELOCK success reply; cleared when the MTU is negotiated and before
     * each record request, and isOpenSuccess checks it 2 seconds after it is started.
     */
    public  boolean  isOpen;
    /**
     * Command frame written after MTU negotiation; it must be set before the chain reaches that
     * point, because its bytes are taken without a null check.
     */
    public String sendData;
    /**
     * Its parity decides how an ELOCK failure reply is reported; it is reset to 0 on an ELOCK
     * success and after every second consecutive failure.
     */
    public int pswErrorNum=0;
    /**
     * Records parsed during the current read cycle; cleared when a cycle starts and again by
     * uploadData after the uploads are queued.
     */
    List<UploadBleBean> uploadBleBeanList=new ArrayList<>();

    public BaseViewState(LockInfoContract.Presenter presenter, LockInfoContract.View view) {
        mPresenter = presenter;
        mView = view;
        havaFindDevice = false;

    }

    /**
     * On API 23 and above, asks for coarse location through PermissionX, with explain and
     * go-to-settings dialogs for denials; initBle runs from the result callback whatever
     * allGranted is. Older versions skip straight to initBle.
     */
    public  void  checkPerssion()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionX.init(mView.getBaseActivity())
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .onExplainRequestReason((scope, deniedList) ->
                            scope.showRequestReasonDialog(deniedList, MyApplication.getAppContext().getString(R.string.Ble_Permission_Error), MyApplication.getAppContext().getString(R.string.sure)))
                    .onForwardToSettings((scope, deniedList) ->
                            scope.showForwardToSettingsDialog(deniedList, MyApplication.getAppContext().getString(R.string.GPS_Permission_Error), MyApplication.getAppContext().getString(R.string.sure)))
                    .request(((allGranted, grantedList, deniedList) -> {
                        initBle();
                    }));
        }
        else
        {
            initBle();
        }
    }
    /**
     * Reports code 5 when the hardware has no BLE and code 2 when the adapter is off; only when
     * BLE is supported and enabled does it call haveRequestPerssion(true), so the subclass
     * continues from there.
     */
    private void initBle() {
        if (!BleManager.getInstance().isSupportBle()) {
            mView.actionStatueCallback(5, null);
        } else {
            if (BleManager.getInstance().isBlueEnable()) {
                haveRequestPerssion(true);
            }else{
                BleManager.getInstance().disableBluetooth();
                mView.actionStatueCallback(2, null);
            }
        }
    }

    /**
     * A device cached for lockNum is connected directly with no scan. Otherwise a scan runs, and
     * the first device whose non-null name is contained in lockNum stops the scan and is
     * connected.
     */
    public void scan(){

        BleDevice bleDevice = LocalFile.getBleDevice(lockNum);
        if (bleDevice != null){
            connect(bleDevice);
            return;
        }
        havaFindDevice = false;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }
            @Override
            public void onLeScan(BleDevice bleDevice) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // A match is a containment test, not equality: any device whose name is a
                // substring of lockNum qualifies, and a device with no name is ignored.
                if (bleDevice.getDevice().getName() != null &&lockNum.contains(bleDevice.getDevice().getName())) {
                    LogPlus.e("name == " +bleDevice.getDevice().getName());
                    LogPlus.e("mac == " +bleDevice.getMac());
                    LogPlus.e("搜寻设备成功，haveFindDevices=" +havaFindDevice);
                    // Setting the flag before cancelling keeps onScanFinished from reporting code
                    // 3 for this scan.
                    havaFindDevice = true;
                    BleManager.getInstance().cancelScan();
                    try {
                        connect(bleDevice);
                        // connect only starts an asynchronous connection, so the device is cached
                        // before the connection outcome is known; the next scan for this lockNum
                        // then reuses it without scanning.
                        LocalFile.putBleDevice(lockNum, bleDevice);
                    }catch (Exception e){
                        e.printStackTrace();
                        LogPlus.i("蓝牙连接异常" + e.toString());
                        mView.actionStatueCallback(4, null);
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogPlus.e("搜寻设备失败，haveFindDevices=" + havaFindDevice);
                // Code 3 is reported only when no device matched during the whole scan.
                if (!havaFindDevice){
                    mView.actionStatueCallback(3, null);
                }
            }
        });
    }

    /**
     * Connection failure reports code 4. On success, notifications are enabled 200 ms later;
     * disconnection events are ignored here.
     */
    private void connect(BleDevice bleDevice){
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                mView.actionStatueCallback(4, null);
                LogPlus.e("onConnectFail");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogPlus.e("onConnectSuccess");
                try {
                    // The try block only covers creating the timer; an exception thrown later
                    // inside notifys is not caught by this handler.
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                            .subscribe(aLong -> {
                                notifys(bleDevice);
                            });
                }catch (Exception e){
                    e.printStackTrace();
                    LogPlus.e("onConnectFail，connect处连接异常");
                    mView.actionStatueCallback(4, null);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        });
    }

    /**
     * Subscribes to the fff3 characteristic of the fff0 service; commands are written to fff2 of
     * the same service, so replies to every write arrive in onCharacteristicChanged. On
     * subscription success the MTU is requested 200 ms later; on failure all devices are
     * disconnected and code 4 is reported.
     */
    private void notifys(BleDevice bleDevice){
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff3-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        LogPlus.e("onNotifySuccess");
                        try {
                            Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .subscribe(aLong -> {
                                        setMtu(bleDevice);
                                    });
                        }catch (Exception e){
                            e.printStackTrace();
                            LogPlus.e("onConnectFail，notifys处连接失败");
                            BleManager.getInstance().disconnectAllDevice();
                            mView.actionStatueCallback(4, null);
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        BleManager.getInstance().disconnectAllDevice();
                        mView.actionStatueCallback(4, null);

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Bytes are decoded with the platform default charset, while writes encode
                        // UTF-8.
                        String str = new String(data);
                        LogPlus.i(TAG+"收到应答==" + lockNum + ">>>>" + str);

                        // Only text wrapped in '(' and ')' is parsed; the brackets are stripped
                        // and the rest is split on commas, and anything else reports code 1 and
                        // disconnects.
                        if (str.endsWith(")") && str.startsWith("(")) {
                            String substring = str.substring(1, str.length() - 1);
                            String substring1 = str.substring(1, str.length() - 1);
                            String[] split = substring1.split(",");
                            // Having at least five fields makes split[3] and split[4] safe for
                            // every branch below; the ELOCK and BASE branches also need a sixth
                            // field.
                            if (split.length < 5) {
                                mView.actionStatueCallback(1, null);
                                closeBle();
                                return;
                            }
                            // Example: a reply of (x,1,001,ELOCK,5,0) splits into six fields with
                            // ELOCK, 5 and 0 at indexes 3 to 5, so it is treated as a successful
                            // open.
                            if(split.length > 5&&split[3].equals("ELOCK")&&split[4].equals("5") &&split[5].equals("0"))
                            {
                                pswErrorNum=0;
                                mView.actionStatueCallback(0, null);
                                LogPlus.e("onCharacteristicChanged == " + str);
                                isOpen=true;
                                //如果开锁成功步骤为数据情况，就进行读取数据
                                if(cfy==7){
                                    // Resetting the counter makes readData send the initial
                                    // request form, and clearing the buffer drops records from any
                                    // earlier cycle.
                                    readCount=0;
                                    uploadBleBeanList.clear();
                                    readData(bleDevice,0);
                                }
                                else
                                {
                                    //开锁成功后关闭蓝牙
                                    closeBle();
                                }
                            }
                            else if(split[3].equals("WLNET")&&split[4].equals("5"))
                            {
                                // WLNET,5 is a record reply. It is checked after the five-field
                                // guard, so a five-field ELOCK frame falls through to the final
                                // else.
                                LogPlus.i("readcount:" + readCount);
                                //记录返回的数据次数，如果达到10次数，就关闭蓝牙
                                LogPlus.e("readsuccess", "第" + readCount + "次返回数据：" + str);
                                // readCount is raised on each successful request write, not on
                                // each reply. After ten request writes have succeeded, the next
                                // record reply ends the cycle: the link is closed and the buffered
                                // records are uploaded, and that reply's own payload is not
                                // parsed.
                                if(readCount>9){
                                    closeBle();
                                    uploadData();
                                }
                                else
                                {
                                    // The last field is a fixed-width payload: chars 0-5 day
                                    // (ddMMyy), 6-11 time (HHmmss), 12-21 UniqID, 22-23 next index
                                    // in hex, 24-27 temperature, 28-29 battery in hex, 30-31
                                    // humidity, 32-33 hardware type in hex, 34-37 a 16-bit flag
                                    // word in hex.
                                    String FPlayload = split[split.length - 1];
                                    // 38 characters are needed because the highest substring ends
                                    // at index 38; a shorter payload reports code 1 and
                                    // disconnects.
                                    if (FPlayload.length() < 38) {
                                        mView.actionStatueCallback(1, null);
                                        closeBle();
                                        return;
                                    }
                                    String SampleDay = FPlayload.substring(0, 6);
                                    String SampleTime= FPlayload.substring(6,12);
                                    String UniqID = FPlayload.substring(12, 22);
                                    String Temperature = FPlayload.substring(24, 28);
                                    String Humidity = FPlayload.substring(30, 32);
                                    int NextIndex;
                                    int Battery;
                                    int HardwareTypeId;
                                    int payloadInfo;
                                    try {
                                        // Each pair or quad is parsed as hexadecimal; for example
                                        // "0A" gives next index 10 and "0203" gives 515. A non-hex
                                        // character reports code 1 and disconnects.
                                        NextIndex = Integer.parseInt(FPlayload.substring(22, 24), 16);
                                        Battery = Integer.parseInt(FPlayload.substring(28, 30), 16);
                                        HardwareTypeId = Integer.parseInt(FPlayload.substring(32, 34), 16);
                                        payloadInfo = Integer.parseInt(FPlayload.substring(34, 38), 16);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        mView.actionStatueCallback(1, null);
                                        closeBle();
                                        return;
                                    }
                                    int FDataType = -1;
                                    // For hardware type 4, the first set bit in the order 0, 1, 2,
                                    // 4, 9 decides the type. For example, flags "0003" set bits 0
                                    // and 1 but give type 0, because bit 0 is tested first; "0200"
                                    // gives type 3.
                                    if (HardwareTypeId == 0x04)
                                    {
                                        if (getBitValue(payloadInfo, 0) == 1)//开锁
                                            FDataType = 0;
                                        else if (getBitValue(payloadInfo, 1) == 1)//关锁
                                            FDataType = 1;

                                        else if (getBitValue(payloadInfo, 2) == 1)//禁止开锁
                                            FDataType = 2;

                                        else if (getBitValue(payloadInfo, 4) == 1)//报警
                                            FDataType = 4;

                                        else if (getBitValue(payloadInfo, 9) == 1)//感应锁车
                                            FDataType = 3;


                                    }

                                    else if (HardwareTypeId == 0x05 || HardwareTypeId == 0x06)
                                    {

                                        // For types 5 and 6, bits are tested in the order 7, 8, 5.
                                        // For example, flags "0180" (bits 7 and 8) give type 0. If
                                        // no tested bit is set, the type stays -1.
                                        if (getBitValue(payloadInfo, 7) == 1)//开锁
                                            FDataType = 0;
                                        else if (getBitValue(payloadInfo, 8) == 1)//关锁
                                            FDataType = 1;
                                        else if (getBitValue(payloadInfo, 5) == 1)//禁止开锁
                                            FDataType = 2;


                                    }
                                    else {
                                        //不进行存储
                                        closeBle();
                                        return;
                                    }
                                    // A record is built only when a tested flag matched and cfy is
                                    // 7; otherwise nothing is stored, but the next index is still
                                    // requested below.
                                    if(FDataType>-1&&cfy==7)
                                    {
                                        UploadBleBean uploadBleBean=new UploadBleBean();
                                        uploadBleBean.setFGUID(FAssetGUID);
                                        uploadBleBean.setFDataType(FDataType+"");
                                        uploadBleBean.setFLongitude(LocalFile.getLon());
                                        uploadBleBean.setFLatitude(LocalFile.getLat());
                                        uploadBleBean.setFBattery(Battery+"");
                                        // If the timestamp fails to parse, the record is still
                                        // stored, just without FDatetime.
                                        try {
                                            uploadBleBean.setFDatetime(StringToDate(SampleDay+SampleTime));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        uploadBleBean.setFIsUpdate("0");
                                        uploadBleBean.setFPassword("888888");
                                        uploadBleBeanList.add(uploadBleBean);
                                        //将数据进行保存
                                        UploadBleBeanManager.getInstance().insertData(uploadBleBean);

                                    }

                                    // The next request asks for the index this record reported, so
                                    // the lock drives the order of records.
                                    readData(bleDevice, NextIndex);
                                }
                            }
                            else if(split.length > 5&&split[3].equals("ELOCK")&&split[4].equals("5")&&!split[5].equals("0"))
                            {
                                // Failures alternate: the first failure (counter 0, even) reports
                                // code 6 and sets the counter to 1, the second (counter 1, odd)
                                // reports code 4 with the password-error text and resets it to 0.
                                // The link is closed either way.
                                if(pswErrorNum%2!=0) {
                                    mView.actionStatueCallback(4, MyApplication.getAppContext().getString(R.string.password_error));
                                    pswErrorNum = 0;
                                }
                                else {
                                    mView.actionStatueCallback(6, null);
                                    pswErrorNum ++;
                                }
                                closeBle();
                            }
                            else if(split.length > 5&&split[3].equals("BASE")&&split[4].equals("2"))
                            {
                                // The time-sync acknowledgement is only logged and the link stays
                                // open, so the command write scheduled after it still goes out.
                                LogPlus.e("同步时间Synctime== " + split[5]);
                            }
                            else
                            {
                                mView.actionStatueCallback(1, null);
                                closeBle();
                            }
                        }
                        else{
                            mView.actionStatueCallback(1, null);
                            closeBle();
                        }

                    }
                });
    }
    /**
     * Reformats a 12-digit ddMMyyHHmmss stamp into yyyy-MM-dd'T'HH:mm:ss. The two-digit year is
     * resolved by SimpleDateFormat's default century rule, and parse failures propagate to the
     * caller.
     */
    private String StringToDate(String dateStr) throws ParseException {
        SimpleDateFormat sdf=new SimpleDateFormat("ddMMyyHHmmss");
        Date date=sdf.parse(dateStr);
        SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String dateStr2= sdf2.format(date);
        return dateStr2;


    }
    /**
     * Requests a 240-byte MTU, so a whole command or reply frame can travel in one packet; failure
     * disconnects all devices and reports code 4.
     */
    private void setMtu(BleDevice bleDevice){
        BleManager.getInstance().setMtu(bleDevice, 240, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                BleManager.getInstance().disconnectAllDevice();
                mView.actionStatueCallback(4, null);
                LogPlus.e("onSetMTUFailure == " + exception.getDescription());
            }

            @Override
            public void onMtuChanged(int mtu) {
                LogPlus.e("onMtuChanged ==" + mtu);
                // Cleared here so that only an ELOCK success reply to the coming command can set
                // it.
                isOpen=false;
                long delay=800;
                // With cfy 7, the time-sync frame is written at 800 ms and the command at 1500 ms,
                // so the two writes do not overlap; otherwise the command alone goes out at 800
                // ms.
                if(cfy==7) {
                    delay=1500;
                    Observable.timer(800, TimeUnit.MILLISECONDS)
                            .subscribe(aLong -> {
                                // The frame carries the current time as converted by
                                // TimeUtil.localToUTC_new; a failed write of it is only logged and
                                // does not stop the command.
                                String s0 = "(700160818000,1,001,BASE,2,"+ TimeUtil.localToUTC_new(DateUtils.getCurrentDate())+")";
                                byte[] bytes0 = s0.getBytes("utf-8");
                                LogPlus.i(TAG + "发送同步时间指令 ==" + lockNum + ">>>>" + s0);
                                BleManager.getInstance().write(
                                        bleDevice,
                                        "0000fff0-0000-1000-8000-00805f9b34fb",
                                        "0000fff2-0000-1000-8000-00805f9b34fb",
                                        bytes0,
                                        false,
                                        new BleWriteCallback() {

                                            @Override
                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                                LogPlus.i("同步时间onWriteSuccess ==" + new String(justWrite));
                                            }

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                LogPlus.i("onWriteFailure ==" + exception.getDescription());

                                            }
                                        });
                            });
                }
                //发送相应的指令
                Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .subscribe(aLong -> {
                            // A failed command write disconnects all devices and reports code 1;
                            // success is only logged, because the outcome arrives as a
                            // notification.
                            byte[] bytes = sendData.getBytes("utf-8");
                            LogPlus.i(TAG+"发送指令 ==" + lockNum + ">>>>" + sendData);
                            BleManager.getInstance().write(
                                    bleDevice,
                                    "0000fff0-0000-1000-8000-00805f9b34fb",
                                    "0000fff2-0000-1000-8000-00805f9b34fb",
                                    bytes,
                                    false,
                                    new BleWriteCallback() {

                                        @Override
                                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                            LogPlus.i("onWriteSuccess ==" + new String(justWrite));
                                        }

                                        @Override
                                        public void onWriteFailure(BleException exception) {
                                            LogPlus.i("onWriteFailure ==" + exception.getDescription());
                                            BleManager.getInstance().disconnectAllDevice();
                                            mView.actionStatueCallback(1, null);
                                        }
                                    });
                        });




            }
        });
    }


    /**
     * After an 800 ms delay, writes one record request: the first of a cycle (readCount 0) uses
     * the fixed 0,0 form, and later ones ask for readIndex. For example, after a reply naming next
     * index 12, the frame ends in 1,12).
     */
    private void readData(BleDevice bleDevice,int readIndex) {
            Observable.timer(800, TimeUnit.MILLISECONDS)
                    .subscribe(aLong -> {

                        String s3 = "";
                        if (readCount == 0)
                            s3 = "(700160818000,1,001,WLNET,11,0,0)";
                        else
                            s3 = "(700160818000,1,001,WLNET,11,1,"+readIndex+")";
                        byte[] bytes2 = s3.getBytes("utf-8");
                        isOpen=false;
                        BleManager.getInstance().write(
                                bleDevice,
                                "0000fff0-0000-1000-8000-00805f9b34fb",
                                "0000fff2-0000-1000-8000-00805f9b34fb",
                                bytes2,
                                false,
                                new BleWriteCallback() {

                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        LogPlus.i("onReadSuccess ==" + new String(justWrite));
                                        // Counting here, on write success, is what the ten-request
                                        // limit in onCharacteristicChanged is measured against.
                                        readCount++;

                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        LogPlus.i("onWriteFailure ==" + exception.getDescription());
                                        BleManager.getInstance().disconnectAllDevice();
                                        mView.actionStatueCallback(1, null);
                                    }
                                });
                    });
        }


        private void closeBle() {
            // Disconnects every device the BLE manager holds, not only the one used by this
            // session.
            BleManager.getInstance().disconnectAllDevice();
        }
    //2秒后仍未开锁则断开蓝牙并回调
    private void isOpenSuccess() {
        // The timer runs on the io scheduler and the check runs on the main thread; code 7 is
        // reported only if no ELOCK success arrived in the 2 seconds.
        Observable.timer(2000,TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if(!isOpen){
                        BleManager.getInstance().disconnectAllDevice();
                        mView.actionStatueCallback(7, null);
                    }
                });
    }

    /**
     * Sends each buffered record separately. A successful upload deletes that record from local
     * storage, and a failed one stays stored and is only logged.
     */
    private void uploadData() {
        LogPlus.i("scanUploadData","UploadBlebean："+uploadBleBeanList.toString());
        Gson gson = new Gson();
            for (int i=0;i<uploadBleBeanList.size();i++) {
                UploadBleBean uploadBleBean=uploadBleBeanList.get(i);
                LogPlus.i("scanUploadData","上传数据UploadBlebean："+gson.toJson(uploadBleBean).toString());
                // Each callback holds its own record reference, so clearing the list below does
                // not affect which record gets deleted.
                HomeApi.get().uploadData(uploadBleBean, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        LogPlus.i("scanUploadData","上传成功："+bean.toString());
                        //上传成功，删除数据
                        UploadBleBeanManager.getInstance().deleteData(uploadBleBean);
                    }

                    @Override
                    public void onFailure(String code, Throwable throwable) {
                        LogPlus.i("scanUploadData","上传失败");
                    }
                });
            }

        // The counter and buffer are reset as soon as the uploads are queued, without waiting for
        // their results.
        readCount=0;
        uploadBleBeanList.clear();
    }
    /**
     * Returns 1 when bit iValue of FPayload is set and 0 otherwise; for example, FPayload 0x0200
     * with iValue 9 gives 1.
     */
    private int getBitValue(long FPayload, int iValue) {
        long tmp = (FPayload & (1 << iValue));

        if (tmp > 0) {
            return 1;
        }

        return 0;
    }

}
