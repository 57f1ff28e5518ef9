/* Stand-in for the cloud platform: the actions of device registration and the pickers (asset types,
   adding an asset, the driver tree), answered from and written to cloud-data.json's data in the shapes
   the app's beans read. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.UUID;

import static cloudserver.CloudServer.TIME;
import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

final class PickerActions {
    private PickerActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("QueryAdminAssetType", (req, account) -> ok(s.data.get("assetTypes")));
        s.actions.put("AddAdminAsset", (req, account) -> addAsset(s, account, req.getAsJsonObject("FT_AdminAsset")));
        s.actions.put("QueryAdminDriverTree", (req, account) -> {
            JsonArray tree = new JsonArray();
            tree.add(driverNode(s, str(account, "FAgentGUID")));
            return ok(tree);
        });
    }

    /**
     * An AssetTypeData: a new device of a known type and unused ID in one of the account's companies,
     * valid for a year. Given a vehicle of the account, the device becomes that vehicle's device, which
     * it must not have yet. The asset and vehicle trees then show it.
     */
    private static JsonObject addAsset(CloudServer s, JsonObject account, JsonObject asset) {
        String id = str(asset, "FAssetID");
        String company = str(asset, "FAgentGUID");
        String vehicleGuid = str(asset, "FVehicleGUID");
        JsonObject vehicle = s.find("vehicles", "FGUID", vehicleGuid);
        if (!s.companies(account).contains(company)) {
            return fail(110, "No such company");
        }
        if (s.find("assetTypes", "FAssetTypeID", str(asset, "FAssetTypeID")) == null) {
            return fail(110, "No such device type");
        }
        if (id == null || id.isEmpty() || s.find("devices", "ID", id) != null) {
            return fail(111, "Device ID empty or already registered");
        }
        if (vehicleGuid != null && (vehicle == null || !s.companies(account).contains(str(vehicle, "AGUID")))) {
            return fail(110, "No such vehicle");
        }
        if (vehicle != null && vehicle.has("FAssetGUID")) {
            return fail(112, "The vehicle already has a device");
        }
        JsonObject device = new JsonObject();
        device.addProperty("GUID", UUID.randomUUID().toString());
        device.addProperty("ID", id);
        device.addProperty("Type", str(asset, "FAssetTypeID"));
        device.addProperty("AGUID", company);
        device.addProperty("FSIMNumber", str(asset, "FSIMNumber"));
        device.addProperty("FIMEI", str(asset, "FIMEI"));
        device.addProperty("FDescription", str(asset, "FDescription"));
        device.addProperty("FExpireTime", LocalDateTime.now(ZoneOffset.UTC).plusYears(1).format(TIME));
        s.data.getAsJsonArray("devices").add(device);
        if (vehicle != null) {
            vehicle.addProperty("FAssetGUID", str(device, "GUID"));
        }
        return ok(device);
    }

    /** A CarNodeBean of a company (FNType 1) with its child companies, then its active drivers (FNType 2). */
    private static JsonObject driverNode(CloudServer s, String guid) {
        JsonObject company = s.find("companies", "FGUID", guid);
        JsonArray children = new JsonArray();
        for (JsonObject c : s.rows("companies")) {
            if (guid.equals(str(c, "FParentGUID"))) {
                children.add(driverNode(s, str(c, "FGUID")));
            }
        }
        for (JsonObject d : s.rows("drivers")) {
            if (guid.equals(str(d, "FAgentGUID")) && d.get("FStatus").getAsInt() == 1) {
                children.add(node(2, str(d, "FGUID"), str(d, "FDriverName"), guid, str(company, "FName")));
            }
        }
        JsonObject node = node(1, guid, str(company, "FName"), str(company, "FParentGUID"), null);
        node.add("FChild", children);
        return node;
    }

    private static JsonObject node(int type, String guid, String name, String companyGuid, String companyName) {
        JsonObject node = new JsonObject();
        node.addProperty("FNType", type);
        node.addProperty("FGUID", guid);
        node.addProperty("FName", name);
        node.addProperty("AGUID", companyGuid);
        node.addProperty("AName", companyName);
        return node;
    }
}
