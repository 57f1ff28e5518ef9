/* Stand-in for PLDroidPlayer (native player core, not served): a captured frame as JPEG bytes, or null when there is none. */
package com.pili.pldroid.player;

public interface PLOnImageCapturedListener {
    void onImageCaptured(byte[] data);
}
