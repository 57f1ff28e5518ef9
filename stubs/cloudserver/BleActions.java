/* Stand-in for the cloud platform: the actions of BLE operation and lock firmware (a lock's BLE
   instructions, the firmware files of a device type) and the firmware downloads, answered from
   cloud-data.json's data in the shapes the app's beans read. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

final class BleActions {
    /** Path of the firmware downloads, below the base address. */
    static final String FIRMWARE = "OTA/";

    private BleActions() {
    }

    static void register(CloudServer s) {
        s.actions.put("QueryBLEInstructions", (req, account) ->
                instructions(s, account, str(req, "FAssetGUID"), "1".equals(str(req, "FLanguage"))));
        s.actions.put("QueryOTAFileInfoList", (req, account) -> firmwareFiles(s, req));
    }

    /**
     * BleInstructionRes of the lock's device type, named in Chinese for FLanguage 1. A child lock
     * ("device GUID-lock ID") has its device's type.
     */
    private static JsonObject instructions(CloudServer s, JsonObject account, String guid, boolean chinese) {
        JsonObject device = null;
        for (JsonObject d : s.devices(account)) {
            if (guid != null && (guid.equals(str(d, "GUID")) || guid.startsWith(str(d, "GUID") + "-"))) {
                device = d;
            }
        }
        if (device == null) {
            return fail(110, "No such lock");
        }
        JsonArray list = new JsonArray();
        for (JsonObject i : s.rows("bleInstructions")) {
            if (str(i, "FAssetTypeID").equals(str(device, "Type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("FType", str(i, "FType"));
                row.addProperty("FInsType", str(i, "FInsType"));
                row.addProperty("FName", str(i, chinese ? "FNameZh" : "FName"));
                list.add(row);
            }
        }
        return ok(list);
    }

    /** OTAFileInfoRes: one page of the type's firmware files, newest first, each downloaded from this server. */
    private static JsonObject firmwareFiles(CloudServer s, JsonObject req) {
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject f : s.rows("otaFiles")) {
            if (f.get("FAssetTypeID").getAsString().equals(str(req, "FAssetTypeID"))) {
                files.add(f);
            }
        }
        files.sort((a, b) -> str(b, "FVersion").compareTo(str(a, "FVersion")));
        int size = Integer.parseInt(str(req, "FPageSize"));
        int from = (Integer.parseInt(str(req, "FPageIndex")) - 1) * size;
        JsonArray table = new JsonArray();
        for (JsonObject f : files.subList(Math.min(from, files.size()), Math.min(from + size, files.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("FVersion", str(f, "FVersion"));
            row.addProperty("FFileName", str(f, "FFileName"));
            row.addProperty("FURL", s.baseUrl() + FIRMWARE + str(f, "FFileName"));
            table.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("Table1", table);
        return ok(answer);
    }

    /** GET of a firmware file: its FSize bytes, made from its name (the same bytes every time); 404 for an unknown name. */
    static void download(CloudServer s, HttpExchange ex) throws IOException {
        JsonObject file = s.find("otaFiles", "FFileName", ex.getRequestURI().getPath().substring(1 + FIRMWARE.length()));
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = new byte[file.get("FSize").getAsInt()];
        new Random(str(file, "FFileName").hashCode()).nextBytes(body);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
