package com.zaltetix.jointCloud.home.model;

/**
 * Answer of the home page status query. FObject is a single object, not a list.
 */
public class CarStatueBean {
    public int Result;
    public String Message;
    public CarStatueData FObject;

    /**
     * Device counts: all, online (running, parked or idling), offline, never reported, and with an
     * expired or soon expiring service.
     */
    public static class CarStatueData {
        public int FCount;
        public int FOnline;
        public int FRun;
        public int FStop;
        public int FIdling;
        public int FOffline;
        public int FNotActive;
        public int FUserExpired;
        public int FUserExpiring;
    }
}
