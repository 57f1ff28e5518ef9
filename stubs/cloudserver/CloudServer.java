/* Stand-in for the cloud platform (it commands real vehicles and locks, so it is not rebuilt): a small
   HTTP server on 127.0.0.1 that answers the app's login and its FAction posts from cloud-data.json. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Login is posted to /WebLogin and answers FAPPAddress = baseUrl(), so every later call comes back here
 * under a service path (CarCloud_APP, CarCloud_Common, ...). Those calls are dispatched by their FAction
 * alone through the actions table, after the token (FTokenID in the form, the JSON body or a header) has
 * been checked. Every answer is HTTP 200 with the envelope {"Result","Message","FObject"}; Result 200 is
 * success. Requests are handled one at a time on the server thread, so the state needs no locking.
 */
public class CloudServer {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d\\d-\\d\\d[ T]\\d\\d:\\d\\d:\\d\\d");

    /** One FAction: answers the request fields for the logged-in account with an envelope. */
    public interface Action {
        JsonObject run(JsonObject req, JsonObject account);
    }

    /** FAction name → handler. MainActions fills it; other areas add their own entries. */
    final Map<String, Action> actions = new HashMap<>();
    /** cloud-data.json, with every date moved so that its "now" is the present (UTC). */
    final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Runnable> commands = new HashMap<>();
    private final Set<String> polled = new HashSet<>();
    private final HttpServer http;

    private CloudServer(int port) throws IOException {
        data = loadData();
        MainActions.register(this);
        AlarmActions.register(this);
        MapActions.register(this);
        PickerActions.register(this);
        EventActions.register(this);
        ReportActions.register(this);
        CarActions.register(this);
        LockActions.register(this);
        VideoActions.register(this);
        BleActions.register(this);
        DispatchActions.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/" + BleActions.FIRMWARE, ex -> BleActions.download(this, ex));
        http.start();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).baseUrl());
    }

    /** Starts a server on the port (0 picks a free one). */
    public static CloudServer start(int port) {
        try {
            return new CloudServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The FAPPAddress handed out at login; it ends with '/', as the app appends service paths to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String loginUrl() {
        return baseUrl() + "WebLogin";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            JsonObject req = readRequest(ex);
            if (ex.getRequestURI().getPath().endsWith("/WebLogin")) {
                answer = login(req);
            } else {
                String token = req.has("FTokenID") ? str(req, "FTokenID") : ex.getRequestHeaders().getFirst("FTokenID");
                JsonObject account = token == null ? null : tokens.get(token);
                Action action = actions.get(str(req, "FAction"));
                if (account == null) {
                    answer = fail(102, "Token invalid, log in again");
                } else if (action == null) {
                    answer = fail(100, "Unknown action " + str(req, "FAction"));
                } else {
                    answer = action.run(req, account);
                }
            }
        } catch (RuntimeException e) {
            answer = fail(500, e.toString());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A JSON body as it is, or form fields as string properties. */
    private static JsonObject readRequest(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.trim().startsWith("{")) {
            return JsonParser.parseString(body).getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** FUserName + FPassword: 103 no such account, 104 wrong password, 101 expired; else a new token. */
    private JsonObject login(JsonObject req) {
        JsonObject account = find("accounts", "FUserName", str(req, "FUserName"));
        if (account == null) {
            return fail(103, "Account does not exist");
        }
        if (!str(account, "FPassword").equals(str(req, "FPassword"))) {
            return fail(104, "Wrong password");
        }
        if (str(account, "FExpireTime").compareTo(now()) < 0) {
            return fail(101, "Account expired");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        JsonObject login = new JsonObject();
        login.addProperty("FTokenID", token);
        login.addProperty("FAPPAddress", baseUrl());
        JsonArray list = new JsonArray();
        list.add(login);
        return ok(list);
    }

    /** Sends a command to a device; it takes effect on the second status poll of the same key. */
    void command(String key, Runnable effect) {
        commands.put(key, effect);
        polled.remove(key);
    }

    /** Status poll of a command: 109 (pending) the first time, then the effect runs and 200. */
    JsonObject poll(String key) {
        Runnable effect = commands.get(key);
        if (effect == null) {
            return fail(110, "No command sent");
        }
        if (polled.add(key)) {
            return fail(109, "Pending");
        }
        commands.remove(key);
        polled.remove(key);
        effect.run();
        return ok(new JsonArray());
    }

    static JsonObject ok(JsonElement fObject) {
        JsonObject answer = fail(200, "Success");
        answer.add("FObject", fObject);
        return answer;
    }

    static JsonObject fail(int result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", result);
        answer.addProperty("Message", message);
        return answer;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    /** The objects of a list in the data. */
    List<JsonObject> rows(String list) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The first object of a list whose key has the value (numbers compare as text), or null. */
    JsonObject find(String list, String key, String value) {
        for (JsonObject row : rows(list)) {
            if (value != null && value.equals(str(row, key))) {
                return row;
            }
        }
        return null;
    }

    /** The account's company and every company below it. */
    Set<String> companies(JsonObject account) {
        Set<String> set = new HashSet<>();
        set.add(str(account, "FAgentGUID"));
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : rows("companies")) {
                grew |= set.contains(str(c, "FParentGUID")) && set.add(str(c, "FGUID"));
            }
        }
        return set;
    }

    /** The devices of the account's companies. */
    List<JsonObject> devices(JsonObject account) {
        Set<String> companies = companies(account);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : rows("devices")) {
            if (companies.contains(str(d, "AGUID"))) {
                list.add(d);
            }
        }
        return list;
    }

    /** The account's device with this GUID, or null. */
    JsonObject device(JsonObject account, String guid) {
        for (JsonObject d : devices(account)) {
            if (str(d, "GUID").equals(guid)) {
                return d;
            }
        }
        return null;
    }

    private static JsonObject loadData() throws IOException {
        try (InputStream in = CloudServer.class.getResourceAsStream("cloud-data.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            long shift = Duration.between(LocalDateTime.parse(str(data, "now"), TIME), LocalDateTime.now(ZoneOffset.UTC)).getSeconds();
            return shiftDates(data, shift).getAsJsonObject();
        }
    }

    /** Moves every date string by shift seconds, keeping its ' ' or 'T' separator. */
    private static JsonElement shiftDates(JsonElement e, long shift) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(shiftDates(m.getValue(), shift));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, shiftDates(a.get(i), shift));
            }
        } else if (e.isJsonPrimitive() && DATE.matcher(e.getAsString()).matches()) {
            String s = e.getAsString();
            String moved = LocalDateTime.parse(s.replace('T', ' '), TIME).plusSeconds(shift).format(TIME);
            return new JsonPrimitive(s.charAt(10) == 'T' ? moved.replace(' ', 'T') : moved);
        }
        return e;
    }
}
