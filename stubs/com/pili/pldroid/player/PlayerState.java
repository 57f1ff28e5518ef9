/* Stand-in for PLDroidPlayer (native player core, not served): the states a player goes through. */
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PLAYING, PAUSED, COMPLETED, ERROR, RECONNECTING
}
