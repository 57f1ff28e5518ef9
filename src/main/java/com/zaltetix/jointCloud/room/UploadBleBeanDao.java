/*
 * Plain Room insert, update, delete and read calls on the UploadBleBean table, with no filtering
 * beyond the FGUID key.
 */
package com.zaltetix.jointCloud.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaltetix.jointCloud.home.model.UploadBleBean;

import java.util.List;

/** Lock records read over Bluetooth that still wait for upload, keyed by FGUID. */
@Dao
public interface UploadBleBeanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertData(UploadBleBean UserBleBean);

    /**
     * Inserts the list in one transaction; a record with a stored FGUID overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<UploadBleBean> UserBleBeans);

    @Delete
    void deleteData(UploadBleBean UserBleBean);

    @Update
    void updateData(UploadBleBean UserBleBean);

    @Query("delete from  UploadBleBean")
    void deleteAllData();

    @Query("SELECT * FROM  UploadBleBean")
    List<UploadBleBean> queryAllData();

    /**
     * FGUID is the primary key, so the list holds zero or one record.
     */
    @Query("SELECT * FROM  UploadBleBean WHERE FGUID= ?")
    List<UploadBleBean> queryAllDataByType(String GUID);
}
