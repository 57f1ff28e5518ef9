package com.zaltetix.jointCloud.car.model;

import java.util.List;

/**
 * Answer of QueryBaseAssetInfo: the base data of a lock, with its static password.
 */
public class LockPsInfoBean {

    public List<FObjectEntity> FObject;

    public static class FObjectEntity {
        public String FAssetID;
        public int FClassify;
        public String FStaticPsd;
    }
}
