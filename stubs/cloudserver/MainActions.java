/* Stand-in for the cloud platform: the actions of login and the main screen (user configuration, the
   common parameters, menu, status counts, vehicle and asset trees, positions, latest alarms, app version,
   Bluetooth lock events), answered from cloud-data.json in the shapes the app's beans read. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static cloudserver.CloudServer.TIME;
import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.now;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

final class MainActions {
    private MainActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("QueryConfigUser", (req, account) -> ok(list(account.get("config"))));
        s.actions.put("QueryCommonParameter", (req, account) -> ok(s.data.get("assetTypes")));
        s.actions.put("QueryAdminMenuList", (req, account) -> ok(s.data.get("menus")));
        s.actions.put("QueryHomePageStatusData", (req, account) -> statusCounts(s, account));
        s.actions.put("QueryAdminVehicleTree", (req, account) -> ok(list(companyNode(s, str(account, "FAgentGUID"), true))));
        s.actions.put("QueryAdminAssetTree", (req, account) -> ok(list(companyNode(s, str(account, "FAgentGUID"), false))));
        s.actions.put("QueryLBSMonitor", (req, account) -> positions(s, account, str(req, "FAssetGUIDs")));
        s.actions.put("QueryMessageAlarmListTop100", (req, account) -> latestAlarms(s, account));
        s.actions.put("QueryAdminAppVersion", (req, account) -> appVersion(s, req));
        s.actions.put("AddBluetoothLockEvent", (req, account) -> bluetoothEvent(s, account, req.getAsJsonObject("FT_BluetoothEvent")));
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray list = new JsonArray();
        for (JsonElement item : items) {
            list.add(item);
        }
        return list;
    }

    /** CarStatueData: devices by the app's status codes, plus never reported, expired and expiring within 30 days. */
    private static JsonObject statusCounts(CloudServer s, JsonObject account) {
        int[] byStatus = new int[6];
        int count = 0, notActive = 0, expired = 0, expiring = 0;
        String now = now();
        String soon = LocalDateTime.now(ZoneOffset.UTC).plusDays(30).format(TIME);
        for (JsonObject d : s.devices(account)) {
            count++;
            String expiry = str(d, "FExpireTime");
            if (expiry.compareTo(now) < 0) {
                expired++;
            } else if (expiry.compareTo(soon) < 0) {
                expiring++;
            }
            if (d.has("state")) {
                byStatus[status(s, d)]++;
            } else {
                notActive++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("FCount", count);
        counts.addProperty("FOnline", byStatus[2] + byStatus[3] + byStatus[4]);
        counts.addProperty("FRun", byStatus[2]);
        counts.addProperty("FStop", byStatus[3]);
        counts.addProperty("FIdling", byStatus[4]);
        counts.addProperty("FOffline", byStatus[5]);
        counts.addProperty("FNotActive", notActive);
        counts.addProperty("FUserExpired", expired);
        counts.addProperty("FUserExpiring", expiring);
        return ok(counts);
    }

    /** The app's status code of a reporting device: 5 offline, 2 moving, 4 stopped with ACC on, 3 parked. */
    static int status(CloudServer s, JsonObject d) {
        JsonObject state = d.getAsJsonObject("state");
        int offlineTime = s.find("assetTypes", "FAssetTypeID", str(d, "Type")).get("FOfflineTime").getAsInt();
        if (LocalDateTime.parse(str(state, "RT"), TIME).plusSeconds(offlineTime).format(TIME).compareTo(now()) <= 0) {
            return 5;
        }
        JsonArray point = lastPoint(s, d);
        if (point != null && point.get(3).getAsInt() > 0) {
            return 2;
        }
        JsonObject vehicle = state.getAsJsonObject("Vehicle");
        return vehicle != null && vehicle.get("ACC").getAsInt() > 0 ? 4 : 3;
    }

    /** The device's latest track point [GT, Lat, Lon, Speed, Dir, Mil] up to now, or null. */
    static JsonArray lastPoint(CloudServer s, JsonObject d) {
        JsonArray track = s.data.getAsJsonObject("tracks").getAsJsonArray(str(d, "GUID"));
        JsonArray last = null;
        if (track != null) {
            String now = now();
            for (JsonElement p : track) {
                if (p.getAsJsonArray().get(0).getAsString().compareTo(now) <= 0) {
                    last = p.getAsJsonArray();
                }
            }
        }
        return last;
    }

    /** A CarNodeBean of a company (FNType 1) with its child companies, then its vehicles or its devices (FNType 2). */
    private static JsonObject companyNode(CloudServer s, String guid, boolean vehicles) {
        JsonObject company = s.find("companies", "FGUID", guid);
        JsonObject node = node(s, 1, guid, str(company, "FName"), str(company, "FParentGUID"));
        JsonArray children = new JsonArray();
        for (JsonObject c : s.rows("companies")) {
            if (guid.equals(str(c, "FParentGUID"))) {
                children.add(companyNode(s, str(c, "FGUID"), vehicles));
            }
        }
        if (vehicles) {
            for (JsonObject v : s.rows("vehicles")) {
                if (guid.equals(str(v, "AGUID"))) {
                    JsonObject d = s.find("devices", "GUID", str(v, "FAssetGUID"));
                    children.add(deviceNode(s, node(s, 2, str(v, "FGUID"), str(v, "FName"), guid), d));
                }
            }
        } else {
            for (JsonObject d : s.rows("devices")) {
                if (guid.equals(str(d, "AGUID"))) {
                    children.add(deviceNode(s, node(s, 2, str(d, "GUID"), str(d, "ID"), guid), d));
                }
            }
        }
        node.add("FChild", children);
        return node;
    }

    private static JsonObject node(CloudServer s, int type, String guid, String name, String companyGuid) {
        JsonObject node = new JsonObject();
        node.addProperty("FNType", type);
        node.addProperty("FGUID", guid);
        node.addProperty("FName", name);
        node.addProperty("AGUID", companyGuid);
        node.addProperty("AName", str(s.find("companies", "FGUID", companyGuid), "FName"));
        return node;
    }

    /** Adds FTypeID and FCar (the CarDetailBean of the device d, if any) to a vehicle or device node. */
    private static JsonObject deviceNode(CloudServer s, JsonObject node, JsonObject d) {
        if (d == null) {
            return node;
        }
        JsonObject type = s.find("assetTypes", "FAssetTypeID", str(d, "Type"));
        JsonObject car = new JsonObject();
        for (String key : new String[]{"ID", "GUID", "Type", "Temp", "Video", "Fuel", "SubAsset"}) {
            if (d.has(key)) {
                car.add(key, d.get(key));
            }
        }
        car.addProperty("Cfy", str(type, "FClassify"));
        car.addProperty("TName", str(type, "FAssetTypeName"));
        car.add("Ble", type.get("FBle"));
        car.addProperty("VIT", str(s.find("vehicles", "FAssetGUID", str(d, "GUID")), "VIT"));
        node.addProperty("FTypeID", str(d, "Type"));
        node.add("FCar", car);
        return node;
    }

    /** CarListData of the listed devices (comma-separated GUIDs): their state with the latest track point, or GT "--" without one. */
    private static JsonObject positions(CloudServer s, JsonObject account, String guids) {
        List<String> wanted = Arrays.asList(guids == null ? new String[0] : guids.split(","));
        JsonArray list = new JsonArray();
        for (JsonObject d : s.devices(account)) {
            if (!wanted.contains(str(d, "GUID")) || !d.has("state")) {
                continue;
            }
            JsonObject car = d.getAsJsonObject("state").deepCopy();
            car.addProperty("ID", str(d, "ID"));
            JsonArray point = lastPoint(s, d);
            if (point != null) {
                String[] keys = {"GT", "Lat", "Lon", "Speed", "Dir", "Mil"};
                for (int i = 0; i < keys.length; i++) {
                    car.add(keys[i], point.get(i));
                }
            } else {
                car.addProperty("GT", "--"); // no position report: the app shows "--" as its time
            }
            list.add(car);
        }
        return ok(list);
    }

    /** AlarmData of the account's unhandled alarms (FMessageType 1) and ADAS alarms (3), newest first, at most 100. */
    private static JsonObject latestAlarms(CloudServer s, JsonObject account) {
        List<JsonObject> rows = new ArrayList<>();
        addAlarms(s, account, "alarms", "alarmTypes", 1, rows);
        addAlarms(s, account, "adasAlarms", "adasTypes", 3, rows);
        rows.sort((a, b) -> str(b, "FDateTime").compareTo(str(a, "FDateTime")));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(100, rows.size()))) {
            list.add(row);
        }
        return ok(list);
    }

    private static void addAlarms(CloudServer s, JsonObject account, String records, String types, int messageType, List<JsonObject> rows) {
        Set<String> companies = s.companies(account);
        for (JsonObject a : s.rows(records)) {
            JsonObject d = s.find("devices", "GUID", str(a, "FAssetGUID"));
            if (a.get("FProcessStatus").getAsInt() != 0 || !companies.contains(str(d, "AGUID"))) {
                continue;
            }
            JsonObject vehicle = s.find("vehicles", "FAssetGUID", str(d, "GUID"));
            JsonObject type = s.find(types, "FType", str(a, "FDataType"));
            JsonObject row = new JsonObject();
            row.add("FGUID", a.get("FGUID"));
            row.addProperty("FVehicleGUID", str(vehicle, "FGUID"));
            row.addProperty("FVehicleName", str(vehicle, "FName"));
            row.addProperty("FAssetGUID", str(d, "GUID"));
            row.addProperty("FAssetID", str(d, "ID"));
            row.addProperty("FAgentGUID", str(d, "AGUID"));
            row.addProperty("FAgentName", str(s.find("companies", "FGUID", str(d, "AGUID")), "FName"));
            row.addProperty("FMessageType", messageType);
            row.addProperty("FSubAssetID", str(a, "FSubAssetID"));
            row.add("FDataType", a.get("FDataType"));
            row.add("FDateTime", a.get("FStartTime"));
            row.add("FLongitude", a.get("FStartLongitude"));
            row.add("FLatitude", a.get("FStartLatitude"));
            row.addProperty("FCnName", str(type, "FCnName"));
            row.addProperty("FEnName", str(type, "FEnName"));
            rows.add(row);
        }
    }

    /** VersionRes entries whose FAppName and FType match the request's FName and FType. */
    private static JsonObject appVersion(CloudServer s, JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonObject v : s.rows("appVersions")) {
            if (str(v, "FAppName").equals(str(req, "FName")) && str(v, "FType").equals(str(req, "FType"))) {
                list.add(v);
            }
        }
        return ok(list);
    }

    /**
     * An UploadBleBean read from a lock: FDataType 0 (opened) or 1 and 3 (locked) becomes a lock record
     * (FOpenType 3, Bluetooth) and sets the lock state and battery; other types are taken without a record.
     */
    private static JsonObject bluetoothEvent(CloudServer s, JsonObject account, JsonObject event) {
        JsonObject d = s.device(account, str(event, "FGUID"));
        if (d == null) {
            return fail(110, "No such device");
        }
        int type = event.get("FDataType").getAsInt();
        if (type == 0 || type == 1 || type == 3) {
            JsonObject record = new JsonObject();
            record.addProperty("FAssetGUID", str(d, "GUID"));
            record.addProperty("FDateTime", event.has("FDatetime") ? str(event, "FDatetime") : now().replace(' ', 'T'));
            record.addProperty("FLatitude", Double.parseDouble(str(event, "FLatitude")));
            record.addProperty("FLongitude", Double.parseDouble(str(event, "FLongitude")));
            record.addProperty("FType", type == 0 ? 1 : 0);
            record.addProperty("FOpenType", 3);
            record.addProperty("FUserName", str(account, "FUserName"));
            s.data.getAsJsonArray("lockRecords").add(record);
            JsonObject lock = d.has("state") ? d.getAsJsonObject("state").getAsJsonObject("Lock") : null;
            if (lock != null) {
                lock.addProperty("LS", type == 0 ? 1 : 0);
                lock.addProperty("Bat", Integer.parseInt(str(event, "FBattery")));
            }
        }
        return ok(new JsonArray());
    }
}
