/* Stand-in for FastBle (needs a real BLE radio and lock): a lock seen in a scan, with the advertisement it sent. */
package com.clj.fastble.data;

public class BleDevice {

    private final String name;
    private final String mac;
    private final byte[] scanRecord;

    public BleDevice(String name, String mac, byte[] scanRecord) {
        this.name = name;
        this.mac = mac;
        this.scanRecord = scanRecord;
    }

    /**
     * The remote device. No platform BluetoothDevice exists without a radio, so the scanned device
     * stands for itself (callers read its getName()).
     */
    public BleDevice getDevice() {
        return this;
    }

    public String getName() {
        return name;
    }

    /** Upper-case, colon-separated, e.g. "D4:36:39:A1:00:01". */
    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
