/* Stand-in for the cloud platform: the actions of live video, recorded playback and video configuration
   (a video device's channels, its stream, playback and FTP servers, its ADAS server, the commands to its
   cameras), answered from and written to cloud-data.json's data in the shapes the app's beans read. The
   stream servers' addresses point at this server: nothing is streamed, the app's player only gets them. */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static cloudserver.CloudServer.fail;
import static cloudserver.CloudServer.ok;
import static cloudserver.CloudServer.str;

final class VideoActions {
    private VideoActions() {
    }

    static void register(CloudServer s) {
        // Clip searches sent to the devices, by the key HistoryVideoList answers.
        Map<String, JsonArray> searches = new HashMap<>();
        s.actions.put("QuerySystemVideoConfig", (req, account) -> config(s, account, str(req, "FAssetGUID")));
        s.actions.put("QuerySystemVideoStreamMedia", (req, account) -> servers(s, account, "videoServers", "FSMGUID"));
        s.actions.put("QuerySystemVideoHistoryStreamMedia", (req, account) -> servers(s, account, "historyServers", "FHSMGUID"));
        s.actions.put("QuerySystemVideoFTPServer", (req, account) -> servers(s, account, "ftpServers", "FFTPGUID"));
        s.actions.put("UpdateSystemVideoConfig", (req, account) -> updateConfig(s, account, req.getAsJsonObject("FT_VideoConfig")));
        s.actions.put("QuerySystemAdasServer", (req, account) -> servers(s, account, "adasServers", "FAdasServerGUID"));
        s.actions.put("QuerySystemAdasServerConfig", (req, account) -> adasConfig(s, account, str(req, "FAssetGUID")));
        s.actions.put("UpdateSystemAdasServerConfig", (req, account) -> updateAdas(s, account, req));
        s.actions.put("RealTimeVideoPlay", (req, account) -> command(s, account, req, "FT_JT1078RealTimeVideo"));
        s.actions.put("RealTimeVideoPlayControl", (req, account) -> command(s, account, req, "FT_JT1078RealTimeVideoControl"));
        for (String ptz : new String[]{"CloudRotatingLens", "CloudFocusing", "CloudAperture", "CloudWiper", "CloudInfraRed", "CloudDoubling"}) {
            s.actions.put(ptz, (req, account) -> command(s, account, req, "FT_JT1078CloudPlatform"));
        }
        s.actions.put("HistoryVideoPlay", (req, account) -> playClip(s, account, req));
        s.actions.put("HistoryVideoPlayControl", (req, account) -> command(s, account, req, "FT_JT1078HistoryVideoControl"));
        s.actions.put("HistoryVideoList", (req, account) -> searchClips(s, account, req, searches));
        s.actions.put("QueryHistoryVideoList", (req, account) -> {
            JsonObject answer = s.poll(str(req, "FKey"));
            return answer.get("Result").getAsInt() == 200 ? ok(searches.remove(str(req, "FKey"))) : answer;
        });
    }

    /** The account's device with this GUID if it has video, or null. */
    private static JsonObject video(CloudServer s, JsonObject account, String guid) {
        JsonObject d = guid == null ? null : s.device(account, guid);
        return d == null ? null : d.getAsJsonObject("video");
    }

    /** A server of the list; a stream server (its address 127.0.0.1 in the data) gets this server's port. */
    private static JsonObject server(CloudServer s, String list, String guid) {
        JsonObject server = s.find(list, "FGUID", guid);
        if (server != null && server.has("FClientPort")) {
            server = server.deepCopy();
            server.addProperty("FClientPort", URI.create(s.baseUrl()).getPort());
        }
        return server;
    }

    /** VideoMonitorBean: the device's channels with its live, playback and FTP servers (none for a device without video). */
    private static JsonObject config(CloudServer s, JsonObject account, String guid) {
        JsonObject video = video(s, account, guid);
        JsonArray list = new JsonArray();
        if (video != null) {
            JsonObject live = server(s, "videoServers", str(video, "FSMGUID"));
            JsonObject history = server(s, "historyServers", str(video, "FHSMGUID"));
            JsonObject ftp = s.find("ftpServers", "FGUID", str(video, "FFTPGUID"));
            JsonObject bean = video.deepCopy();
            bean.addProperty("FAssetGUID", guid);
            bean.addProperty("FStreamName", str(live, "FName"));
            bean.addProperty("FVHSMName", str(history, "FName"));
            bean.addProperty("FFTPName", str(ftp, "FName"));
            for (String key : new String[]{"FIP", "FTCPPort", "FUDPPort", "FClientIp", "FClientPort"}) {
                bean.add(key, live.get(key));
                bean.add(key.replaceFirst("^F", "FH"), history.get(key));
            }
            for (String key : new String[]{"FFTP", "FFTPPort", "FUserName", "FPassword", "FFilePath"}) {
                bean.add(key, ftp.get(key));
            }
            list.add(bean);
        }
        return ok(list);
    }

    /** The servers of a list, each with the count of the account's devices using it (FAssetCount; FCount for ADAS). */
    private static JsonObject servers(CloudServer s, JsonObject account, String list, String deviceKey) {
        JsonArray answer = new JsonArray();
        for (JsonObject row : s.rows(list)) {
            JsonObject server = server(s, list, str(row, "FGUID")).deepCopy();
            int count = 0;
            for (JsonObject d : s.devices(account)) {
                JsonObject video = d.getAsJsonObject("video");
                count += video != null && str(row, "FGUID").equals(str(video, deviceKey)) ? 1 : 0;
            }
            server.addProperty(list.equals("adasServers") ? "FCount" : "FAssetCount", count);
            answer.add(server);
        }
        return ok(answer);
    }

