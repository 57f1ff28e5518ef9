/* Stand-in for PLDroidPlayer (native player core, not served): progress and state news of the player. */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    /** First frame shown; extra is the time it took in ms. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    /** A frame was shown (reported about once a second here). */
    int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10004;

    void onInfo(int what, int extra);
}
