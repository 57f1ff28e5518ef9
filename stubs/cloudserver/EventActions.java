/* Stand-in for the cloud platform: the event and active-safety (ADAS) report actions (types, counts per
   vehicle, lists, an ADAS alarm's evidence files) and the behaviour portrait, answered from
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
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

final class EventActions {
    private EventActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("QuerySystemDefineEvent", (req, account) -> ok(s.data.get("eventTypes")));
        s.actions.put("QueryMessageEventCountByFVehicleGUIDs", (req, account) -> counts(s, account, req, "events", "FEventCount"));
        s.actions.put("QueryMessageEventListByFVehicleGUIDs", (req, account) -> records(s, account, req, "events"));
        s.actions.put("QuerySystemAdasAlarmType", (req, account) -> ok(s.data.get("adasTypes")));
        s.actions.put("QueryMessageAdasAlarmCountByFVehicleGUIDs", (req, account) -> counts(s, account, req, "adasAlarms", "FAlarmCount"));
        s.actions.put("QueryMessageAdasAlarmListByFVehicleGUIDs", (req, account) -> records(s, account, req, "adasAlarms"));
        s.actions.put("QueryMessageAdasAlarmFilesByFGUID", (req, account) -> files(s, account, str(req, "FGUID")));
        s.actions.put("QueryBehaviorPortrait", (req, account) -> portrait(s, account, req));
    }

    /** Table [{FTotalCount}] and Table1: a row per requested vehicle of the account with the count of its matching records, paged. */
    private static JsonObject counts(CloudServer s, JsonObject account, JsonObject req, String records, String countKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (String guid : AlarmActions.list(str(req, "FVehicleGUIDs"))) {
            JsonObject vehicle = s.find("vehicles", "FGUID", guid);
            if (vehicle == null || !s.companies(account).contains(str(vehicle, "AGUID"))) {
                continue;
            }
            JsonObject d = s.device(account, str(vehicle, "FAssetGUID"));
            JsonObject row = AlarmActions.countRow(s, guid, vehicle, d, rows.size() + 1);
            row.addProperty(countKey, d == null ? 0 : matching(s, records, d, req).size());
            rows.add(row);
        }
        return AlarmActions.table("FTotalCount", rows, req);
    }

    /** Table [{FTotalCount}] and Table1: the vehicles' matching events or ADAS alarms (with their file counts), newest first, paged. */
    private static JsonObject records(CloudServer s, JsonObject account, JsonObject req, String records) {
        List<JsonObject> rows = new ArrayList<>();
        for (String guid : AlarmActions.list(str(req, "FVehicleGUIDs"))) {
            JsonObject vehicle = s.find("vehicles", "FGUID", guid);
            JsonObject d = vehicle == null ? null : s.device(account, str(vehicle, "FAssetGUID"));
            if (d == null) {
                continue;
            }
            for (JsonObject r : matching(s, records, d, req)) {
                JsonObject row = AlarmActions.detail(s, r, d, vehicle, 3);
                if (records.equals("events")) {
                    JsonObject type = s.find("eventTypes", "FType", str(r, "FDataType"));
                    row.addProperty("FCnName", str(type, "FCnName"));
                    row.addProperty("FEnName", str(type, "FEnName"));
                } else {
                    int[] counts = new int[4];
                    for (JsonElement f : r.getAsJsonArray("files")) {
                        counts[Math.min(3, f.getAsJsonObject().get("FFileType").getAsInt())]++;
                    }
                    row.addProperty("FPictures", counts[0]);
                    row.addProperty("FAudios", counts[1]);
                    row.addProperty("FVideos", counts[2]);
                    row.addProperty("FFiles", counts[3]);
                }
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "FStartTime").compareTo(str(a, "FStartTime")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("RowNo", i + 1);
        }
        return AlarmActions.table("FTotalCount", rows, req);
    }

    /** The device's records of FDataTypes (all when absent) and FStatus (-1 any) that start in FStartTime..FEndTime. */
    private static List<JsonObject> matching(CloudServer s, String records, JsonObject d, JsonObject req) {
        List<String> types = AlarmActions.list(str(req, "FDataTypes"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : of(s, records, d, AlarmActions.time(str(req, "FStartTime")), AlarmActions.time(str(req, "FEndTime")))) {
            if ((types.isEmpty() || types.contains(str(r, "FDataType")))
                    && ("-1".equals(str(req, "FStatus")) || str(req, "FStatus").equals(str(r, "FProcessStatus")))) {
                found.add(r);
            }
        }
        return found;
    }

    /** The records (events, alarms, adasAlarms, driving) of the device that start in from..to. */
    private static List<JsonObject> of(CloudServer s, String records, JsonObject d, String from, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : s.rows(records)) {
            String start = str(r, "FStartTime");
            if (str(r, "FAssetGUID").equals(str(d, "GUID")) && start.compareTo(from) >= 0 && start.compareTo(to) <= 0) {
                found.add(r);
            }
        }
        return found;
    }

    /** The DownloadFileRes list of the account's ADAS alarm FGUID. */
    private static JsonObject files(CloudServer s, JsonObject account, String guid) {
        JsonObject alarm = s.find("adasAlarms", "FGUID", guid);
        if (alarm == null || s.device(account, str(alarm, "FAssetGUID")) == null) {
            return fail(110, "No such alarm");
        }
        return ok(alarm.get("files"));
    }

    /**
     * The portrait of vehicle FGUID (FType 0) or driver FGUID (FType 1, through the vehicle they drive) over
     * FStartTime..FEndTime: each behaviorItems entry scores 100 less 20 per record of it (at least 0), named
     * in Chinese for FLanguage 1; FScore is their mean, FDrivingTime (s) and FMileage (km) sum the trips.
     */
    private static JsonObject portrait(CloudServer s, JsonObject account, JsonObject req) {
        boolean driver = "1".equals(str(req, "FType"));
        JsonObject who = s.find(driver ? "drivers" : "vehicles", "FGUID", str(req, "FGUID"));
        JsonObject vehicle = driver ? s.find("vehicles", "FGUID", str(who, "FVehicleGUID")) : who;
        JsonObject d = vehicle == null ? null : s.device(account, str(vehicle, "FAssetGUID"));
        if (d == null || !s.companies(account).contains(str(who, driver ? "FAgentGUID" : "AGUID"))) {
            return fail(110, "No such vehicle or driver");
        }
        String from = AlarmActions.time(str(req, "FStartTime"));
        String to = AlarmActions.time(str(req, "FEndTime"));
        JsonArray items = new JsonArray();
        int total = 0;
        for (JsonObject item : s.rows("behaviorItems")) {
            int score = 100;
            for (JsonObject r : of(s, str(item, "list"), d, from, to)) {
                score -= str(r, "FDataType").equals(str(item, "FDataType")) ? 20 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("FName", str(item, "1".equals(str(req, "FLanguage")) ? "FCnName" : "FEnName"));
            row.addProperty("FScore", Math.max(0, score));
            items.add(row);
            total += Math.max(0, score);
        }
        long seconds = 0;
        int mileage = 0;
        for (JsonObject trip : of(s, "driving", d, from, to)) {
            seconds += Duration.between(LocalDateTime.parse(str(trip, "FStartTime"), TIME), LocalDateTime.parse(str(trip, "FEndTime"), TIME)).getSeconds();
            mileage += trip.get("FEndMileage").getAsInt() - trip.get("FStartMileage").getAsInt();
        }
        JsonObject portrait = new JsonObject();
        portrait.addProperty("FGUID", str(who, "FGUID"));
        portrait.addProperty("FName", str(who, driver ? "FDriverName" : "FName"));
        portrait.addProperty("FScore", total / items.size());
        portrait.addProperty("FDrivingTime", seconds);
        portrait.addProperty("FMileage", mileage);
        portrait.add("Items", items);
        return ok(portrait);
    }
}
