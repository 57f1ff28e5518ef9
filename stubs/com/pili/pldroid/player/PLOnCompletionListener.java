/* Stand-in for PLDroidPlayer (native player core, not served): the stream ended. */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
