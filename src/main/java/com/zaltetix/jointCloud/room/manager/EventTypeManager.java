/*
 * Lazily created process-wide wrapper around EventTypeDao; each method forwards unchanged to one
 * DAO call on the caller's thread.
 */
package com.zaltetix.jointCloud.room.manager;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.car.model.event_report.EventTypeData;
import com.zaltetix.jointCloud.room.AppDataBase;
import com.zaltetix.jointCloud.room.EventTypeDao;

import java.util.List;

/** The event types and which of them the user selected (EventTypeDao of the app database). */
public class EventTypeManager {
    private static volatile EventTypeManager instance;

    private final EventTypeDao dao;

    private EventTypeManager() {
        // Uses MyApplication's instance as context, so the first getInstance call opens the
        // database through AppDataBase.getDatabase.
        dao = AppDataBase.getDatabase(MyApplication.getInstance()).getEventTypeDao();
    }

    public static EventTypeManager getInstance() {
        // Double-checked locking keeps one manager even when several threads call first at once.
        if (instance == null) {
            synchronized (EventTypeManager.class) {
                if (instance == null) {
                    instance = new EventTypeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the whole list, replacing rows whose FType already exists; the result has one rowid
     * per element.
     */
    public List<Long> insertAll(List<EventTypeData> list) {
        return dao.insertAll(list);
    }

    public void updateData(EventTypeData data) {
        dao.updateData(data);
    }

    public List<EventTypeData> queryAllData() {
        return dao.queryAllData();
    }

    /**
     * true returns the selected types.
     */
    public List<EventTypeData> queryAllDataIsSelected(boolean checked) {
        return dao.queryAllDataIsSelected(checked);
    }

    /** Types whose Chinese name contains name. */
    public List<EventTypeData> queryAllDataLike(String name) {
        return dao.queryAllDataLike(name);
    }

    /** Types whose English name contains name. */
    public List<EventTypeData> queryAllEnDataLike(String name) {
        return dao.queryAllEnDataLike(name);
    }
}
