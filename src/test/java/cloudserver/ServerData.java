package cloudserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The tests' changes to a running stand-in server's data. */
public final class ServerData {

    private ServerData() {
    }

    /** Runs the body while the device has sent no track point (no position report), then gives its track back. */
    public static void withoutTrack(CloudServer server, String deviceGuid, Runnable body) {
        JsonObject tracks = server.data.getAsJsonObject("tracks");
        JsonElement track = tracks.remove(deviceGuid);
        try {
            body.run();
        } finally {
            tracks.add(deviceGuid, track);
        }
    }
}
