/* Stand-in for PLDroidPlayer (native player core, not served): player options by name (kept; nothing here reads them). */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Object> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }
}
