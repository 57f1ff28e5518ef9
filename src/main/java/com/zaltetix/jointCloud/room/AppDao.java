/*
 * Room data-access calls for two tables: vehicles in CarDetailBean, primary key FGUID, and
 * per-type settings in ParameterData, primary key FAssetTypeID. Inserts replace any row with the
 * same key.
 */
package com.zaltetix.jointCloud.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.main.model.ParameterData;

import java.util.List;

/**
 * Vehicles of the tree (CarDetailBean, keyed by FGUID) and the common parameters of each asset
 * type (ParameterData, keyed by FAssetTypeID).
 */
@Dao
public interface AppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertCarDetailBean(CarDetailBean bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertParameterData(ParameterData data);

    @Delete
    void deleteCarDetailBean(CarDetailBean bean);

    @Delete
    void deleteParameterData(ParameterData data);

    /**
     * Finds the row by FGUID; if none exists, nothing is written.
     */
    @Update
    void updateCarDetailBean(CarDetailBean bean);

    @Update
    void updateParameterData(ParameterData data);

    @Query("delete from CarDetailBean")
    void deleteAllCarDetailBean();

    @Query("delete from ParameterData")
    void deleteAllParameterData();

    @Query("SELECT * FROM CarDetailBean")
    List<CarDetailBean> queryAllCarDetailBean();

    /** Matches the ID column. */
    @Query("SELECT * FROM CarDetailBean WHERE ID = ?")
    CarDetailBean queryCarDetailBean(String FGUID);

    /**
     * GUID is not a key column, so if several vehicles share it Room returns the first row SQLite
     * yields, and null if none.
     */
    @Query("SELECT * FROM CarDetailBean WHERE GUID = ?")
    CarDetailBean queryCarDetailBeanByGuid(String GUID);

    /**
     * Same single-row rule as the GUID lookup, matching AName exactly.
     */
    @Query("SELECT * FROM CarDetailBean WHERE AName = ?")
    CarDetailBean queryCarDetailBeanByAname(String AName);

    /** Matches the FGUID column. */
    @Query("SELECT * FROM CarDetailBean WHERE FGUID = ?")
    CarDetailBean queryCarDetailBeanByFGuid(String FTypeID);

    @Query("SELECT * FROM ParameterData")
    List<ParameterData> queryAllParameterData();

    /**
     * At most one row per FAssetTypeID; null when that type was never stored.
     */
    @Query("SELECT * FROM ParameterData WHERE FAssetTypeID = ?")
    ParameterData queryParameterData(String FAssetTypeID);
}
