package com.zaltetix.jointCloud.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of QueryOTAFileInfoList: the firmware files for one asset type in Table1.
 */
public class OTAFileInfoRes {
    private List<OTAFileInfo> Table1;

    public List<OTAFileInfo> getTable1() {
        return Table1;
    }

    /**
     * One firmware file. Serializable, so the OTA screen can take the list in an intent.
     */
    public static class OTAFileInfo implements Serializable {
        public String FVersion;
        public String FFileName;
        public String FURL;
    }
}
