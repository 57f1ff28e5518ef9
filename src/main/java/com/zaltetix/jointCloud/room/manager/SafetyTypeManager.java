/*
 * Lazily created process-wide wrapper around SafetyTypeDao; each method forwards unchanged to one
 * DAO call on the caller's thread.
 */
package com.zaltetix.jointCloud.room.manager;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyTypeData;
import com.zaltetix.jointCloud.room.AppDataBase;
import com.zaltetix.jointCloud.room.SafetyTypeDao;

import java.util.List;

/** The active-safety alarm types and which of them the user selected (SafetyTypeDao). */
public class SafetyTypeManager {
    private static volatile SafetyTypeManager instance;

    private final SafetyTypeDao dao;

    private SafetyTypeManager() {
        dao = AppDataBase.getDatabase(MyApplication.getInstance()).getSafetyTypeDao();
    }

    public static SafetyTypeManager getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null, and the
        // inner check keeps it single.
        if (instance == null) {
            synchronized (SafetyTypeManager.class) {
                if (instance == null) {
                    instance = new SafetyTypeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the whole list, replacing rows whose FType already exists; one rowid per element.
     */
    public List<Long> insertAll(List<SafetyTypeData> list) {
        return dao.insertAll(list);
    }

    /**
     * Writes by FType; a type absent from the table is not added.
     */
    public void updateData(SafetyTypeData data) {
        dao.updateData(data);
    }

    public List<SafetyTypeData> queryAllData() {
        return dao.queryAllData();
    }

    public List<SafetyTypeData> queryAllDataIsSelected(boolean isChecked) {
        return dao.queryAllDataIsSelected(isChecked);
    }

    /** Types whose Chinese name contains fcnName. */
    public List<SafetyTypeData> queryAllDataLike(String fcnName) {
        // Contains-match, so an empty fcnName returns every type with a Chinese name.
        return dao.queryAllDataLike(fcnName);
    }

    /** Types whose English name contains fEnName. */
    public List<SafetyTypeData> queryAllDataEnLike(String fEnName) {
        return dao.queryAllDataEnLike(fEnName);
    }
}
