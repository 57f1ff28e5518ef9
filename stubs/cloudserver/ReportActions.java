/* Stand-in for the cloud platform: the report actions (lock and child-lock records, parking and driving
   records, fuel and temperature tracks) and the temperature-sensor configuration of a device (query, set,
   sync, unbind with their status polls), answered from and written to cloud-data.json's data in the
   shapes the app's beans read. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cloudserver.CloudServer.TIME;
import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.now;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

final class ReportActions {
    private ReportActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("QueryReportOpenLockCount", (req, account) -> lockCounts(s, account, req));
        s.actions.put("QueryReportOpenLockList", (req, account) -> lockRecords(s, account, req, list(str(req, "FVehicleGUIDs")), false));
        s.actions.put("QueryReportSubAssetOpenLockList", (req, account) -> lockRecords(s, account, req, list(str(req, "FGUIDs")), true));
        s.actions.put("QueryReportParking", (req, account) -> spans(s, account, req, "parking", false));
        s.actions.put("QueryReportParkingCount", (req, account) -> spans(s, account, req, "parking", true));
        s.actions.put("QueryReportRunning", (req, account) -> spans(s, account, req, "driving", false));
        s.actions.put("QueryReportFuelTrack", (req, account) -> fuel(s, account, req));
        s.actions.put("QueryReportTemperatureTrack", (req, account) -> temperatures(s, account, req));
        s.actions.put("QueryTempSensorInfoByFAssetGUID", (req, account) -> sensors(s, account, str(req, "FAssetGUID")));
        s.actions.put("SetAssetTempSensor", (req, account) -> setSensors(s, account, str(req, "FAssetGUID"), req.getAsJsonArray("FT_TempSensorList")));
        s.actions.put("QuerySetAssetTempSensorStatus", (req, account) -> s.poll("tset:" + str(req, "FAssetGUID")));
        s.actions.put("SnyAssetTempSensor", (req, account) -> syncSensors(s, account, str(req, "FAssetGUID")));
        s.actions.put("QuerySnyAssetTempSensorStatus", (req, account) -> s.poll("tsny:" + str(req, "FAssetGUID")));
        s.actions.put("UnbindingAssetTempSensor", (req, account) -> unbindSensor(s, account, str(req, "FAssetGUID"), str(req, "FTempSensor")));
    }

    /** The account's device of a vehicle GUID (or of a device GUID), or null. */
    private static JsonObject device(CloudServer s, JsonObject account, String guid) {
        JsonObject vehicle = s.find("vehicles", "FGUID", guid);
        return s.device(account, vehicle == null ? guid : str(vehicle, "FAssetGUID"));
    }

    /** The vehicle, device, company and type fields every report row carries. */
    private static JsonObject row(CloudServer s, JsonObject d) {
        JsonObject vehicle = s.find("vehicles", "FAssetGUID", str(d, "GUID"));
        JsonObject row = new JsonObject();
        row.addProperty("FVehicleGUID", str(vehicle, "FGUID"));
        row.addProperty("FVehicleName", str(vehicle, "FName"));
        row.addProperty("FAssetGUID", str(d, "GUID"));
        row.addProperty("FAssetID", str(d, "ID"));
        row.addProperty("FAgentGUID", str(d, "AGUID"));
        row.addProperty("FAgentName", str(s.find("companies", "FGUID", str(d, "AGUID")), "FName"));
        row.add("FAssetTypeID", d.get("Type"));
        row.addProperty("FAssetTypeName", str(s.find("assetTypes", "FAssetTypeID", str(d, "Type")), "FAssetTypeName"));
        return row;
    }

    /** Whether a record's time lies in the request's FStartTime..FEndTime. */
    private static boolean inRange(String time, JsonObject req) {
        String t = time.replace('T', ' ');
        return t.compareTo(str(req, "FStartTime").replace('T', ' ')) >= 0 && t.compareTo(str(req, "FEndTime").replace('T', ' ')) <= 0;
    }

    /** Main-lock records (child-lock ones when sub) of the device in the range; a record with an FDataType only when FDataTypes (if sent) lists it. */
    private static List<JsonObject> locks(CloudServer s, JsonObject d, JsonObject req, boolean sub) {
        List<String> types = list(str(req, "FDataTypes"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : s.rows("lockRecords")) {
            if (str(r, "FAssetGUID").equals(str(d, "GUID")) && r.has("FSubAssetID") == sub && inRange(str(r, "FDateTime"), req)
                    && (types.isEmpty() || !r.has("FDataType") || types.contains(str(r, "FDataType")))) {
                found.add(r);
            }
        }
        return found;
    }

    /** LockReportCallBack: per requested vehicle its unlock (FType 1) and lock counts. */
    private static JsonObject lockCounts(CloudServer s, JsonObject account, JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (String guid : list(str(req, "FVehicleGUIDs"))) {
            JsonObject d = device(s, account, guid);
            if (d != null) {
                int open = 0;
                List<JsonObject> records = locks(s, d, req, false);
                for (JsonObject r : records) {
                    open += r.get("FType").getAsInt() == 1 ? 1 : 0;
                }
                JsonObject row = row(s, d);
                row.addProperty("FOpenCount", open);
                row.addProperty("FCloseCount", records.size() - open);
                rows.add(row);
            }
        }
        return table(rows, req);
    }

    /** LockReportInfoCallback (main locks of vehicles) or SwitchLockCallBack (child locks of devices): the records, newest first. */
    private static JsonObject lockRecords(CloudServer s, JsonObject account, JsonObject req, List<String> guids, boolean sub) {
        List<JsonObject> rows = new ArrayList<>();
        for (String guid : guids) {
            JsonObject d = device(s, account, guid);
            for (JsonObject r : d == null ? new ArrayList<JsonObject>() : locks(s, d, req, sub)) {
                JsonObject row = row(s, d);
                for (String key : new String[]{"FDateTime", "FLatitude", "FLongitude", "FMileage", "FType", "FOpenType", "FCardNo", "FImgUrl", "FSubAssetID"}) {
                    if (r.has(key)) {
                        row.add(key, r.get(key));
                    }
                }
                if (sub) {
                    JsonObject own = s.find("devices", "ID", str(r, "FSubAssetID"));
                    row.addProperty("FSubAssetGUID", own != null ? str(own, "GUID") : str(d, "GUID") + "-" + str(r, "FSubAssetID"));
                }
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "FDateTime").compareTo(str(a, "FDateTime")));
        return table(rows, req);
    }

    /**
     * ParkReportCallBack or TravelReportCallBack: the stops (or trips) of the vehicles that start in the range,
     * newest first; FStatus 0 while one still goes on, FDuration in seconds up to now. The count only gives Table.
     */
    private static JsonObject spans(CloudServer s, JsonObject account, JsonObject req, String records, boolean countOnly) {
        List<JsonObject> rows = new ArrayList<>();
        for (String guid : list(str(req, "FVehicleGUIDs"))) {
            JsonObject d = device(s, account, guid);
            for (JsonObject r : d == null ? new ArrayList<JsonObject>() : s.rows(records)) {
                if (!str(r, "FAssetGUID").equals(str(d, "GUID")) || !inRange(str(r, "FStartTime"), req)) {
                    continue;
                }
                JsonObject row = row(s, d);
                for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                    row.add(e.getKey(), e.getValue());
                }
                String end = str(r, "FEndTime").compareTo(now()) > 0 ? now() : str(r, "FEndTime");
                row.addProperty("FStartTime", str(r, "FStartTime").replace(' ', 'T'));
                row.addProperty("FEndTime", str(r, "FEndTime").replace(' ', 'T'));
                row.addProperty("FStatus", end.equals(str(r, "FEndTime")) ? 1 : 0);
                row.addProperty("FDuration", Duration.between(LocalDateTime.parse(str(r, "FStartTime"), TIME), LocalDateTime.parse(end, TIME)).getSeconds());
                if (r.has("FEndMileage")) {
                    row.addProperty("FTotalMileage", r.get("FEndMileage").getAsInt() - r.get("FStartMileage").getAsInt());
                }
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "FStartTime").compareTo(str(a, "FStartTime")));
        JsonObject answer = table(rows, req);
        if (countOnly) {
            answer.getAsJsonObject("FObject").remove("Table1");
        }
        return answer;
    }

    /** OildataCallBack: Table, the vehicle's fuel points in the range with FC the sum of its tank readings; Table1, its tank size. */
    private static JsonObject fuel(CloudServer s, JsonObject account, JsonObject req) {
        JsonObject d = device(s, account, str(req, "FVehicleGUID"));
        JsonArray points = new JsonArray();
        JsonArray track = d == null ? null : s.data.getAsJsonObject("fuel").getAsJsonArray(str(d, "GUID"));
        for (JsonElement e : track == null ? new JsonArray() : track) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (inRange(str(p, "GT"), req)) {
                int fc = 0;
                for (String tank : new String[]{"FV1", "FV2", "FV3"}) {
                    fc += p.has(tank) ? p.get(tank).getAsInt() : 0;
                }
                p.addProperty("FC", fc);
                points.add(p);
            }
        }
        JsonArray size = new JsonArray();
        if (d != null && d.has("FFuelSize")) {
            JsonObject tank = new JsonObject();
            tank.add("FFuelSize", d.get("FFuelSize"));
            size.add(tank);
        }
        JsonObject fObject = new JsonObject();
        fObject.add("Table", points);
        fObject.add("Table1", size);
        return ok(fObject);
    }

    /** TemperatureTrackRes of every sensor of the vehicle in the range. */
    private static JsonObject temperatures(CloudServer s, JsonObject account, JsonObject req) {
        JsonObject d = device(s, account, str(req, "FVehicleGUID"));
        JsonArray list = new JsonArray();
        JsonArray track = d == null ? null : s.data.getAsJsonObject("temperatures").getAsJsonArray(str(d, "GUID"));
        for (JsonElement e : track == null ? new JsonArray() : track) {
            if (inRange(str(e.getAsJsonObject(), "FDateTime"), req)) {
                list.add(e);
            }
        }
        return ok(list);
    }

    private static JsonArray sensorList(JsonObject d) {
        if (!d.has("sensors")) {
            d.add("sensors", new JsonArray());
        }
        return d.getAsJsonArray("sensors");
    }

    /** TemperatureBean of each sensor bound to the device, with its latest reading up to now (or its last sync). */
    private static JsonObject sensors(CloudServer s, JsonObject account, String guid) {
        JsonObject d = s.device(account, guid);
        if (d == null) {
            return fail(113, "No such device");
        }
        JsonArray list = new JsonArray();
        JsonArray track = s.data.getAsJsonObject("temperatures").getAsJsonArray(guid);
        for (JsonElement e : sensorList(d)) {
            JsonObject sensor = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("FGUID", guid + "-" + str(sensor, "FTempID"));
            bean.addProperty("FAssetGUID", guid);
            bean.addProperty("FAssetID", str(d, "ID"));
            bean.add("FIndex", sensor.get("FIndex"));
            bean.add("FTempID", sensor.get("FTempID"));
            bean.add("FPower", sensor.get("FPower"));
            for (JsonElement r : track == null ? new JsonArray() : track) {
                JsonObject reading = r.getAsJsonObject();
                if (str(reading, "FIndex").equals(str(sensor, "FIndex")) && str(reading, "FDateTime").compareTo(now()) <= 0) {
                    bean.add("FDateTime", reading.get("FDateTime"));
                    bean.add("FTemperature", reading.get("FTemperature"));
                    bean.add("FHumidity", reading.get("FHumidity"));
                }
            }
            if (sensor.has("FSyncTime")) {
                bean.add("FDateTime", sensor.get("FSyncTime"));
            }
            list.add(bean);
        }
        return ok(list);
    }

    /** Sends the device its sensors (FIndex, FSensorId); the status poll binds them, keeping a kept sensor's battery. */
    private static JsonObject setSensors(CloudServer s, JsonObject account, String guid, JsonArray wanted) {
        JsonObject d = s.device(account, guid);
        if (d == null || wanted == null) {
            return fail(113, "No such device");
        }
        s.command("tset:" + guid, () -> {
            JsonArray sensors = new JsonArray();
            for (JsonElement e : wanted) {
                JsonObject sensor = new JsonObject();
                sensor.addProperty("FTempID", str(e.getAsJsonObject(), "FSensorId"));
                sensor.addProperty("FIndex", Integer.parseInt(str(e.getAsJsonObject(), "FIndex")));
                for (JsonElement old : sensorList(d)) {
                    if (str(old.getAsJsonObject(), "FTempID").equals(str(sensor, "FTempID"))) {
                        sensor.add("FPower", old.getAsJsonObject().get("FPower"));
                    }
                }
                sensors.add(sensor);
            }
            d.add("sensors", sensors);
        });
        return ok(new JsonArray());
    }

    /** Asks the device for its sensors; the status poll stamps them with the time of the answer. */
    private static JsonObject syncSensors(CloudServer s, JsonObject account, String guid) {
        JsonObject d = s.device(account, guid);
        if (d == null) {
            return fail(113, "No such device");
        }
        s.command("tsny:" + guid, () -> {
            for (JsonElement e : sensorList(d)) {
                e.getAsJsonObject().addProperty("FSyncTime", now());
            }
        });
        return ok(new JsonArray());
    }

    private static JsonObject unbindSensor(CloudServer s, JsonObject account, String guid, String tempId) {
        JsonObject d = s.device(account, guid);
        JsonArray sensors = d == null ? new JsonArray() : sensorList(d);
        for (int i = 0; i < sensors.size(); i++) {
            if (str(sensors.get(i).getAsJsonObject(), "FTempID").equals(tempId)) {
                sensors.remove(i);
                return ok(new JsonArray());
            }
        }
        return fail(110, "No such sensor");
    }

    /** FObject {Table: [{FCount: all rows}], Table1: the FPageIndex-th page of FPageSize rows, numbered}. */
    private static JsonObject table(List<JsonObject> rows, JsonObject req) {
        int size = Integer.parseInt(str(req, "FPageSize"));
        int from = Math.min(rows.size(), (Integer.parseInt(str(req, "FPageIndex")) - 1) * size);
        JsonArray page = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + size))) {
            row.addProperty("RowNo", from + page.size() + 1);
            page.add(row);
        }
        JsonObject count = new JsonObject();
        count.addProperty("FCount", rows.size());
        JsonArray table = new JsonArray();
        table.add(count);
        JsonObject fObject = new JsonObject();
        fObject.add("Table", table);
        fObject.add("Table1", page);
        return ok(fObject);
    }

    /** Comma-separated values, trimmed ("1, 2" as the app sends types); empty when absent. */
    private static List<String> list(String values) {
        List<String> list = new ArrayList<>();
        for (String v : values == null ? new String[0] : values.split(",")) {
            if (!v.trim().isEmpty()) {
                list.add(v.trim());
            }
        }
        return list;
    }
}
