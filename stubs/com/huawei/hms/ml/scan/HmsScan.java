/* Stand-in for HUAWEI HMS Scan Kit (camera and HMS Core decoders, not here): one decoded code. */
package com.huawei.hms.ml.scan;

public class HmsScan {

    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;

    public final String originalValue;
    public final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
