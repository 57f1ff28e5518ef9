/* Stand-in for the cloud platform: the actions of lock control (unlock permission, remote unlock with its
   status poll, a lock's base data, look-up of a scanned code, child locks, static and dynamic passwords,
   lock photos), answered from and written to cloud-data.json's data in the shapes the app's beans read. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.now;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

/**
 * A device's child locks are its "subLocks", each with the GUID "main lock GUID-child lock ID". One with
 * FBle 1 is a Bluetooth lock (its ID is its Bluetooth name; FClassify and FStaticPsd as a device's); the
 * others open through their main lock.
 */
final class LockActions {
    private LockActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("CheckUnlockPermission", (req, account) -> checkUnlock(s, account, str(req, "FAssetGUID")));
        s.actions.put("OpenLockControl", (req, account) -> openLock(s, account, str(req, "FAssetGUID")));
        s.actions.put("QueryLockStatus", (req, account) -> s.poll("lock:" + str(req, "FAssetGUID")));
        s.actions.put("QueryBaseAssetInfo", (req, account) -> baseInfo(s, account, str(req, "FAssetGUID")));
        s.actions.put("QueryAdminAssetInfoByMAC", (req, account) -> byCode(s, account, str(req, "FMAC")));
        s.actions.put("QuerySubAssetInfoByFAssetGUID", (req, account) -> childLocks(s, account, str(req, "FAssetGUID")));
        s.actions.put("SetSubAsset", (req, account) -> setChildLocks(s, account, req));
        s.actions.put("QuerySetSubAssetStatus", (req, account) -> s.poll("setsub:" + str(req, "FAssetGUID")));
        s.actions.put("SnySubAsset", (req, account) -> syncChildLocks(s, account, str(req, "FAssetGUID")));
        s.actions.put("QuerySnySubAssetStatus", (req, account) -> s.poll("sny:" + str(req, "FAssetGUID")));
        s.actions.put("UnbindingSubAsset", (req, account) -> unbindChildLock(s, account, str(req, "FAssetGUID"), str(req, "FSubAsset")));
        s.actions.put("SubAssetOpenLock", (req, account) -> openChildLock(s, account, str(req, "FAssetGUID"), str(req, "FSubAssetGUID")));
        s.actions.put("QuerySubAssetOpenInsStatus", (req, account) -> s.poll("sub:" + str(req, "FAssetGUID") + ":" + str(req, "FGUIDs")));
        s.actions.put("QueryAssetPassword", (req, account) -> passwords(s, account, req));
        s.actions.put("OpenCloseDynamicPassword", (req, account) -> dynamicPassword(s, account, str(req, "FAssetGUID"), str(req, "FStatus")));
        s.actions.put("QueryOpenCloseDynamicPasswordStatus", (req, account) -> s.poll("dyn:" + str(req, "FAssetGUID") + ":" + str(req, "FStatus")));
        s.actions.put("UpdateLockPassword", (req, account) -> updatePassword(s, account, req));
        s.actions.put("QueryUpdateLockPasswordStatus", (req, account) -> s.poll("psd:" + str(req, "FAssetGUID")));
        s.actions.put("UpLoadPicture", (req, account) -> upload(s, req));
        s.actions.put("AddTakePictureLock", (req, account) -> photo(s, account, req.getAsJsonObject("FT_TakePictureLock")));
        CloudServer.Action deviceEvent = s.actions.get("AddBluetoothLockEvent");
        s.actions.put("AddBluetoothLockEvent", (req, account) -> childEvent(s, account, req, deviceEvent));
    }

    private static List<JsonObject> subLocks(JsonObject device) {
        List<JsonObject> list = new ArrayList<>();
        if (device.has("subLocks")) {
            for (JsonElement e : device.getAsJsonArray("subLocks")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static String childGuid(JsonObject parent, JsonObject child) {
        return str(parent, "GUID") + "-" + str(child, "FSubAssetID");
    }

    private static int number(JsonObject o, String key, int absent) {
        return o.has(key) ? o.get(key).getAsInt() : absent;
    }

    /** The account's device with this GUID, else the child lock of one of its devices with this GUID, else null. */
    private static JsonObject lock(CloudServer s, JsonObject account, String guid) {
        JsonObject d = s.device(account, guid);
        if (d != null) {
            return d;
        }
        for (JsonObject parent : s.devices(account)) {
            for (JsonObject child : subLocks(parent)) {
                if (childGuid(parent, child).equals(guid)) {
                    return child;
                }
            }
        }
        return null;
    }

    private static JsonObject type(CloudServer s, JsonObject device) {
        return s.find("assetTypes", "FAssetTypeID", str(device, "Type"));
    }

    /** The account must be allowed to unlock (FOpenLock 1) and the lock must be its own and in service. */
    private static JsonObject checkUnlock(CloudServer s, JsonObject account, String guid) {
        JsonObject lock = lock(s, account, guid);
        if (lock == null) {
            return fail(110, "No such lock");
        }
        if (!"1".equals(str(account.getAsJsonObject("config"), "FOpenLock"))) {
            return fail(105, "Account may not unlock");
        }
        String expiry = str(lock, "FExpireTime");
        if (expiry != null && expiry.compareTo(now()) < 0) {
            return fail(113, "Service expired");
        }
        return ok(new JsonArray());
    }

    /** Remote unlock; the status poll opens the lock (its state and a lock record). */
    private static JsonObject openLock(CloudServer s, JsonObject account, String guid) {
        JsonObject lock = lock(s, account, guid);
        if (lock == null) {
            return fail(110, "No such lock");
        }
        s.command("lock:" + guid, () -> {
            if (!lock.has("GUID")) {
                opened(s, account, lock, guid);
                return;
            }
            JsonObject state = lock.has("state") ? lock.getAsJsonObject("state").getAsJsonObject("Lock") : null;
            if (state != null) {
                state.addProperty("LS", 1);
            }
            record(s, account, guid, 1, 2);
        });
        return ok(new JsonArray());
    }

    private static void opened(CloudServer s, JsonObject account, JsonObject child, String guid) {
        child.addProperty("FLockStatus", 1);
        child.addProperty("FOpenIns", 1);
        child.addProperty("FDateTime", now());
        record(s, account, guid, 1, 2);
    }

    /**
     * Adds a lock record of a main lock or (GUID "main-child") one of its child locks, now and at the main
     * lock's last position: FType 1 opened, 0 locked; FOpenType 2 remote, 3 Bluetooth, -2 photo.
     */
    private static JsonObject record(CloudServer s, JsonObject account, String guid, int type, int openType) {
        int dash = guid.lastIndexOf('-');
        String main = dash < 0 ? guid : guid.substring(0, dash);
        JsonArray point = MainActions.lastPoint(s, s.device(account, main));
        JsonObject record = new JsonObject();
        record.addProperty("FAssetGUID", main);
        if (dash >= 0) {
            record.addProperty("FSubAssetID", guid.substring(dash + 1));
        }
        record.addProperty("FDateTime", now().replace(' ', 'T'));
        record.add("FLatitude", point == null ? null : point.get(1));
        record.add("FLongitude", point == null ? null : point.get(2));
        record.add("FMileage", point == null ? null : point.get(5));
        record.addProperty("FType", type);
        record.addProperty("FOpenType", openType);
        record.addProperty("FUserName", str(account, "FUserName"));
        s.data.getAsJsonArray("lockRecords").add(record);
        return record;
    }

    /** LockPsInfoBean: the lock's ID (its Bluetooth name), class and static password. */
    private static JsonObject baseInfo(CloudServer s, JsonObject account, String guid) {
        JsonObject lock = lock(s, account, guid);
        if (lock == null) {
            return fail(110, "No such lock");
        }
        boolean device = lock.has("GUID");
        JsonObject info = new JsonObject();
        info.addProperty("FAssetID", str(lock, device ? "ID" : "FSubAssetID"));
        info.addProperty("FClassify", device ? type(s, lock).get("FClassify").getAsInt() : number(lock, "FClassify", 1));
        info.addProperty("FStaticPsd", str(lock, "FStaticPsd"));
        JsonArray list = new JsonArray();
        list.add(info);
        return ok(list);
    }

    private static String plain(String code) {
        return code == null ? "" : code.replace(":", "").replace("-", "").trim().toUpperCase();
    }

    /** CheckScanInfoBean entries of the account's devices whose ID or MAC is the scanned code, then child locks with that ID. */
    private static JsonObject byCode(CloudServer s, JsonObject account, String code) {
        JsonArray list = new JsonArray();
        for (JsonObject d : s.devices(account)) {
            if (plain(code).equals(plain(str(d, "ID"))) || plain(code).equals(plain(str(d, "FMAC")))) {
                JsonObject type = type(s, d);
                list.add(scanned(s, d, str(d, "GUID"), str(d, "ID"), type.get("FClassify").getAsInt(), type.get("FBle").getAsInt()));
            }
        }
        for (JsonObject parent : s.devices(account)) {
            for (JsonObject child : subLocks(parent)) {
                if (list.size() == 0 && plain(code).equals(plain(str(child, "FSubAssetID")))) {
                    list.add(scanned(s, parent, childGuid(parent, child), str(child, "FSubAssetID"),
                            number(child, "FClassify", 1), number(child, "FBle", 0)));
                }
            }
        }
        return ok(list);
    }

    private static JsonObject scanned(CloudServer s, JsonObject device, String guid, String id, int cfy, int ble) {
        JsonObject entry = new JsonObject();
        entry.addProperty("FGUID", guid);
        entry.addProperty("FVehicleGUID", str(s.find("vehicles", "FAssetGUID", str(device, "GUID")), "FGUID"));
        entry.addProperty("FAssetID", id);
        entry.addProperty("FAssetTypeID", Integer.parseInt(str(device, "Type")));
        entry.addProperty("Cfy", cfy);
        entry.addProperty("FBle", ble);
        return entry;
    }

    /** ChildLockData of the device's child locks: a Bluetooth one opens directly, the others through the main lock. */
    private static JsonObject childLocks(CloudServer s, JsonObject account, String guid) {
        JsonObject parent = s.device(account, guid);
        if (parent == null) {
            return fail(110, "No such device");
        }
        JsonArray list = new JsonArray();
        for (JsonObject child : subLocks(parent)) {
            JsonObject row = child.deepCopy();
            row.remove("FStaticPsd");
            row.remove("FClassify");
            row.addProperty("FGUID", childGuid(parent, child));
            row.addProperty("FAssetGUID", guid);
            row.addProperty("FAssetID", str(parent, "ID"));
            row.addProperty("FAssetTypeID", str(parent, "Type"));
            row.addProperty("FBle", number(child, "FBle", 0));
            row.addProperty("FLoar", 1 - number(child, "FBle", 0));
            list.add(row);
        }
        return ok(list);
    }

    private static JsonObject mainLock(CloudServer s, JsonObject account, String guid) {
        JsonObject d = s.device(account, guid);
        return d != null && d.has("SubAsset") && d.get("SubAsset").getAsInt() == 1 ? d : null;
    }

    /** Sends the list of child lock IDs (FSubAssets, FCount of them, 1 to 16) to a main lock; the status poll applies it. */
    private static JsonObject setChildLocks(CloudServer s, JsonObject account, JsonObject req) {
        JsonObject parent = mainLock(s, account, str(req, "FAssetGUID"));
        if (parent == null) {
            return fail(110, "Not a main lock");
        }
        List<String> ids = new ArrayList<>();
        for (String id : str(req, "FSubAssets") == null ? new String[0] : str(req, "FSubAssets").split(",")) {
            if (!id.trim().isEmpty() && !ids.contains(id.trim())) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty() || ids.size() > 16 || !String.valueOf(ids.size()).equals(str(req, "FCount"))) {
            return fail(111, "FCount must match the 1 to 16 child lock IDs");
        }
        s.command("setsub:" + str(parent, "GUID"), () -> {
            JsonArray children = new JsonArray();
            for (String id : ids) {
                JsonObject child = null;
                for (JsonObject old : subLocks(parent)) {
                    if (id.equals(str(old, "FSubAssetID"))) {
                        child = old;
                    }
                }
                if (child == null) {
                    child = new JsonObject();
                    child.addProperty("FSubAssetID", id);
                    child.addProperty("FLockStatus", 0);
                    child.addProperty("FPower", "100");
                    child.addProperty("FDateTime", now());
                }
                child.addProperty("FIndex", String.valueOf(children.size() + 1));
                children.add(child);
            }
            parent.add("subLocks", children);
        });
        return ok(new JsonArray());
    }

    /** Asks a main lock for its child locks' state; the status poll takes it in (their report time becomes now). */
    private static JsonObject syncChildLocks(CloudServer s, JsonObject account, String guid) {
        JsonObject parent = mainLock(s, account, guid);
        if (parent == null) {
            return fail(110, "Not a main lock");
        }
        s.command("sny:" + guid, () -> {
            for (JsonObject child : subLocks(parent)) {
                child.addProperty("FDateTime", now());
            }
        });
        return ok(new JsonArray());
    }

    private static JsonObject unbindChildLock(CloudServer s, JsonObject account, String guid, String childId) {
        JsonObject parent = mainLock(s, account, guid);
        JsonArray children = parent == null ? new JsonArray() : parent.getAsJsonArray("subLocks");
        for (int i = 0; children != null && i < children.size(); i++) {
            if (str(children.get(i).getAsJsonObject(), "FSubAssetID").equals(childId)) {
                children.remove(i);
                return ok(new JsonArray());
            }
        }
        return fail(110, "No such child lock");
    }

    /** Opens a child lock through its main lock; the status poll (FGUIDs = the child lock) opens it. */
    private static JsonObject openChildLock(CloudServer s, JsonObject account, String guid, String childGuid) {
        JsonObject parent = mainLock(s, account, guid);
        for (JsonObject child : parent == null ? new ArrayList<JsonObject>() : subLocks(parent)) {
            if (childGuid(parent, child).equals(childGuid)) {
                s.command("sub:" + guid + ":" + childGuid, () -> opened(s, account, child, childGuid));
                return ok(new JsonArray());
            }
        }
        return fail(110, "No such child lock");
    }

    /**
     * An UploadBleBean read from a Bluetooth child lock: FDataType 0 (opened) or 1 and 3 (locked) sets its
     * state and battery and becomes a lock record of its main lock; a device's event goes to devices.
     */
    private static JsonObject childEvent(CloudServer s, JsonObject account, JsonObject req, CloudServer.Action devices) {
        JsonObject event = req.getAsJsonObject("FT_BluetoothEvent");
        JsonObject child = lock(s, account, str(event, "FGUID"));
        if (child == null || child.has("GUID")) {
            return devices.run(req, account);
        }
        int type = event.get("FDataType").getAsInt();
        if (type == 0 || type == 1 || type == 3) {
            child.addProperty("FLockStatus", type == 0 ? 1 : 0);
            child.addProperty("FPower", str(event, "FBattery"));
            child.addProperty("FDateTime", now());
            JsonObject record = record(s, account, str(event, "FGUID"), type == 0 ? 1 : 0, 3);
            if (event.has("FDatetime")) {
                record.addProperty("FDateTime", str(event, "FDatetime"));
            }
            record.addProperty("FLatitude", Double.parseDouble(str(event, "FLatitude")));
            record.addProperty("FLongitude", Double.parseDouble(str(event, "FLongitude")));
        }
        return ok(new JsonArray());
    }

    /** The account's password lock, or null. */
    private static JsonObject passwordLock(CloudServer s, JsonObject account, String guid) {
        JsonObject d = s.device(account, guid);
        return d != null && d.has("FStaticPsd") ? d : null;
    }

    /** PwLockCallBack.FObject: Table [{FCount}] and Table1 the page (FPageSize, FPageIndex) of password locks among FGUIDs. */
    private static JsonObject passwords(CloudServer s, JsonObject account, JsonObject req) {
        List<String> wanted = Arrays.asList(str(req, "FGUIDs") == null ? new String[0] : str(req, "FGUIDs").split(","));
        int size = req.has("FPageSize") ? req.get("FPageSize").getAsInt() : 200;
        int first = (req.has("FPageIndex") ? req.get("FPageIndex").getAsInt() - 1 : 0) * size;
        JsonArray rows = new JsonArray();
        int count = 0;
        for (JsonObject d : s.devices(account)) {
            if (!wanted.contains(str(d, "GUID")) || !d.has("FStaticPsd")) {
                continue;
            }
            count++;
            if (count <= first || count > first + size) {
                continue;
            }
            JsonObject type = type(s, d);
            boolean dynamic = d.has("FDynPsd") && d.get("FDynPsd").getAsInt() == 1;
            JsonObject row = new JsonObject();
            row.addProperty("RowNo", count);
            row.addProperty("FAssetGUID", str(d, "GUID"));
            row.addProperty("FAssetID", str(d, "ID"));
            row.addProperty("FAssetTypeID", Integer.parseInt(str(d, "Type")));
            row.addProperty("FAssetTypeName", str(type, "FAssetTypeName"));
            row.addProperty("FAgentGUID", str(d, "AGUID"));
            row.addProperty("FAgentName", str(s.find("companies", "FGUID", str(d, "AGUID")), "FName"));
            row.addProperty("FVehicleName", str(s.find("vehicles", "FAssetGUID", str(d, "GUID")), "FName"));
            row.addProperty("FStaticPsd", str(d, "FStaticPsd"));
            row.addProperty("FDynPsd", dynamic ? 1 : 0);
            row.addProperty("FDynamicPsd", dynamic ? str(d, "FDynamicPsd") : "");
            rows.add(row);
        }
        JsonObject total = new JsonObject();
        total.addProperty("FCount", count);
        JsonArray table = new JsonArray();
        table.add(total);
        JsonObject tables = new JsonObject();
        tables.add("Table", table);
        tables.add("Table1", rows);
        return ok(tables);
    }

    /** Turns a lock's dynamic password on (1, with a new six-digit password) or off (0); the status poll applies it. */
    private static JsonObject dynamicPassword(CloudServer s, JsonObject account, String guid, String status) {
        JsonObject d = passwordLock(s, account, guid);
        if (d == null) {
            return fail(110, "No such password lock");
        }
        if (!"0".equals(status) && !"1".equals(status)) {
            return fail(111, "FStatus must be 0 or 1");
        }
        s.command("dyn:" + guid + ":" + status, () -> {
            d.addProperty("FDynPsd", Integer.parseInt(status));
            if ("1".equals(status)) {
                d.addProperty("FDynamicPsd", String.format("%06d", new Random().nextInt(1000000)));
            }
        });
        return ok(new JsonArray());
    }

    /** Sets a new six-digit static password when FOldPassword is the current one; the status poll applies it. */
    private static JsonObject updatePassword(CloudServer s, JsonObject account, JsonObject req) {
        JsonObject d = passwordLock(s, account, str(req, "FAssetGUID"));
        String password = str(req, "FNewPassword");
        if (d == null) {
            return fail(110, "No such password lock");
        }
        if (!str(d, "FStaticPsd").equals(str(req, "FOldPassword"))) {
            return fail(111, "Old password is wrong");
        }
        if (password == null || !password.matches("\\d{6}")) {
            return fail(111, "The password must be six digits");
        }
        s.command("psd:" + str(d, "GUID"), () -> d.addProperty("FStaticPsd", password));
        return ok(new JsonArray());
    }

    /** Keeps a Base64 picture under FDirectory; the answer's Message is its address. */
    private static JsonObject upload(CloudServer s, JsonObject req) {
        byte[] picture;
        try {
            picture = Base64.getDecoder().decode(str(req, "FPicture"));
        } catch (RuntimeException e) {
            picture = new byte[0];
        }
        if (picture.length == 0) {
            return fail(111, "No picture");
        }
        if (!s.data.has("pictures")) {
            s.data.add("pictures", new JsonObject());
        }
        String url = s.baseUrl() + str(req, "FDirectory") + UUID.randomUUID() + ".jpg";
        s.data.getAsJsonObject("pictures").addProperty(url, picture.length);
        JsonObject answer = ok(new JsonArray());
        answer.addProperty("Message", url);
        return answer;
    }

    /** A photo of a closed lock: a lock record (FOpenType -2, FImgUrl) with its place and time; the picture must have been uploaded. */
    private static JsonObject photo(CloudServer s, JsonObject account, JsonObject photo) {
        JsonObject d = s.device(account, str(photo, "FAssetGUID"));
        if (d == null) {
            return fail(110, "No such device");
        }
        if (!s.data.has("pictures") || !s.data.getAsJsonObject("pictures").has(str(photo, "FURL"))) {
            return fail(111, "Picture not uploaded");
        }
        JsonObject record = record(s, account, str(d, "GUID"), 0, -2);
        record.addProperty("FDateTime", str(photo, "FDateTime"));
        record.addProperty("FLatitude", Double.parseDouble(str(photo, "FLatitude")));
        record.addProperty("FLongitude", Double.parseDouble(str(photo, "FLongitude")));
        record.addProperty("FImgUrl", str(photo, "FURL"));
        return ok(new JsonArray());
    }
}
