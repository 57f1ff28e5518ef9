package com.zaltetix.jointCloud.car.model;

import java.util.List;

/**
 * Answer of QueryAllOwnAssetByAgentGUID: the devices a company owns.
 */
public class DevicesBean {

    public List<DeviceData> FObject;

    public static class DeviceData {
        public String FGUID;
        public String FAssetID;
        public String FAssetTypeName;
        public String FVehicleName;
    }
}
