/*
 * Room data-access calls for the AlarmData table, which AlarmDataManager wraps one for one.
 */
package com.zaltetix.jointCloud.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaltetix.jointCloud.car.model.alarm.AlarmData;

import java.util.List;

/** Alarm records kept on the phone, keyed by FGUID. */
@Dao
public interface AlarmDataDao {
    /**
     * A record whose FGUID is already stored replaces that row instead of failing; the Long is the
     * rowid written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertAlarmData(AlarmData alarmData);

    @Delete
    void deleteAlarmData(AlarmData alarmData);

    @Update
    void updateAlarmData(AlarmData alarmData);

    @Query("delete from AlarmData")
    void deleteAllAlarmData();

    @Query("SELECT * FROM AlarmData")
    List<AlarmData> queryAllAlarmData();

    /**
     * Null when no row has this FGUID.
     */
    @Query("SELECT * FROM AlarmData WHERE FGUID = ?")
    AlarmData queryAlarmDataByGuid(String param);

    /**
     * FMessageType is an INTEGER column, so SQLite turns a numeric string such as "3" into 3
     * before comparing.
     */
    @Query("SELECT * FROM AlarmData WHERE FMessageType= ?")
    List<AlarmData> queryAllAlarmDataByMessageType(String MessageType);
}
