/*
 * Lazily created process-wide wrapper around AlarmTypeDao; every method forwards unchanged to one
 * DAO call, which runs synchronously on the caller's thread.
 */
package com.zaltetix.jointCloud.room.manager;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeData;
import com.zaltetix.jointCloud.room.AlarmTypeDao;
import com.zaltetix.jointCloud.room.AppDataBase;

import java.util.List;

/** The alarm types and which of them the user selected (AlarmTypeDao of the app database). */
public class AlarmTypeManager {
    private static volatile AlarmTypeManager instance;

    private final AlarmTypeDao dao;

    private AlarmTypeManager() {
        dao = AppDataBase.getDatabase(MyApplication.getInstance()).getAlarmTypeDao();
    }

    public static AlarmTypeManager getInstance() {
        // Double-checked locking on the volatile field: only the first callers take the lock, and
        // the inner check keeps a single instance.
        if (instance == null) {
            synchronized (AlarmTypeManager.class) {
                if (instance == null) {
                    instance = new AlarmTypeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces a stored type with the same FType and returns its rowid.
     */
    public Long insertAlarmData(AlarmTypeData data) {
        return dao.insertAlarmData(data);
    }

    /**
     * Saves a changed isChecked by FType; a type not yet stored is left unwritten.
     */
    public void updateAlarmData(AlarmTypeData data) {
        dao.updateAlarmData(data);
    }

    public List<AlarmTypeData> queryAllAlarmTypeData() {
        return dao.queryAllAlarmTypeData();
    }

    /**
     * Passing true gives the selected types, false the rest.
     */
    public List<AlarmTypeData> queryAllAlarmDataIsSelected(boolean isChecked) {
        return dao.queryAllAlarmDataIsSelected(isChecked);
    }

    /** Types whose Chinese name contains cnName. */
    public List<AlarmTypeData> queryAllDataLike(String cnName) {
        return dao.queryAllDataLike(cnName);
    }

    /** Types whose English name contains enName. */
    public List<AlarmTypeData> queryAllDataEnLike(String enName) {
        return dao.queryAllDataEnLike(enName);
    }
}
