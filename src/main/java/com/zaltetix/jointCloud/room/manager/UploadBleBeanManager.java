/*
 * Creates one shared wrapper around the DAO for records waiting for upload on first use, then
 * passes insert, delete and query-all calls straight to that DAO. Each call returns the DAO's own
 * result unchanged.
 */
package com.zaltetix.jointCloud.room.manager;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.home.model.UploadBleBean;
import com.zaltetix.jointCloud.room.AppDataBase;
import com.zaltetix.jointCloud.room.UploadBleBeanDao;

import java.util.List;

/** Bluetooth lock records waiting for upload (UploadBleBeanDao of the app database). */
public class UploadBleBeanManager {
    /**
     * Volatile so that a thread which skips the lock in getInstance sees a fully built manager,
     * not a half-published one.
     */
    private static volatile UploadBleBeanManager instance;

    private final UploadBleBeanDao dao;

    private UploadBleBeanManager() {
        dao = AppDataBase.getDatabase(MyApplication.getInstance()).getUploadBeaneDao();
    }

    public static UploadBleBeanManager getInstance() {
        if (instance == null) {
            synchronized (UploadBleBeanManager.class) {
                if (instance == null) {
                    instance = new UploadBleBeanManager();
                }
            }
        }
        return instance;
    }

    public Long insertData(UploadBleBean bean) {
        return dao.insertData(bean);
    }

    public void deleteData(UploadBleBean bean) {
        dao.deleteData(bean);
    }

    public List<UploadBleBean> queryAllData() {
        return dao.queryAllData();
    }
}
