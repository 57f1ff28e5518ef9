/*
 * Robolectric tests of the room.manager wrappers and AppDataBase without a server: alarms stored
 * and queried by message type and GUID, alarm, event and safety types selected and searched by
 * Chinese or English name, car details written through AppDataBase and read through AppDaoManager,
 * and queued lock records. emptyTables clears every table these tests touch before each test, so
 * each one counts rows from an empty start. Small builders at the end make the rows.
 */
package com.zaltetix.jointCloud.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.car.model.alarm.AlarmData;
import com.zaltetix.jointCloud.car.model.alarm_report.AlarmTypeData;
import com.zaltetix.jointCloud.car.model.event_report.EventTypeData;
import com.zaltetix.jointCloud.car.model.safety_report.SafetyTypeData;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.UploadBleBean;
import com.zaltetix.jointCloud.room.manager.AlarmDataManager;
import com.zaltetix.jointCloud.room.manager.AlarmTypeManager;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;
import com.zaltetix.jointCloud.room.manager.EventTypeManager;
import com.zaltetix.jointCloud.room.manager.SafetyTypeManager;
import com.zaltetix.jointCloud.room.manager.UploadBleBeanManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The storage paths the screens take, through the room.manager wrappers and AppDataBase. */
@RunWith(RobolectricTestRunner.class)
public class RoomManagersTest {

    @Before
    public void emptyTables() {
        // Both static databases are opened here first, so they share one file for the whole run.
        AppDataBase.getInstance().deleteAllCarDetailBean();
        // Car details are cleared through getInstance, the other tables through getDatabase's
        // DAOs.
        AppDataBase db = AppDataBase.getDatabase(MyApplication.getInstance());
        db.getAlarmDataDao().deleteAllAlarmData();
        db.getAlarmTypeDao().deleteAllAlarmTypeData();
        db.getEventTypeDao().deleteAllData();
        db.getSafetyTypeDao().deleteAllData();
        db.getUploadBeaneDao().deleteAllData();
    }

    @Test
    public void alarmDataByMessageTypeAndGuid() {
        AlarmDataManager manager = AlarmDataManager.getInstance();
        manager.insertAlarmData(alarm("g1", 1));
        manager.insertAlarmData(alarm("g3", 3));
        // Three alarms, two with message type 1 and one with type 3.
        manager.insertAlarmData(alarm("g4", 1));

        assertEquals(3, manager.queryAllAlarmData().size());
        // The type is stored as an int but queried with a String, "1" here.
        assertEquals(2, manager.queryAllAlarmDataByMessageType("1").size());
        List<AlarmData> security = manager.queryAllAlarmDataByMessageType("3");
        assertEquals(1, security.size());
        assertEquals("g3", security.get(0).getFGUID());
        // Delta 0: the stored latitude comes back exactly.
        assertEquals(22.5, security.get(0).FLatitude, 0);

        AlarmData found = manager.queryAlarmDataByGuid("g1");
        found.setAddress("Dock 4");
        // The change made on the read copy is stored only by updateAlarmData.
        manager.updateAlarmData(found);
        assertEquals("Dock 4", manager.queryAlarmDataByGuid("g1").getAddress());

        // Deleting the found row makes the same GUID lookup return null.
        manager.deleteAlarmData(found);
        assertNull(manager.queryAlarmDataByGuid("g1"));
        manager.deleteAllAlarmData();
        assertTrue(manager.queryAllAlarmData().isEmpty());
    }

    @Test
    public void typesSelectedAndSearchedByName() {
        AlarmTypeManager alarmTypes = AlarmTypeManager.getInstance();
        alarmTypes.insertAlarmData(alarmType(1, "超速报警", "Overspeed"));
        alarmTypes.insertAlarmData(alarmType(2, "低电量报警", "Low battery"));
        // queryAllDataEnLike matches part of the English name, so "battery" finds "Low battery".
        AlarmTypeData lowBattery = alarmTypes.queryAllDataEnLike("battery").get(0);
        lowBattery.setIsChecked(true);
        alarmTypes.updateAlarmData(lowBattery);
        assertEquals(2, alarmTypes.queryAllAlarmTypeData().size());
        // After the update only type 2 is selected.
        assertEquals(2, alarmTypes.queryAllAlarmDataIsSelected(true).get(0).getFType());
        // queryAllDataLike searches the Chinese name.
        assertEquals(1, alarmTypes.queryAllDataLike("超速").get(0).getFType());

        EventTypeManager eventTypes = EventTypeManager.getInstance();
        eventTypes.insertAll(Arrays.asList(eventType(10, "开锁", "Unlock"), eventType(11, "关锁", "Lock")));
        // "Unl" matches the start of "Unlock".
        EventTypeData unlock = eventTypes.queryAllEnDataLike("Unl").get(0);
        unlock.setIsChecked(true);
        eventTypes.updateData(unlock);
        assertEquals(2, eventTypes.queryAllData().size());
        List<EventTypeData> selectedEvents = eventTypes.queryAllDataIsSelected(true);
        assertEquals(1, selectedEvents.size());
        assertEquals(10, selectedEvents.get(0).getFType());
        // A single character of the Chinese name is enough to match.
        assertEquals(11, eventTypes.queryAllDataLike("关").get(0).getFType());

        SafetyTypeManager safetyTypes = SafetyTypeManager.getInstance();
        safetyTypes.insertAll(Arrays.asList(safetyType(20, "疲劳驾驶", "Fatigue"), safetyType(21, "分神驾驶", "Distraction")));
        SafetyTypeData fatigue = safetyTypes.queryAllDataLike("疲劳").get(0);
        fatigue.setIsChecked(true);
        safetyTypes.updateData(fatigue);
        assertEquals(1, safetyTypes.queryAllDataIsSelected(true).size());
        // Selecting with false returns the unchecked type, 21.
        assertEquals(21, safetyTypes.queryAllDataIsSelected(false).get(0).getFType());
        // "tract" matches inside "Distraction", so the search is not limited to the start of the
        // name.
        assertEquals(21, safetyTypes.queryAllDataEnLike("tract").get(0).getFType());

        // A fresh download (insert with the same FType) replaces the stored row.
        safetyTypes.insertAll(Arrays.asList(safetyType(20, "疲劳驾驶", "Fatigue driving")));
        // Still two rows, not three, and the English name is the new one.
        assertEquals(2, safetyTypes.queryAllData().size());
        assertEquals("Fatigue driving", safetyTypes.queryAllDataLike("疲劳").get(0).getFEnName());
    }

