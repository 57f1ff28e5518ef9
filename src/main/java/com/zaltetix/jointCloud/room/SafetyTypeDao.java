/*
 * Room data-access calls for the SafetyTypeData table, each row an alarm type with its isChecked
 * flag; SafetyTypeManager wraps them.
 */
package com.zaltetix.jointCloud.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaltetix.jointCloud.car.model.safety_report.SafetyTypeData;

import java.util.List;

/** Active-safety (ADAS) alarm types with their selection state, keyed by FType. */
@Dao
public interface SafetyTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertData(SafetyTypeData bean);

    /**
     * One transaction for the whole list; an item whose FType exists replaces that row, and the
     * rowids come back in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<SafetyTypeData> bean);

    @Delete
    void deleteAlarmData(SafetyTypeData transferDeviceBeanData);

    @Update
    void updateData(SafetyTypeData bean);

    @Query("delete from  SafetyTypeData")
    void deleteAllData();

    @Query("SELECT * FROM  SafetyTypeData")
    List<SafetyTypeData> queryAllData();

    /**
     * FType is the primary key, so at most one row; SQLite compares the string to the INTEGER
     * column as a number.
     */
    @Query("SELECT * FROM  SafetyTypeData WHERE FType= ?")
    List<SafetyTypeData> queryAllDataByType(String type);

    @Query("SELECT * FROM  SafetyTypeData WHERE isChecked= ?")
    List<SafetyTypeData> queryAllDataIsSelected(boolean isChecked);

    @Query("SELECT * FROM SafetyTypeData WHERE FCnName LIKE '%' || ? || '%' ")
    List<SafetyTypeData> queryAllDataLike(String fcnName);

    /**
     * Contains-match on FEnName; % and _ in the argument act as wildcards.
     */
    @Query("SELECT * FROM SafetyTypeData WHERE FEnName LIKE '%' || ? || '%' ")
    List<SafetyTypeData> queryAllDataEnLike(String fEnName);
}
