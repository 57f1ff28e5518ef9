/* Stand-in for PLDroidPlayer (native player core, not served): the player failed. */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    /** The stream could not be opened. */
    int ERROR_CODE_OPEN_FAILED = -2;

    /** Returns true when the error was handled. */
    boolean onError(int errorCode);
}
