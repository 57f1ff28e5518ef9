package com.zaltetix.jointCloud.home.model;

import java.util.List;

/**
 * Answer of QuerySubAssetInfoByFAssetGUID: the child locks bound to one main lock.
 */
public class ChildLockBean {

    public List<ChildLockData> FObject;
}
