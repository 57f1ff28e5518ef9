/* Stand-in for PLDroidPlayer (native player core, not served): the stream is open. */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    /** preparedTime: milliseconds from start() to prepared. */
    void onPrepared(int preparedTime);
}
