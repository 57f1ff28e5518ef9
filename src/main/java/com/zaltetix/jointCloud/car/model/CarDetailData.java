package com.zaltetix.jointCloud.car.model;

/**
 * Answer of QueryLBSMonitorExpand: the driver and extra readings of one vehicle for its detail
 * screen.
 */
public class CarDetailData {

    public FObjectEntity FObject;

    public static class FObjectEntity {
        public String FDriverName;
        public String FDriverPhone;
        public int FAlarmCount;
        /**
         * Temperature and humidity text, shown as it is.
         */
        public String FTH;
        /**
         * Fuel level text, shown as it is.
         */
        public String FFuelAndPer;

        /**
         * The count as row text; the detail screens compare it with "0".
         */
        public String getFAlarmCount() {
            return String.valueOf(FAlarmCount);
        }
    }
}
