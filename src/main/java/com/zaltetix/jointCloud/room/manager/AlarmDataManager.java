/*
 * Process-wide holder of the AlarmDataDao, created on first getInstance, forwarding each call
 * straight to Room on the caller's thread.
 */
package com.zaltetix.jointCloud.room.manager;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.car.model.alarm.AlarmData;
import com.zaltetix.jointCloud.room.AlarmDataDao;
import com.zaltetix.jointCloud.room.AppDataBase;

import java.util.List;

/** The alarm records kept on the phone (AlarmDataDao of the app database). */
public class AlarmDataManager {
    private static volatile AlarmDataManager instance;

    private final AlarmDataDao dao;

    private AlarmDataManager() {
        // Uses MyApplication's instance as context, so the first getInstance call opens the
        // database through AppDataBase.getDatabase.
        dao = AppDataBase.getDatabase(MyApplication.getInstance()).getAlarmDataDao();
    }

    public static AlarmDataManager getInstance() {
        // Double-checked locking: the outer test skips the lock once built, the inner one stops
        // two threads that both saw null from creating two managers.
        if (instance == null) {
            synchronized (AlarmDataManager.class) {
                if (instance == null) {
                    instance = new AlarmDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the rowid; an AlarmData with a stored FGUID replaces that row.
     */
    public Long insertAlarmData(AlarmData alarmData) {
        return dao.insertAlarmData(alarmData);
    }

    public void deleteAlarmData(AlarmData alarmData) {
        dao.deleteAlarmData(alarmData);
    }

    public void updateAlarmData(AlarmData alarmData) {
        dao.updateAlarmData(alarmData);
    }

    public void deleteAllAlarmData() {
        dao.deleteAllAlarmData();
    }

    public List<AlarmData> queryAllAlarmData() {
        return dao.queryAllAlarmData();
    }

    /**
     * Null when no stored alarm has this FGUID.
     */
    public AlarmData queryAlarmDataByGuid(String guid) {
        return dao.queryAlarmDataByGuid(guid);
    }

    /** messageType is FMessageType as text: "1" common alarms, "3" security alarms. */
    public List<AlarmData> queryAllAlarmDataByMessageType(String messageType) {
        return dao.queryAllAlarmDataByMessageType(messageType);
    }
}
