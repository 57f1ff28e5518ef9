/*
 * Drives a firmware upgrade over BLE as a loop driven by the lock's replies. upgrade downloads the
 * file off the main thread, stores it in firmware, resets sent, then connects with the announce
 * command. Every later step is a write issued from onReply. Replies 1 and 2 send the next slice,
 * or the restart once all packets are acknowledged. Reply 4 reports the outcome and reconnects to
 * read the version, which reply 6 displays. BLE or download failures show status 1 in the dialog
 * while it is open.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.RxUtils;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.Constant;
import com.zaltetix.jointCloud.base.net.http.OkClientManager;
import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;
import com.zaltetix.jointCloud.entities.OTAFileInfoRes;
import com.zaltetix.jointCloud.home.dialog.OTAUpdateDialog;
import com.zaltetix.jointCloud.utlis.bleUtils.AesUtils;
import com.zaltetix.jointCloud.utlis.bleUtils.BluetoothHelper;
import com.zaltetix.jointCloud.utlis.bleUtils.IBluetoothListener;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A lock's firmware version (read over BLE when the caller did not) and the firmware files of its
 * type. Tapping a file upgrades the lock: the file is downloaded, announced (OTA,1), sent in
 * packets (OTA,2, each acknowledged before the next), and the lock restarted (OTA,4); the ring of
 * OTAUpdateDialog follows the packets, and the version is read again afterwards.
 */
public class OtaVersionInfoActivity extends BaseCommonActivity {

    /** Bytes of firmware per packet: even fully escaped, a packet stays within one write at MTU 240. */
    private static final int PACKET_SIZE = 100;

    private CheckScanInfoBean.FObjectEntity lock;
    private TextView tvCurrent;
    private BluetoothHelper ble;
    private OTAUpdateDialog dialog;
    /**
     * File being installed; its version goes into the cancel command.
     */
    private OTAFileInfoRes.OTAFileInfo file;
    /**
     * Downloaded image. packets() and the slices in onReply read it, so it is set before the
     * announce is sent.
     */
    private byte[] firmware;
    /**
     * Count of acknowledged packets, which is also the index of the next packet to send; reset to
     * 0 for each download.
     */
    private int sent;

    /**
     * The files are copied into an ArrayList so the list goes into the intent as a Serializable.
     */
    public static void newIntent(Activity activity, List<OTAFileInfoRes.OTAFileInfo> files, CheckScanInfoBean.FObjectEntity lock) {
        Intent intent = new Intent(activity, OtaVersionInfoActivity.class);
        intent.putExtra("files", new ArrayList<>(files));
        intent.putExtra("lock", lock);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ota_version_info;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lock = (CheckScanInfoBean.FObjectEntity) getIntent().getSerializableExtra("lock");
        TitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.ota_upgrade);
        ((TextView) findViewById(R.id.tv_name)).setText(lock.FAssetID);
        tvCurrent = findViewById(R.id.tv_current);
        // A lock without a known version shows "-" until reply 6 arrives.
        tvCurrent.setText(getString(R.string.ota_current_version, TextUtils.isEmpty(lock.version) ? "-" : lock.version));

