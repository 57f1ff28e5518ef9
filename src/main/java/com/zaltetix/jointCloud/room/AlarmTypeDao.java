/*
 * Room data-access calls for the AlarmTypeData table, where each alarm type carries an isChecked
 * flag; AlarmTypeManager wraps them.
 */
package com.zaltetix.jointCloud.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeData;

import java.util.List;

/** Alarm types with their selection state, keyed by FType. */
@Dao
public interface AlarmTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertAlarmData(AlarmTypeData alarmTypeData);

    @Delete
    void deleteAlarmData(AlarmTypeData alarmTypeData);

    @Update
    void updateAlarmData(AlarmTypeData alarmTypeData);

    @Query("delete from  AlarmTypeData")
    void deleteAllAlarmTypeData();

    @Query("SELECT * FROM AlarmTypeData")
    List<AlarmTypeData> queryAllAlarmTypeData();

    /**
     * FType is the primary key, so at most one row comes back.
     */
    @Query("SELECT * FROM  AlarmTypeData WHERE FType= ?")
    List<AlarmTypeData> queryAllAlarmDataByType(String fType);

    /**
     * Room binds the boolean as 1 or 0, the values isChecked is stored as.
     */
    @Query("SELECT * FROM  AlarmTypeData WHERE isChecked= ?")
    List<AlarmTypeData> queryAllAlarmDataIsSelected(boolean isChecked);

    /**
     * Substring match: an empty argument matches every non-null FCnName, and % or _ inside the
     * argument act as wildcards.
     */
    @Query("SELECT * FROM AlarmTypeData WHERE FCnName LIKE '%' || ? || '%' ")
    List<AlarmTypeData> queryAllDataLike(String cnName);

    /**
     * Same matching on FEnName; SQLite's LIKE ignores case only for ASCII letters.
     */
    @Query("SELECT * FROM AlarmTypeData WHERE FEnName LIKE '%' || ? || '%' ")
    List<AlarmTypeData> queryAllDataEnLike(String enName);
}
