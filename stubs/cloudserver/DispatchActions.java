/* Stand-in for the cloud platform: the actions of dispatch (departures of a company by status, issuing,
   editing, completing and voiding one, the vehicle, line and driver lists it is issued with, and a
   departure's lock records and alarms), answered from and written to cloud-data.json's routes in the
   shapes the app's beans read. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.now;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

/**
 * A route (departure) has FStatus 0 (not sent), 1 (sent), 2 (arrived) or -1 (void); its lock records and
 * alarms are those of its device from FActualStartTime to FActualEndTime (or now while it runs).
 */
final class DispatchActions {
    private DispatchActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("QueryDepartureListByFAgentGUID", (req, account) -> departures(s, account, req));
        s.actions.put("UpdateRouteDepartureStatus", (req, account) -> setStatus(s, account, req));
        s.actions.put("AddRouteDeparture", (req, account) -> save(s, account, new JsonObject(), req.getAsJsonObject("FT_RouteDeparture")));
        s.actions.put("UpdateRouteDepartureByFGUID", (req, account) -> {
            JsonObject body = req.getAsJsonObject("FT_RouteDeparture");
            JsonObject route = route(s, account, str(body, "FGUID"));
            if (route == null || route.get("FStatus").getAsInt() != 0) {
                return fail(110, "No such departure waiting to be sent");
            }
            return save(s, account, route, body);
        });
        s.actions.put("QueryAdminVehicleByFGUID", (req, account) -> vehicle(s, account, str(req, "FGUID")));
        s.actions.put("QueryRoutePlanByFAgentGUID", (req, account) -> table(s, account, req, "lines", null));
        s.actions.put("QueryAdminDriverList", (req, account) -> table(s, account, req, "drivers", str(req, "FKey")));
        s.actions.put("QueryRouteOpenLockList", (req, account) -> records(s, account, str(req, "FGUID"), "lockRecords"));
        s.actions.put("QueryRouteMessageAlarmList", (req, account) -> records(s, account, str(req, "FGUID"), "alarms"));
    }

    private static JsonArray one(JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    /** The account's route with this GUID, or null. */
    private static JsonObject route(CloudServer s, JsonObject account, String guid) {
        JsonObject route = s.find("routes", "FGUID", guid);
        return route != null && s.companies(account).contains(str(route, "FAgentGUID")) ? route : null;
    }

    /**
     * DispatchCallBack.FObject: Table, the company's counts by status; Table1, one page (FPageSize,
     * FPageIndex) of its routes of FStatus as DispatchBeans, newest plan first.
     */
    private static JsonObject departures(CloudServer s, JsonObject account, JsonObject req) {
        String company = str(req, "FAgentGUID");
        if (!s.companies(account).contains(company)) {
            return fail(110, "No such company");
        }
        int[] counts = new int[3];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.rows("routes")) {
            int status = r.get("FStatus").getAsInt();
            if (company.equals(str(r, "FAgentGUID")) && status >= 0) {
                counts[status]++;
                if (str(req, "FStatus").equals(String.valueOf(status))) {
                    rows.add(r);
                }
            }
        }
        rows.sort((a, b) -> str(b, "FPlanStartTime").compareTo(str(a, "FPlanStartTime")));
        JsonObject table = new JsonObject();
        table.addProperty("FTotalCount", counts[0] + counts[1] + counts[2]);
        table.addProperty("FWaitingCount", counts[0]);
        table.addProperty("FRunningCount", counts[1]);
        table.addProperty("FFinishCount", counts[2]);
        JsonArray page = new JsonArray();
        int size = Integer.parseInt(str(req, "FPageSize"));
        int from = (Integer.parseInt(str(req, "FPageIndex")) - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            page.add(dispatchBean(s, rows.get(i), i + 1));
        }
        JsonObject answer = new JsonObject();
        answer.add("Table", one(table));
        answer.add("Table1", page);
        return ok(answer);
    }

    private static JsonObject dispatchBean(CloudServer s, JsonObject r, int rowNo) {
        JsonObject bean = r.deepCopy();
        JsonObject driver = s.find("drivers", "FGUID", str(r, "FDriverGUID"));
        if (!bean.has("FDriverName")) {
            bean.addProperty("FDriverName", str(driver, "FDriverName"));
            bean.addProperty("FDriverPhone", str(driver, "FPhoneNumber"));
        }
        bean.addProperty("FVehicleName", str(s.find("vehicles", "FGUID", str(r, "FVehicleGUID")), "FName"));
        bean.addProperty("FAssetID", str(s.find("devices", "GUID", str(r, "FAssetGUID")), "ID"));
        bean.addProperty("FRouteName", str(s.find("lines", "FGUID", str(r, "FRouteGUID")), "FName"));
        int unlocks = 0;
        List<JsonObject> locks = within(s, r, "lockRecords");
        for (JsonObject record : locks) {
            unlocks += record.get("FType").getAsInt() == 1 ? 1 : 0;
        }
        bean.addProperty("FUnlockCount", unlocks);
        bean.addProperty("FLockCount", locks.size() - unlocks);
        bean.addProperty("FAlarmCount", within(s, r, "alarms").size());
        bean.addProperty("RowNo", rowNo);
        return bean;
    }

    /** The records (lock records, alarms) of the route's device while it ran, oldest first. */
    private static List<JsonObject> within(CloudServer s, JsonObject r, String list) {
        List<JsonObject> found = new ArrayList<>();
        String start = str(r, "FActualStartTime");
        String end = r.has("FActualEndTime") ? str(r, "FActualEndTime") : now();
        for (JsonObject e : s.rows(list)) {
            String time = str(e, e.has("FDateTime") ? "FDateTime" : "FStartTime").replace('T', ' ');
            if (start != null && str(r, "FAssetGUID").equals(str(e, "FAssetGUID")) && time.compareTo(start) >= 0 && time.compareTo(end) <= 0) {
                found.add(e);
            }
        }
        found.sort((a, b) -> str(a, a.has("FDateTime") ? "FDateTime" : "FStartTime").compareTo(str(b, b.has("FDateTime") ? "FDateTime" : "FStartTime")));
        return found;
    }

    /** FGUIDs (comma list) to FStatus 1 (complete: arrived now) or -1 (void); unknown routes fail. */
    private static JsonObject setStatus(CloudServer s, JsonObject account, JsonObject req) {
        List<JsonObject> routes = new ArrayList<>();
        for (String guid : str(req, "FGUIDs").split(",")) {
            JsonObject route = route(s, account, guid);
            if (route == null) {
                return fail(110, "No such departure " + guid);
            }
            routes.add(route);
        }
        boolean complete = "1".equals(str(req, "FStatus"));
        for (JsonObject route : routes) {
            route.addProperty("FStatus", complete ? 2 : -1);
            if (complete) {
                if (!route.has("FActualStartTime")) {
                    route.addProperty("FActualStartTime", now());
                }
                route.addProperty("FActualEndTime", now());
            }
        }
        return ok(new JsonArray());
    }

    /**
     * Writes a TrainNumDispatchBean onto route (a new one is added as not sent): its vehicle must be one
     * of the account's, with a device and a line of the vehicle's company; 124 while another departure of
     * that device waits or runs.
     */
    private static JsonObject save(CloudServer s, JsonObject account, JsonObject route, JsonObject body) {
        JsonObject vehicle = s.find("vehicles", "FGUID", str(body, "FVehicleGUID"));
        if (vehicle == null || !s.companies(account).contains(str(vehicle, "AGUID")) || !vehicle.has("FAssetGUID")) {
            return fail(110, "No such vehicle with a device");
        }
        for (JsonObject r : s.rows("routes")) {
            if (r != route && str(vehicle, "FAssetGUID").equals(str(r, "FAssetGUID")) && Arrays.asList(0, 1).contains(r.get("FStatus").getAsInt())) {
                return fail(124, "The vehicle's device is on another departure");
            }
        }
        JsonObject line = s.find("lines", "FGUID", str(body, "FRouteGUID"));
        if (line == null || !str(line, "FAgentGUID").equals(str(vehicle, "AGUID"))) {
            return fail(110, "No such line");
        }
        for (String key : new String[]{"FRouteGUID", "FDriverGUID", "FDriverName", "FDriverPhone", "FCarrier", "FWaybill", "FGoods", "FPlanStartTime", "FPlanEndTime"}) {
            route.add(key, body.get(key));
        }
        route.addProperty("FVehicleGUID", str(vehicle, "FGUID"));
        route.addProperty("FAssetGUID", str(vehicle, "FAssetGUID"));
        route.addProperty("FAgentGUID", str(vehicle, "AGUID"));
        if (!route.has("FGUID")) {
            route.addProperty("FGUID", UUID.randomUUID().toString());
            route.addProperty("FStatus", 0);
            s.data.getAsJsonArray("routes").add(route);
        }
        return ok(new JsonArray());
    }

    /** VehicleCallback: the account's vehicle with its device and its main driver (the driver of that vehicle). */
    private static JsonObject vehicle(CloudServer s, JsonObject account, String guid) {
        JsonObject v = s.find("vehicles", "FGUID", guid);
        if (v == null || !s.companies(account).contains(str(v, "AGUID"))) {
            return fail(110, "No such vehicle");
        }
        JsonObject driver = s.find("drivers", "FVehicleGUID", guid);
        JsonObject bean = new JsonObject();
        bean.addProperty("FGUID", guid);
        bean.addProperty("FVehicleName", str(v, "FName"));
        bean.addProperty("FAgentGUID", str(v, "AGUID"));
        bean.addProperty("FAgentName", str(s.find("companies", "FGUID", str(v, "AGUID")), "FName"));
        bean.addProperty("FAssetGUID", str(v, "FAssetGUID"));
        bean.addProperty("FAssetID", str(s.find("devices", "GUID", str(v, "FAssetGUID")), "ID"));
        bean.addProperty("FMainDriverGUID", str(driver, "FGUID"));
        bean.addProperty("FMainDriverName", str(driver, "FDriverName"));
        bean.addProperty("FMainDrivePhone", str(driver, "FPhoneNumber"));
        return ok(one(bean));
    }

    /**
     * TrainLineCallback / DriverCallback .FObject: Table [{FTotalCount}], Table1 the lines or active drivers
     * of FAgentGUID whose name or phone holds key, one page of them (all with FIsAll 1).
     */
    private static JsonObject table(CloudServer s, JsonObject account, JsonObject req, String list, String key) {
        String company = str(req, "FAgentGUID");
        if (!s.companies(account).contains(company)) {
            return fail(110, "No such company");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.rows(list)) {
            boolean active = !r.has("FStatus") || r.get("FStatus").getAsInt() == 1;
            boolean matches = key == null || key.isEmpty() || str(r, "FDriverName").contains(key) || str(r, "FPhoneNumber").contains(key);
            if (company.equals(str(r, "FAgentGUID")) && active && matches) {
                rows.add(r);
            }
        }
        int size = "1".equals(str(req, "FIsAll")) ? rows.size() : Integer.parseInt(str(req, "FPageSize"));
        int from = "1".equals(str(req, "FIsAll")) ? 0 : (Integer.parseInt(str(req, "FPageIndex")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.addProperty("RowNo", i + 1);
            row.addProperty("FAgentName", str(s.find("companies", "FGUID", company), "FName"));
            row.addProperty("FMainVehicleName", str(s.find("vehicles", "FGUID", str(row, "FVehicleGUID")), "FName"));
            page.add(row);
        }
        JsonObject total = new JsonObject();
        total.addProperty("FTotalCount", rows.size());
        JsonObject answer = new JsonObject();
        answer.add("Table", one(total));
        answer.add("Table1", page);
        return ok(answer);
    }

    /** RouteOpenLockRes or RouteMessageAlarm rows of the route's device while it ran. */
    private static JsonObject records(CloudServer s, JsonObject account, String guid, String list) {
        JsonObject route = route(s, account, guid);
        if (route == null) {
            return fail(110, "No such departure");
        }
        String vehicleName = str(s.find("vehicles", "FGUID", str(route, "FVehicleGUID")), "FName");
        String assetId = str(s.find("devices", "GUID", str(route, "FAssetGUID")), "ID");
        JsonArray rows = new JsonArray();
        for (JsonObject e : within(s, route, list)) {
            JsonObject row = e.deepCopy();
            row.addProperty("FVehicleName", vehicleName);
            row.addProperty("FAssetID", assetId);
            if (list.equals("alarms")) {
                JsonObject type = s.find("alarmTypes", "FType", str(e, "FDataType"));
                row.addProperty("FCnName", str(type, "FCnName"));
                row.addProperty("FEnName", str(type, "FEnName"));
                row.add("FCurrentStatus", e.get("FProcessStatus"));
                row.add("FEndLatitude", e.get("FStartLatitude"));
                row.add("FEndLongitude", e.get("FStartLongitude"));
            }
            rows.add(row);
        }
        return ok(rows);
    }
}
