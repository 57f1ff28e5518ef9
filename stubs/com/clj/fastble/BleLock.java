/*
 * Stand-in for FastBle (needs a real BLE radio and lock): one simulated lock from locks.json. It
 * advertises its state and battery and answers the text frames "(HEADER,1,001,CMD,SUB,...)"
 * written to it, as the app's parsing reads them. Result field "0" means success.
 */
package com.clj.fastble;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class BleLock {

    /** Bit of the advertised status word that is set while the lock is open. */
    static final int STATUS_OPEN = 0x0008;
    /** Hardware type in the WLNET records (4 = lock: status bit 0 unlocked, bit 1 locked). */
    private static final int HARDWARE_LOCK = 0x04;

    // from locks.json
    String name;
    String mac;
    String password;
    int battery;
    boolean locked;
    String firmware;

    /** Lock and unlock events, newest first: {time millis, 1 unlocked / 0 locked}. */
    private transient List<long[]> events;
    // firmware upgrade in progress: package id, announced size, bytes received
    private transient String upgradeId;
    private transient int upgradeSize;
    private transient int upgradeReceived;

    void start() {
        events = new ArrayList<>();
        events.add(new long[]{System.currentTimeMillis(), locked ? 0 : 1});
    }

    /** Flags, complete local name, then manufacturer data: MAC, status word, battery. */
    byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        out.write(12);
        out.write(0xFF);
        for (String b : mac.split(":")) {
            out.write(Integer.parseInt(b, 16));
        }
        int status = locked ? 0 : STATUS_OPEN;
        out.write(status >> 8);
        out.write(status & 0xFF);
        out.write(battery);
        return out.toByteArray();
    }

    /** The reply frame to a write, or null when the lock ignores it (not a frame). */
    String answer(byte[] data) {
        String s = new String(data, StandardCharsets.ISO_8859_1);
        if (!s.startsWith("(") || !s.endsWith(")")) return null;
        String[] f = s.substring(1, s.length() - 1).split(",", 8);
        if (f.length < 5) return "(" + f[0] + ",0)";
        String head = "(" + f[0] + "," + f[1] + "," + f[2] + "," + f[3] + ",";
        String arg = f.length > 5 ? f[5] : "";
        switch (f[3] + "," + f[4]) {
            case "ELOCK,5":
                if (f.length > 6 && f[6].equals(password)) {
                    if (locked) {
                        locked = false;
                        events.add(0, new long[]{System.currentTimeMillis(), 1});
                    }
                    return head + "5,0)";
                }
                return head + "5,1)";
            case "WLNET,11":
                return head + "5," + record("1".equals(arg) && f.length > 6 ? num(f[6]) : 0) + ")";
            case "BASE,1":
                return head + "1," + name + "," + firmware + "," + battery + "," + (locked ? 1 : 0) + ")";
            case "BASE,2":
                // time sync: the lock answers with the time it now keeps
                return head + "2," + arg + ")";
            case "OTA,6":
                return head + "6," + firmware + ")";
            case "OTA,5":
                return head + "5," + (upgradeId == null ? "0" : upgradeId) + ")";
            case "OTA,1":
                upgradeId = arg;
                upgradeSize = f.length > 6 ? num(f[6]) : 0;
                upgradeReceived = 0;
                return head + "1,0)";
            case "OTA,2":
                if (upgradeId == null) return head + "2," + arg + ",1)";
                upgradeReceived += unescapedLength(f.length > 6 ? f[6] : "");
                return head + "2," + arg + ",0)";
            case "OTA,3":
                upgradeId = null;
                return head + "3,0)";
            case "OTA,4":
                // restart: a complete package becomes the firmware, named by its package id
                if (upgradeId != null && upgradeReceived >= upgradeSize) firmware = upgradeId;
                upgradeId = null;
                return head + "4,0)";
            default:
                return head + f[4] + ",0)";
        }
    }

    /**
     * Event record index (0 = newest, past the end = oldest), 38 characters: ddMMyy HHmmss (UTC),
     * 10-character id, next index (hex 2), temperature (4), battery (hex 2), humidity (2), hardware
     * type (hex 2), status bits (hex 4).
     */
    private String record(int index) {
        int i = Math.max(0, Math.min(index, events.size() - 1));
        long[] e = events.get(i);
        SimpleDateFormat time = new SimpleDateFormat("ddMMyyHHmmss", Locale.US);
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        String id = ("0000000000" + name).substring(name.length());
        return time.format(new Date(e[0])) + id
                + String.format(Locale.US, "%02X0000%02X00%02X%04X", Math.min(i + 1, events.size() - 1),
                battery, HARDWARE_LOCK, e[1] == 1 ? 0x0001 : 0x0002);
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Bytes of an OTA payload once '=' escapes (3D xx) are undone. */
    private static int unescapedLength(String payload) {
        int n = 0;
        for (int i = 0; i < payload.length(); i++, n++) {
            if (payload.charAt(i) == '=') i++;
        }
        return n;
    }
}
