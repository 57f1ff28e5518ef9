/* Stand-in for the cloud platform: the action of track playback (a vehicle's track points in a time range),
   answered from cloud-data.json's tracks in the shape the app's CarRouteBean reads. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

final class MapActions {
    private MapActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("QueryMonitorTrackPlay", (req, account) -> track(s, account, req));
    }

    /**
     * CarRouteBean.FObject, {"Table": [CarListData]}: the points of the vehicle FGUID's device (or of the
     * device FGUID) from FStartTime to FEndTime (UTC), oldest first; FStatus 1 leaves out stops (speed 0).
     */
    private static JsonObject track(CloudServer s, JsonObject account, JsonObject req) {
        JsonObject vehicle = s.find("vehicles", "FGUID", str(req, "FGUID"));
        String deviceGuid = vehicle != null ? str(vehicle, "FAssetGUID") : str(req, "FGUID");
        if (vehicle != null ? !s.companies(account).contains(str(vehicle, "AGUID")) : s.device(account, deviceGuid) == null) {
            return fail(110, "No such vehicle");
        }
        JsonArray table = new JsonArray();
        JsonArray track = deviceGuid == null ? null : s.data.getAsJsonObject("tracks").getAsJsonArray(deviceGuid);
        // Report rows hand on their times as "yyyy-MM-ddTHH:mm:ss" (the alarm map sends an alarm's span).
        String start = str(req, "FStartTime").replace('T', ' ');
        String end = str(req, "FEndTime").replace('T', ' ');
        boolean movingOnly = "1".equals(str(req, "FStatus"));
        for (JsonElement e : track == null ? new JsonArray() : track) {
            JsonArray p = e.getAsJsonArray();
            String time = p.get(0).getAsString();
            if (time.compareTo(start) < 0 || time.compareTo(end) > 0 || movingOnly && p.get(3).getAsInt() == 0) {
                continue;
            }
            JsonObject point = new JsonObject();
            String[] keys = {"GT", "Lat", "Lon", "Speed", "Dir", "Mil"};
            for (int i = 0; i < keys.length; i++) {
                point.add(keys[i], p.get(i));
            }
            table.add(point);
        }
        JsonObject answer = new JsonObject();
        answer.add("Table", table);
        return ok(answer);
    }
}
