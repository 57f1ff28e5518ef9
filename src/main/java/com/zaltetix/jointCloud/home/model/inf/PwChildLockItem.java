/*
 * Read-only view of one child lock: identity, name, lock and unlock status, status tip and a
 * date-time text.
 */
package com.zaltetix.jointCloud.home.model.inf;

/**
 * A child lock row (ChildLockListdapter).
 */
public interface PwChildLockItem {
    int getStatue();
    int getId();
    String getName();
    String getNumble();
    String getValue();
    int getFOpenIns();
    /**
     * A boxed Integer, so callers must allow for null.
     */
    Integer getFLockStatus();
    String getFSubAssetID();
    String getStatusTip();
    int getUnlockStatus();
    String getDateTime();
}
