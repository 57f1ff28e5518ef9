/*
 * Stand-in for FastBle (needs a real BLE radio and the lock at the other end; no machine here has
 * either): the locks it finds are the ones in locks.json beside this class. Scan, connect, notify
 * and MTU succeed for them; a write to fff2 is answered on the fff3 notify callback as the lock
 * would (see BleLock). Every callback comes later, on the main looper.
 */
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    static final String WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
    static final String NOTIFY = "0000fff3-0000-1000-8000-00805f9b34fb";
    private static final long SEEN_MS = 150;
    private static final long SCAN_MS = 5000;
    private static final long LINK_MS = 100;
    private static final long REPLY_MS = 200;
    private static final int MAX_MTU = 512;

    private static BleManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BleLock> locks;
    private final Map<String, Link> links = new HashMap<>();
    private boolean enabled = true;
    private BleScanCallback scanning;
    private List<BleDevice> found;

    /** A connection to one lock. */
    private static class Link {
        final BleLock lock;
        final BleDevice device;
        final BleGattCallback gattCallback;
        BleNotifyCallback notifyCallback;

        Link(BleLock lock, BleDevice device, BleGattCallback gattCallback) {
            this.lock = lock;
            this.device = device;
            this.gattCallback = gattCallback;
        }
    }

    private BleManager() {
        try (Reader in = new InputStreamReader(BleManager.class.getResourceAsStream("locks.json"), StandardCharsets.UTF_8)) {
            locks = Arrays.asList(new Gson().fromJson(in, BleLock[].class));
        } catch (Exception e) {
            throw new IllegalStateException("locks.json missing from the class path", e);
        }
        for (BleLock lock : locks) {
            lock.start();
        }
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) instance = new BleManager();
        return instance;
    }

    /**
     * FastBle's init keeps the application and gets its BluetoothAdapter. In this stub there is no
     * radio, so nothing is set up.
     */
    public void init(Application app) {
    }

    /**
     * This always returns true, whereas FastBle checks whether the device has the Bluetooth LE
     * feature.
     */
    public boolean isSupportBle() {
        return true;
    }

    public synchronized boolean isBlueEnable() {
        return enabled;
    }

    /**
     * This only sets the flag, and scans and connects work again at once. FastBle instead asks the
     * BluetoothAdapter to turn on, and the radio comes up later.
     */
    public synchronized void enableBluetooth() {
        enabled = true;
    }

    public void disableBluetooth() {
        synchronized (this) {
            enabled = false;
        }
        disconnectAllDevice();
    }

    /** Reports every lock, one after another, then finishes after SCAN_MS unless cancelled. */
    public synchronized void scan(BleScanCallback callback) {
        if (!enabled || scanning != null) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        scanning = callback;
        found = new ArrayList<>();
        main.post(() -> callback.onScanStarted(true));
        long at = SEEN_MS;
        for (BleLock lock : locks) {
            BleDevice device = new BleDevice(lock.name, lock.mac, lock.advertisement());
            main.postDelayed(() -> seen(callback, device), at);
            at += SEEN_MS;
        }
        main.postDelayed(() -> finishScan(callback), SCAN_MS);
    }

    private void seen(BleScanCallback callback, BleDevice device) {
        synchronized (this) {
            if (scanning != callback) return;
            found.add(device);
        }
        callback.onLeScan(device);
        callback.onScanning(device);
    }

    private void finishScan(BleScanCallback callback) {
        List<BleDevice> result;
        synchronized (this) {
            if (scanning != callback) return;
            scanning = null;
            result = found;
        }
        callback.onScanFinished(result);
    }

    /** Stops the scan; onScanFinished follows with the devices seen so far. */
    public synchronized void cancelScan() {
        BleScanCallback callback = scanning;
        if (callback != null) main.post(() -> finishScan(callback));
    }

    public synchronized void connect(BleDevice device, BleGattCallback callback) {
        main.post(callback::onStartConnect);
        BleLock lock = null;
        for (BleLock l : locks) {
            if (l.mac.equalsIgnoreCase(device.getMac())) lock = l;
        }
        if (!enabled || lock == null) {
            main.postDelayed(() -> callback.onConnectFail(device, new BleException(102, "Gatt Exception Occurred!")), LINK_MS);
            return;
        }
        links.put(device.getMac(), new Link(lock, device, callback));
        main.postDelayed(() -> callback.onConnectSuccess(device, null, 0), LINK_MS);
    }

    public synchronized void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Link link = links.get(device.getMac());
        if (link == null || !SERVICE.equalsIgnoreCase(uuidService) || !NOTIFY.equalsIgnoreCase(uuidNotify)) {
            main.post(() -> callback.onNotifyFailure(new BleException(101, "this characteristic not support notify!")));
            return;
        }
        link.notifyCallback = callback;
        main.postDelayed(callback::onNotifySuccess, LINK_MS);
    }

    /**
     * Unlike FastBle, which rejects a request above 512 with onSetMTUFailure, this stub clamps the
     * request to MAX_MTU and reports the clamped value as changed.
     */
    public synchronized void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        if (!links.containsKey(device.getMac())) {
            main.post(() -> callback.onSetMTUFailure(new BleException(102, "gatt setMtu fail")));
            return;
        }
        main.postDelayed(() -> callback.onMtuChanged(Math.min(mtu, MAX_MTU)), LINK_MS);
    }

    /** Writes data in one go (split is not needed for the lock's frames); the lock's reply comes on the notify callback. */
    public synchronized void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split,
                                   BleWriteCallback callback) {
        Link link = links.get(device.getMac());
        if (link == null || !SERVICE.equalsIgnoreCase(uuidService) || !WRITE.equalsIgnoreCase(uuidWrite)) {
            main.post(() -> callback.onWriteFailure(new BleException(101, "this characteristic not support write!")));
            return;
        }
        // The split flag is ignored, so there is always a single onWriteSuccess(1, 1, data).
        // FastBle, when split is true, sends longer data in packets of 20 bytes by default and
        // reports each packet.
        main.postDelayed(() -> callback.onWriteSuccess(1, 1, data), LINK_MS);
        String reply = link.lock.answer(data);
        if (reply == null) return;
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        // The reply is delivered only if the same link is still connected when it fires. A
        // disconnect, or a reconnect that replaces the Link within REPLY_MS, drops it.
        main.postDelayed(() -> {
            BleNotifyCallback notify;
            synchronized (this) {
                notify = links.get(device.getMac()) == link ? link.notifyCallback : null;
            }
            if (notify != null) notify.onCharacteristicChanged(bytes);
        }, REPLY_MS);
    }

    public synchronized void disconnect(BleDevice device) {
        Link link = links.remove(device.getMac());
        if (link != null) {
            main.post(() -> link.gattCallback.onDisConnected(true, link.device, null, 0));
        }
    }

    public synchronized void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.device);
        }
    }

    public synchronized void destroy() {
        disconnectAllDevice();
        scanning = null;
    }
}
