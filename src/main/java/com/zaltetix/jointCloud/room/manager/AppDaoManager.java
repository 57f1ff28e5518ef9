/*
 * Lazily created process-wide wrapper exposing the CarDetailBean reads of AppDao; each
 * single-vehicle lookup returns null when nothing matches.
 */
package com.zaltetix.jointCloud.room.manager;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.room.AppDao;
import com.zaltetix.jointCloud.room.AppDataBase;

import java.util.List;

/** Lookups of the stored vehicles (AppDao of the app database). */
public class AppDaoManager {
    private static volatile AppDaoManager instance;

    private final AppDao dao;

    private AppDaoManager() {
        dao = AppDataBase.getDatabase(MyApplication.getInstance()).getDao();
    }

    public static AppDaoManager getInstance() {
        // Double-checked locking: after the first build no caller takes the lock, and the inner
        // check keeps one instance.
        if (instance == null) {
            synchronized (AppDaoManager.class) {
                if (instance == null) {
                    instance = new AppDaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every stored vehicle; an empty list when the table is empty.
     */
    public List<CarDetailBean> queryAllCarDetailBean() {
        return dao.queryAllCarDetailBean();
    }

    /** By the vehicle's ID. */
    public CarDetailBean queryCarDetailBean(String id) {
        return dao.queryCarDetailBean(id);
    }

    /** By the asset GUID. */
    public CarDetailBean queryCarDetailBeanByGuid(String guid) {
        // GUID is not unique in the table, so with several matches the first row SQLite yields is
        // returned.
        return dao.queryCarDetailBeanByGuid(guid);
    }

    /** By the vehicle FGUID. */
    public CarDetailBean queryCarDetailBeanByFGuid(String fGuid) {
        // FGUID is the table's key, so this matches at most one vehicle.
        return dao.queryCarDetailBeanByFGuid(fGuid);
    }

    /** By the company (agent) name. */
    public CarDetailBean queryCarDetailBeanByAname(String aName) {
        return dao.queryCarDetailBeanByAname(aName);
    }
}