        BaseRecyclerAdapter<OTAFileInfoRes.OTAFileInfo> adapter = new BaseRecyclerAdapter<OTAFileInfoRes.OTAFileInfo>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_common_list;
            }

            @Override
            public void onBindViewHolder(CommonHolder holder, int position) {
                holder.setText(R.id.tv_name, getString(R.string.version_number, getItem(position).FVersion));
            }
        };
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // The unchecked cast matches the ArrayList that newIntent put in.
        adapter.setNewData((List<OTAFileInfoRes.OTAFileInfo>) getIntent().getSerializableExtra("files"));
        adapter.setOnItemClickListener((parent, holder, position) -> upgrade(adapter.getItem(position)));

        dialog = OTAUpdateDialog.newDialog(this);
        ble = new BluetoothHelper().initBle(this).setLifecycleRegistry(getLifecycle());
        ble.setIBluetoothListener(new IBluetoothListener() {
            @Override
            public void onReceiveMessage(String message) {
                onReply(message);
            }

            @Override
            public void onBleErrorStatus(int errorCode, String message) {
                // 6 is the disconnect after reading the version or restarting
                if (errorCode == Constant.BleCode.DISCONNECT) {
                    return;
                }
                // During an upgrade, errors go to the dialog as status 1; otherwise they are shown
                // as a toast.
                if (dialog.isShowing()) {
                    dialog.showStatus(1);
                } else {
                    showOneToast(message);
                }
            }
        });
        // Reads the version over BLE only when the caller did not supply one.
        if (TextUtils.isEmpty(lock.version)) {
            ble.search(lock.FAssetID, Constant.UpgradeCommend.queryVersion());
        }
    }

    private void upgrade(OTAFileInfoRes.OTAFileInfo file) {
        this.file = file;
        dialog.showLoading();
        // The blocking execute call runs inside fromCallable on the io thread chosen by io2Main. A
        // non-2xx status becomes an error, which the error consumer below turns into status 1.
        Observable.fromCallable(() -> {
            try (Response response = OkClientManager.getInstance().newCall(new Request.Builder().url(file.FURL).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return response.body().bytes();
            }
        })
                .compose(RxUtils.io2Main())
                .compose(bindUntilDestroyEvent())
                .subscribe(bytes -> {
                    firmware = bytes;
                    sent = 0;
                    // Announces the version, the byte length and the packet count; for example,
                    // 250 bytes gives 3 packets. The first packet goes out only after reply 1.
                    ble.search(lock.FAssetID, Constant.UpgradeCommend.notifyUpgrade(file.FVersion, bytes.length, packets()));
                }, error -> dialog.showStatus(1));
    }

    private int packets() {
        // Ceiling division: 250 bytes gives (250 + 99) / 100 = 3 packets, while 200 bytes gives
        // exactly 2.
        return (firmware.length + PACKET_SIZE - 1) / PACKET_SIZE;
    }

    /** A reply "(HEADER,1,001,OTA,n,...,result)": 6 the version, 1 ready, 2 a packet taken, 4 restarted; result 0 is success. */
    private void onReply(String message) {
        // Strips the parentheses and splits on commas, so fields[3] is the command and fields[4]
        // its step.
        String[] fields = message.replace("(", "").replace(")", "").split(",");
        if (fields.length < 6 || !"OTA".equals(fields[3])) {
            return;
        }
        boolean ok = "0".equals(fields[fields.length - 1]);
        switch (fields[4]) {
            case "6":
                // Reading the version ends the connection; the error listener ignores the
                // disconnect code that follows.
                ble.disconnectAll();
                tvCurrent.setText(getString(R.string.ota_current_version, fields[5]));
                break;
            case "1":
            case "2":
                // A failed ready or packet reply cancels the upgrade for this file's version and
                // stops the loop.
                if (!ok) {
                    ble.write(Constant.UpgradeCommend.cancelUpgrade(file.FVersion));
                    dialog.showStatus(1);
                    return;
                }
                // Only a packet acknowledgement counts, so reply 1 falls through with sent at 0
                // and sends packet 0. With 3 packets, after the second acknowledgement sent is 2,
                // progress is 66.7 and packet 2 goes out.
                if (fields[4].equals("2")) {
                    sent++;
                    dialog.setProgress(sent * 100f / packets());
                }
                if (sent < packets()) {
                    // Takes bytes from sent*100 up to the lesser of the length and (sent+1)*100;
                    // for 250 bytes, packet 2 is bytes 200 to 249.
                    byte[] packet = Arrays.copyOfRange(firmware, sent * PACKET_SIZE, Math.min(firmware.length, (sent + 1) * PACKET_SIZE));
                    ble.write(Constant.UpgradeCommend.sendPackets(sent, AesUtils.parseByte2HexStr(packet)));
                } else {
                    // Every packet has been acknowledged, so the lock is told to restart.
                    ble.write(Constant.UpgradeCommend.RESTART);
                }
                break;
            case "4":
                // Result 0 shows status 0; any other result shows status 1.
                dialog.showStatus(ok ? 0 : 1);
                // the lock restarts: connect again and read the version it now runs
                ble.disconnectAll();
                ble.search(lock.FAssetID, Constant.UpgradeCommend.queryVersion());
                break;
            default:
        }
    }
}
