/* Stand-in for the cloud platform: the actions of the car list and car detail (detail readings, fuel and
   door commands with their status polls, binding a device to a vehicle, a company's devices, unlock
   authorisations, address lookup), answered from and written to cloud-data.json's data in the shapes
   the app's beans read. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import static cloudserver.CloudServer.TIME;
import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.now;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

final class CarActions {
    private CarActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("QueryLBSMonitorExpand", (req, account) -> detail(s, account, str(req, "FVehicleGUID"), str(req, "FAssetGUID")));
        s.actions.put("OpenCloseFuel", (req, account) -> command(s, account, req, "FC"));
        s.actions.put("QueryOpenCloseFuelStatus", (req, account) -> s.poll(key(req, "FC")));
        s.actions.put("OpenCloseDoor", (req, account) -> command(s, account, req, "FD"));
        s.actions.put("QueryOpenCloseDoorStatus", (req, account) -> s.poll(key(req, "FD")));
        s.actions.put("UpdateVehicleBindAsset", (req, account) -> bind(s, account, str(req, "FVehicleGUID"), str(req, "FAssetGUID")));
        s.actions.put("QueryAllOwnAssetByAgentGUID", (req, account) -> companyDevices(s, account, str(req, "FAgentGUID")));
        s.actions.put("AddReportAuthorize", (req, account) -> authorize(s, account, req));
        s.actions.put("GeocodingByOpenStreetMap", (req, account) -> ok(new JsonPrimitive(address(s, req))));
    }

    /** CarDetailData.FObject of the vehicle's device: its driver, unhandled alarms, latest temperature and fuel readings. */
    private static JsonObject detail(CloudServer s, JsonObject account, String vehicleGuid, String assetGuid) {
        JsonObject d = s.device(account, assetGuid);
        if (d == null) {
            return fail(110, "No such device");
        }
        JsonObject o = new JsonObject();
        JsonObject driver = s.find("drivers", "FVehicleGUID", vehicleGuid);
        if (driver != null) {
            o.add("FDriverName", driver.get("FDriverName"));
            o.add("FDriverPhone", driver.get("FPhoneNumber"));
        }
        int alarms = 0;
        for (String list : new String[]{"alarms", "adasAlarms"}) {
            for (JsonObject a : s.rows(list)) {
                if (assetGuid.equals(str(a, "FAssetGUID")) && a.get("FProcessStatus").getAsInt() == 0) {
                    alarms++;
                }
            }
        }
        o.addProperty("FAlarmCount", alarms);
        JsonObject t = latest(s, "temperatures", assetGuid, "FDateTime");
        if (t != null) {
            o.addProperty("FTH", str(t, "FTemperature") + "℃/" + str(t, "FHumidity") + "%");
        }
        JsonObject f = latest(s, "fuel", assetGuid, "GT");
        if (f != null) {
            o.addProperty("FFuelAndPer", str(f, "FV1") + "L");
        }
        return ok(o);
    }

    /** The last reading of the device in the map data list up to now, or null. */
    private static JsonObject latest(CloudServer s, String list, String assetGuid, String timeKey) {
        JsonArray readings = s.data.getAsJsonObject(list).getAsJsonArray(assetGuid);
        JsonObject last = null;
        if (readings != null) {
            for (JsonElement e : readings) {
                if (str(e.getAsJsonObject(), timeKey).compareTo(now()) <= 0) {
                    last = e.getAsJsonObject();
                }
            }
        }
        return last;
    }

    private static String key(JsonObject req, String field) {
        return field + ":" + str(req, "FAssetGUID") + ":" + str(req, "FStatus");
    }

    /** Sends FStatus (0 or 1) for the vehicle field (FC oil and power, FD door) of a vehicle terminal; the status poll applies it. */
    private static JsonObject command(CloudServer s, JsonObject account, JsonObject req, String field) {
        JsonObject d = s.device(account, str(req, "FAssetGUID"));
        JsonObject vehicle = d == null || !d.has("state") ? null : d.getAsJsonObject("state").getAsJsonObject("Vehicle");
        String status = str(req, "FStatus");
        if (vehicle == null) {
            return fail(110, "Not a vehicle terminal");
        }
        if (!"0".equals(status) && !"1".equals(status)) {
            return fail(111, "FStatus must be 0 or 1");
        }
        s.command(key(req, field), () -> vehicle.addProperty(field, Integer.parseInt(status)));
        return ok(new JsonArray());
    }

    /** Makes the asset the vehicle's device (taking it from any other vehicle); an empty asset unbinds the vehicle. */
    private static JsonObject bind(CloudServer s, JsonObject account, String vehicleGuid, String assetGuid) {
        JsonObject vehicle = s.find("vehicles", "FGUID", vehicleGuid);
        if (vehicle == null || !s.companies(account).contains(str(vehicle, "AGUID"))) {
            return fail(110, "No such vehicle");
        }
        if (assetGuid == null || assetGuid.isEmpty()) {
            vehicle.remove("FAssetGUID");
            return ok(new JsonArray());
        }
        if (s.device(account, assetGuid) == null) {
            return fail(110, "No such device");
        }
        for (JsonObject v : s.rows("vehicles")) {
            if (assetGuid.equals(str(v, "FAssetGUID"))) {
                v.remove("FAssetGUID");
            }
        }
        vehicle.addProperty("FAssetGUID", assetGuid);
        return ok(new JsonArray());
    }

    /** DevicesBean.DeviceData of the devices of one of the account's companies, with the vehicle each is bound to. */
    private static JsonObject companyDevices(CloudServer s, JsonObject account, String company) {
        if (!s.companies(account).contains(company)) {
            return fail(110, "No such company");
        }
        JsonArray list = new JsonArray();
        for (JsonObject d : s.rows("devices")) {
            if (company.equals(str(d, "AGUID"))) {
                JsonObject row = new JsonObject();
                row.add("FGUID", d.get("GUID"));
                row.add("FAssetID", d.get("ID"));
                row.addProperty("FAssetTypeName", str(s.find("assetTypes", "FAssetTypeID", str(d, "Type")), "FAssetTypeName"));
                row.addProperty("FVehicleName", str(s.find("vehicles", "FAssetGUID", str(d, "GUID")), "FName"));
                list.add(row);
            }
        }
        return ok(list);
    }

    /**
     * Lets FPhone (FUserName) unlock the devices FGUIDs for FTimeDifferent seconds from now, kept in the
     * data's "authorizations"; 106 while that phone still holds an authorisation for one of them.
     */
    private static JsonObject authorize(CloudServer s, JsonObject account, JsonObject req) {
        String phone = str(req, "FPhone");
        String guids = str(req, "FGUIDs");
        long seconds = Long.parseLong(str(req, "FTimeDifferent"));
        if (phone == null || phone.isEmpty() || seconds <= 0 || guids == null) {
            return fail(111, "Phone and validity required");
        }
        if (!s.data.has("authorizations")) {
            s.data.add("authorizations", new JsonArray());
        }
        String[] assets = guids.split(",");
        for (String guid : assets) {
            if (s.device(account, guid) == null) {
                return fail(110, "No such device");
            }
            for (JsonObject a : s.rows("authorizations")) {
                if (guid.equals(str(a, "FAssetGUID")) && phone.equals(str(a, "FPhone")) && str(a, "FEndTime").compareTo(now()) > 0) {
                    return fail(106, "Already authorized");
                }
            }
        }
        for (String guid : assets) {
            JsonObject a = new JsonObject();
            a.addProperty("FAssetGUID", guid);
            a.addProperty("FPhone", phone);
            a.addProperty("FUserName", str(req, "FUserName"));
            a.addProperty("FAgentGUID", str(req, "FAgentGUID"));
            a.addProperty("FStartTime", now());
            a.addProperty("FEndTime", LocalDateTime.now(ZoneOffset.UTC).plusSeconds(seconds).format(TIME));
            a.addProperty("FCreator", str(account, "FUserName"));
            s.data.getAsJsonArray("authorizations").add(a);
        }
        return ok(new JsonArray());
    }

    /** The address of the data's nearest place within about 1 km of FLat/FLon, else the coordinates themselves. */
    private static String address(CloudServer s, JsonObject req) {
        double lat = Double.parseDouble(str(req, "FLat"));
        double lon = Double.parseDouble(str(req, "FLon"));
        String best = String.format("%.5f, %.5f", lat, lon);
        double bestDistance = 0.01;
        for (JsonObject p : s.rows("places")) {
            double distance = Math.hypot(p.get("FLatitude").getAsDouble() - lat, p.get("FLongitude").getAsDouble() - lon);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = str(p, "address");
            }
        }
        return best;
    }
}
