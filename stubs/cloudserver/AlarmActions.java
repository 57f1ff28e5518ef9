/* Stand-in for the cloud platform: the alarm actions (handle one or all alarms, one vehicle's unhandled
   alarms, the alarm types, the alarm report's counts per vehicle and its alarm list), answered from
   cloud-data.json in the shapes the app's beans read. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static cloudserver.CloudServer.TIME;
import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.now;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

final class AlarmActions {
    private AlarmActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("UpdateMessageProcessByFGUID", (req, account) -> processOne(s, account, req));
        s.actions.put("UpdateMessageAllMessageProcess", (req, account) -> processAll(s, account, req));
        s.actions.put("QueryMessageAllAlarmByFVehicleGUID", (req, account) -> vehicleAlarms(s, account, req));
        s.actions.put("QuerySystemDefineAlarm", (req, account) -> ok(s.data.get("alarmTypes")));
        s.actions.put("QueryMessageAlarmCountByFVehicleGUIDs", (req, account) -> reportCounts(s, account, req));
        s.actions.put("QueryMessageAlarmListByFVehicleGUIDs", (req, account) -> reportList(s, account, req));
    }

    /** Marks the alarm (or ADAS alarm) FGUID of the account's devices as processed with FStatus and FProcessContext. */
    private static JsonObject processOne(CloudServer s, JsonObject account, JsonObject req) {
        for (String records : new String[]{"alarms", "adasAlarms"}) {
            for (JsonObject a : s.rows(records)) {
                if (a.get("FGUID").getAsString().equals(str(req, "FGUID")) && s.device(account, str(a, "FAssetGUID")) != null) {
                    process(a, req);
                    return ok(new JsonArray());
                }
            }
        }
        return fail(110, "No such alarm");
    }

    /** Marks every unprocessed message of FMessageType (1 alarms, 3 ADAS alarms) of the account's devices as processed. */
    private static JsonObject processAll(CloudServer s, JsonObject account, JsonObject req) {
        String records = "3".equals(str(req, "FMessageType")) ? "adasAlarms" : "alarms";
        for (JsonObject a : s.rows(records)) {
            if (a.get("FProcessStatus").getAsInt() == 0 && s.device(account, str(a, "FAssetGUID")) != null) {
                process(a, req);
            }
        }
        return ok(new JsonArray());
    }

    private static void process(JsonObject a, JsonObject req) {
        a.addProperty("FProcessStatus", Integer.parseInt(str(req, "FStatus")));
        a.addProperty("FProcessContext", str(req, "FProcessContext"));
        a.addProperty("FProcessTime", now());
    }

    /** AlarmOneCarData of the vehicle's alarms and ADAS alarms whose FProcessStatus is FStatus, newest first. */
    private static JsonObject vehicleAlarms(CloudServer s, JsonObject account, JsonObject req) {
        JsonObject vehicle = s.find("vehicles", "FGUID", str(req, "FVehicleGUID"));
        JsonObject d = vehicle == null ? null : s.device(account, str(vehicle, "FAssetGUID"));
        List<JsonObject> rows = new ArrayList<>();
        if (d != null) {
            for (String records : new String[]{"alarms", "adasAlarms"}) {
                for (JsonObject a : s.rows(records)) {
                    if (str(a, "FAssetGUID").equals(str(d, "GUID")) && str(a, "FProcessStatus").equals(str(req, "FStatus"))) {
                        rows.add(detail(s, a, d, vehicle, records.equals("alarms") ? 1 : 3));
                    }
                }
            }
        }
        rows.sort((a, b) -> str(b, "FStartTime").compareTo(str(a, "FStartTime")));
        return ok(array(rows));
    }

    /** AlarmCallBack: Table [{FCount}] and Table1, one AlarmCommonData per requested vehicle with its alarm count, paged. */
    private static JsonObject reportCounts(CloudServer s, JsonObject account, JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (String guid : list(str(req, "FVehicleGUIDs"))) {
            JsonObject vehicle = s.find("vehicles", "FGUID", guid);
            if (vehicle == null || !s.companies(account).contains(str(vehicle, "AGUID"))) {
                continue;
            }
            JsonObject d = s.device(account, str(vehicle, "FAssetGUID"));
            JsonObject row = countRow(s, guid, vehicle, d, rows.size() + 1);
            if (d != null) {
                row.add("FAssetTypeID", d.get("Type"));
                row.addProperty("FAssetTypeName", str(s.find("assetTypes", "FAssetTypeID", str(d, "Type")), "FAssetTypeName"));
            }
            row.addProperty("FAlarmCount", d == null ? 0 : matching(s, d, req).size());
            rows.add(row);
        }
        return table("FCount", rows, req);
    }

    /** A report's count row for one vehicle of the account: the vehicle, its company and its device (d, or null). */
    static JsonObject countRow(CloudServer s, String guid, JsonObject vehicle, JsonObject d, int rowNo) {
        JsonObject row = new JsonObject();
        row.addProperty("RowNo", rowNo);
        row.addProperty("FVehicleGUID", guid);
        row.addProperty("FVehicleName", str(vehicle, "FName"));
        row.addProperty("FAgentGUID", str(vehicle, "AGUID"));
        row.addProperty("FAgentName", str(s.find("companies", "FGUID", str(vehicle, "AGUID")), "FName"));
        if (d != null) {
            row.addProperty("FAssetGUID", str(d, "GUID"));
            row.addProperty("FAssetID", str(d, "ID"));
        }
        return row;
    }

    /** AlarmInfoCallBack: Table [{FTotalCount}] and Table1, the AlarmCommonInfoData of the vehicles' matching alarms, newest first, paged. */
    private static JsonObject reportList(CloudServer s, JsonObject account, JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (String guid : list(str(req, "FVehicleGUIDs"))) {
            JsonObject vehicle = s.find("vehicles", "FGUID", guid);
            JsonObject d = vehicle == null ? null : s.device(account, str(vehicle, "FAssetGUID"));
            if (d != null) {
                for (JsonObject a : matching(s, d, req)) {
                    rows.add(detail(s, a, d, vehicle, 1));
                }
            }
        }
        rows.sort((a, b) -> str(b, "FStartTime").compareTo(str(a, "FStartTime")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("RowNo", i + 1);
        }
        return table("FTotalCount", rows, req);
    }

    /** The device's alarms that start in FStartTime..FEndTime, of the FDataTypes (all when absent) and FStatus (-1 any). */
    private static List<JsonObject> matching(CloudServer s, JsonObject d, JsonObject req) {
        List<String> types = list(str(req, "FDataTypes"));
        int status = Integer.parseInt(str(req, "FStatus"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : s.rows("alarms")) {
            String start = str(a, "FStartTime");
            if (str(a, "FAssetGUID").equals(str(d, "GUID"))
                    && start.compareTo(time(str(req, "FStartTime"))) >= 0 && start.compareTo(time(str(req, "FEndTime"))) <= 0
                    && (types.isEmpty() || types.contains(str(a, "FDataType")))
                    && (status == -1 || a.get("FProcessStatus").getAsInt() == status)) {
                found.add(a);
            }
        }
        return found;
    }

    /** One alarm as the app's detail beans read it: times as "yyyy-MM-ddTHH:mm:ss", the end point from the track. */
    static JsonObject detail(CloudServer s, JsonObject a, JsonObject d, JsonObject vehicle, int messageType) {
        JsonObject type = s.find(messageType == 1 ? "alarmTypes" : "adasTypes", "FType", str(a, "FDataType"));
        String start = str(a, "FStartTime");
        String end = str(a, "FEndTime");
        long keep = Duration.between(LocalDateTime.parse(start, TIME), LocalDateTime.parse(end, TIME)).getSeconds();
        JsonObject row = new JsonObject();
        for (String key : new String[]{"FGUID", "FSubAssetID", "FDataType", "FStartSpeed", "FProcessStatus", "FProcessContext", "FProcessTime"}) {
            if (a.has(key)) {
                row.add(key, a.get(key));
            }
        }
        row.addProperty("FMessageType", messageType);
        row.addProperty("FVehicleGUID", str(vehicle, "FGUID"));
        row.addProperty("FVehicleName", str(vehicle, "FName"));
        row.addProperty("FAssetGUID", str(d, "GUID"));
        row.addProperty("FAssetID", str(d, "ID"));
        row.add("FAssetTypeID", d.get("Type"));
        row.addProperty("FAgentName", str(s.find("companies", "FGUID", str(d, "AGUID")), "FName"));
        row.addProperty("FCnName", str(type, "FCnName"));
        row.addProperty("FEnName", str(type, "FEnName"));
        row.addProperty("FStartTime", start.replace(' ', 'T'));
        row.addProperty("FEndTime", end.replace(' ', 'T'));
        row.add("FStartLatitude", a.get("FStartLatitude"));
        row.add("FStartLongitude", a.get("FStartLongitude"));
        JsonArray endPoint = pointAt(s, d, end);
        row.add("FEndLatitude", endPoint == null ? a.get("FStartLatitude") : endPoint.get(1));
        row.add("FEndLongitude", endPoint == null ? a.get("FStartLongitude") : endPoint.get(2));
        row.addProperty("FKeepSeconds", keep);
        // 3: a moment (no end); 1: still going on; 2: over.
        row.addProperty("FCurrentStatus", keep == 0 ? 3 : end.compareTo(now()) > 0 ? 1 : 2);
        return row;
    }

    /** The device's last track point [GT, Lat, Lon, ...] at or before the time, or null. */
    private static JsonArray pointAt(CloudServer s, JsonObject d, String time) {
        JsonArray track = s.data.getAsJsonObject("tracks").getAsJsonArray(str(d, "GUID"));
        JsonArray found = null;
        if (track != null) {
            for (JsonElement p : track) {
                if (p.getAsJsonArray().get(0).getAsString().compareTo(time) <= 0) {
                    found = p.getAsJsonArray();
                }
            }
        }
        return found;
    }

    /** FObject {Table: [{countKey: all rows}], Table1: the FPageIndex-th page of FPageSize rows}. */
    static JsonObject table(String countKey, List<JsonObject> rows, JsonObject req) {
        int size = Integer.parseInt(str(req, "FPageSize"));
        int from = Math.min(rows.size(), (Integer.parseInt(str(req, "FPageIndex")) - 1) * size);
        JsonObject count = new JsonObject();
        count.addProperty(countKey, rows.size());
        JsonArray table = new JsonArray();
        table.add(count);
        JsonObject fObject = new JsonObject();
        fObject.add("Table", table);
        fObject.add("Table1", array(rows.subList(from, Math.min(rows.size(), from + size))));
        return ok(fObject);
    }

    /** Comma-separated values, trimmed ("1, 2" as the app sends types); empty when absent. */
    static List<String> list(String values) {
        List<String> list = new ArrayList<>();
        for (String v : values == null ? new String[0] : values.split(",")) {
            if (!v.trim().isEmpty()) {
                list.add(v.trim());
            }
        }
        return list;
    }

    static String time(String t) {
        return t.replace('T', ' ');
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