    @Test
    public void carDetailBeansByGuidFGuidIdAndCompany() {
        // MainActivity writes through AppDataBase.getInstance(); the screens read through AppDaoManager.
        AppDataBase.getInstance().insertCarDetailBean(car("1", "veh-1", "asset-1", "North Fleet"));
        AppDataBase.getInstance().insertCarDetailBean(car("2", "veh-2", "asset-2", "South Fleet"));

        AppDaoManager manager = AppDaoManager.getInstance();
        assertEquals(2, manager.queryAllCarDetailBean().size());
        // By GUID, "asset-2" finds the row whose FGUID is "veh-2"; by FGuid, "veh-1" finds GUID
        // "asset-1".
        assertEquals("veh-2", manager.queryCarDetailBeanByGuid("asset-2").FGUID);
        assertEquals("asset-1", manager.queryCarDetailBeanByFGuid("veh-1").GUID);
        // queryCarDetailBean looks the row up by ID.
        assertEquals("veh-2", manager.queryCarDetailBean("2").FGUID);
        CarDetailBean north = manager.queryCarDetailBeanByAname("North Fleet");
        // The row found by company name keeps the AGUID car built from that name and its Ble
        // value.
        assertEquals("agent-North Fleet", north.AGUID);
        assertEquals(1, north.Ble);
        // An unknown GUID returns null, not an empty bean.
        assertNull(manager.queryCarDetailBeanByGuid("asset-9"));

        north.VIT = "CAR 001";
        // An update through AppDataBase is seen through AppDaoManager.
        AppDataBase.getInstance().updateCarDetailBean(north);
        assertEquals("CAR 001", manager.queryCarDetailBeanByFGuid("veh-1").VIT);
        AppDataBase.getInstance().deleteCarDetailBean(north);
        assertNull(manager.queryCarDetailBeanByFGuid("veh-1"));
        AppDataBase.getInstance().deleteAllCarDetailBean();
        assertTrue(manager.queryAllCarDetailBean().isEmpty());
    }

    @Test
    public void uploadBleBeansWaitUntilUploaded() {
        UploadBleBeanManager manager = UploadBleBeanManager.getInstance();
        manager.insertData(record("asset-1", "80"));
        manager.insertData(record("asset-2", "55"));
        // Two of the three records share the FGUID "asset-1".
        manager.insertData(record("asset-1", "79"));

        List<UploadBleBean> waiting = manager.queryAllData();
        // Two rows, not three: the second "asset-1" record replaced the first.
        assertEquals(2, waiting.size());
        UploadBleBean first = null;
        for (UploadBleBean bean : waiting) {
            if ("asset-1".equals(bean.getFGUID())) {
                first = bean;
            }
        }
        // The later record's battery, "79", is the one stored.
        assertEquals("79", first.getFBattery());
        assertEquals("888888", first.getFPassword());

        // Deleting the found record leaves only "asset-2" waiting.
        manager.deleteData(first);
        waiting = manager.queryAllData();
        assertEquals(1, waiting.size());
        assertEquals("asset-2", waiting.get(0).getFGUID());
    }

    /**
     * Sets the fields the alarm test queries on, plus a vehicle name and position.
     */
    private static AlarmData alarm(String guid, int messageType) {
        AlarmData data = new AlarmData();
        data.setFGUID(guid);
        data.setFMessageType(messageType);
        data.setFVehicleName("Truck " + guid);
        data.FLatitude = 22.5;
        data.FLongitude = 113.9;
        return data;
    }

    private static AlarmTypeData alarmType(int type, String cn, String en) {
        AlarmTypeData data = new AlarmTypeData();
        data.setFType(type);
        data.setFCnName(cn);
        data.setFEnName(en);
        return data;
    }

    private static EventTypeData eventType(int type, String cn, String en) {
        EventTypeData data = new EventTypeData();
        data.setFType(type);
        data.setFCnName(cn);
        data.setFEnName(en);
        return data;
    }

    private static SafetyTypeData safetyType(int type, String cn, String en) {
        SafetyTypeData data = new SafetyTypeData();
        data.setFType(type);
        data.setFCnName(cn);
        data.setFEnName(en);
        return data;
    }

    /**
     * AGUID is "agent-" plus the company name, e.g. "agent-North Fleet".
     */
    private static CarDetailBean car(String id, String fGuid, String guid, String company) {
        CarDetailBean bean = new CarDetailBean();
        bean.ID = id;
        bean.FGUID = fGuid;
        bean.GUID = guid;
        bean.AName = company;
        bean.AGUID = "agent-" + company;
        bean.Ble = 1;
        return bean;
    }

    /**
     * Each record is stored with FIsUpdate "0" and the password "888888", which the test reads
     * back.
     */
    private static UploadBleBean record(String assetGuid, String battery) {
        UploadBleBean bean = new UploadBleBean();
        bean.setFGUID(assetGuid);
        bean.setFBattery(battery);
        bean.setFIsUpdate("0");
        bean.setFPassword("888888");
        return bean;
    }
}
