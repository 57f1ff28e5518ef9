/*
 * Room data-access calls for the EventTypeData table, the event types with an isChecked selection
 * flag per FType; EventTypeManager wraps them.
 */
package com.zaltetix.jointCloud.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaltetix.jointCloud.car.model.event_report.EventTypeData;

import java.util.List;

/** Event types with their selection state, keyed by FType. */
@Dao
public interface EventTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertData(EventTypeData bean);

    /**
     * Writes the whole list in one transaction, each item replacing any row with its FType, and
     * returns one rowid per item in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<EventTypeData> list);

    @Delete
    void deleteAlarmData(EventTypeData bean);

    @Update
    void updateData(EventTypeData bean);

    @Query("delete from  EventTypeData")
    void deleteAllData();

    @Query("SELECT * FROM  EventTypeData")
    List<EventTypeData> queryAllData();

    @Query("SELECT * FROM  EventTypeData WHERE FType= ?")
    List<EventTypeData> queryAllDataByType(String type);

    /**
     * checked is bound as 1 or 0.
     */
    @Query("SELECT * FROM  EventTypeData WHERE isChecked= ?")
    List<EventTypeData> queryAllDataIsSelected(boolean checked);

    /**
     * An empty name matches every row with a non-null FCnName.
     */
    @Query("SELECT * FROM EventTypeData WHERE FCnName LIKE '%' || ? || '%' ")
    List<EventTypeData> queryAllDataLike(String name);

    @Query("SELECT * FROM EventTypeData WHERE FEnName LIKE '%' || ? || '%' ")
    List<EventTypeData> queryAllEnDataLike(String name);
}
