package com.zaltetix.jointCloud.car.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of QueryAdminAssetInfoByMAC: the assets found for a scanned MAC or device code.
 */
public class CheckScanInfoBean {

    public List<FObjectEntity> FObject;

    /**
     * Serializable, so the BLE and OTA screens can take it in an intent.
     */
    public static class FObjectEntity implements Serializable {
        public String FGUID;
        public String FVehicleGUID;
        public String FAssetID;
        public int FAssetTypeID;
        /**
         * Device class: 1 lock, 7 photo lock; other values open the detail screen.
         */
        public int Cfy;
        /**
         * 1 when the device can be opened over BLE.
         */
        public int FBle;
        /**
         * Firmware version read from the device over BLE; the server does not send it.
         */
        public String version;
    }
}