    /** UploadVideoBean: new servers, network mask and channel list of a video device. */
    private static JsonObject updateConfig(CloudServer s, JsonObject account, JsonObject config) {
        JsonObject video = video(s, account, str(config, "FAssetGUID"));
        if (video == null) {
            return fail(110, "No such video device");
        }
        String channels = str(config, "FCHs");
        if (s.find("videoServers", "FGUID", str(config, "FSMGUID")) == null
                || s.find("historyServers", "FGUID", str(config, "FHSMGUID")) == null
                || s.find("ftpServers", "FGUID", str(config, "FFTPGUID")) == null
                || channels == null || !channels.matches("\\d+(,\\d+)*")
                || str(config, "FFTPType") == null || !str(config, "FFTPType").matches("[01]{4}")) {
            return fail(111, "Invalid video configuration");
        }
        for (String key : new String[]{"FSMGUID", "FHSMGUID", "FFTPGUID", "FFTPType", "FCHs"}) {
            video.addProperty(key, str(config, key));
        }
        video.addProperty("FCHCount", channels.split(",").length);
        return ok(new JsonArray());
    }

    /** SystemAdasServerConfig of a video device: its ADAS server, if it has one. */
    private static JsonObject adasConfig(CloudServer s, JsonObject account, String guid) {
        JsonObject video = video(s, account, guid);
        JsonObject server = video == null ? null : s.find("adasServers", "FGUID", str(video, "FAdasServerGUID"));
        JsonArray list = new JsonArray();
        if (server != null) {
            JsonObject config = new JsonObject();
            config.addProperty("FAssetGUID", guid);
            config.addProperty("FServerGUID", str(server, "FGUID"));
            config.addProperty("FName", str(server, "FName"));
            list.add(config);
        }
        return ok(list);
    }

    private static JsonObject updateAdas(CloudServer s, JsonObject account, JsonObject req) {
        JsonObject video = video(s, account, str(req, "FAssetGUID"));
        if (video == null || s.find("adasServers", "FGUID", str(req, "FServerGUID")) == null) {
            return fail(110, "No such video device or ADAS server");
        }
        video.addProperty("FAdasServerGUID", str(req, "FServerGUID"));
        return ok(new JsonArray());
    }

    /**
     * A command to a camera of a video device (open or close a live stream, PTZ and lens, playback
     * control): the body names the device by FAssetID and one of its configured channels.
     */
    private static JsonObject command(CloudServer s, JsonObject account, JsonObject req, String bodyKey) {
        JsonObject video = video(s, account, str(req, "FAssetGUID"));
        JsonObject body = req.getAsJsonObject(bodyKey);
        if (video == null || body == null || !str(s.device(account, str(req, "FAssetGUID")), "ID").equals(str(body, "FAssetID"))) {
            return fail(110, "No such video device");
        }
        List<String> channels = Arrays.asList(str(video, "FCHs").split(","));
        if (!channels.contains(str(body, "FChannelNo"))) {
            return fail(111, "No such channel");
        }
        return ok(new JsonArray());
    }

    /** Playback of a recording: a clip of the channel must hold the start time. */
    private static JsonObject playClip(CloudServer s, JsonObject account, JsonObject req) {
        JsonObject answer = command(s, account, req, "FT_JT1078HistoryVideo");
        if (answer.get("Result").getAsInt() != 200) {
            return answer;
        }
        JsonObject body = req.getAsJsonObject("FT_JT1078HistoryVideo");
        String start = str(body, "FStartTime");
        return clips(s, str(req, "FAssetGUID"), str(body, "FChannelNo"), start, start).size() > 0 ? answer
                : fail(112, "No recording at that time");
    }

    /**
     * Asks the device for its clips of a channel in a time range: answers the key (Message) that
     * QueryHistoryVideoList then polls; the list is ready at the second poll.
     */
    private static JsonObject searchClips(CloudServer s, JsonObject account, JsonObject req, Map<String, JsonArray> searches) {
        JsonObject body = req.getAsJsonObject("FT_JT1078HistoryVideoList");
        if (video(s, account, str(req, "FAssetGUID")) == null || body == null) {
            return fail(110, "No such video device");
        }
        String key = UUID.randomUUID().toString();
        searches.put(key, clips(s, str(req, "FAssetGUID"), str(body, "FChannelNo"), str(body, "FStartTime"), str(body, "FEndTime")));
        s.command(key, () -> { });
        JsonObject answer = ok(new JsonArray());
        answer.addProperty("Message", key);
        return answer;
    }

    /** HistoryVideoItem: the device's clips of the channel that overlap start..end. */
    private static JsonArray clips(CloudServer s, String guid, String channel, String start, String end) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.find("devices", "GUID", guid).getAsJsonArray("clips")) {
            JsonObject clip = e.getAsJsonObject();
            if (str(clip, "FChannelNo").equals(channel) && str(clip, "FStartTime").compareTo(end) <= 0
                    && str(clip, "FEndTime").compareTo(start) > 0) {
                list.add(clip);
            }
        }
        return list;
    }
}
