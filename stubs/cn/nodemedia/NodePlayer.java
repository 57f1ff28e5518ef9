/* Stand-in for NodeMediaClient (native RTMP/RTSP player, not served): its stop and teardown calls; nothing plays here, so there is nothing to stop or free. */
package cn.nodemedia;

public class NodePlayer {

    public void stop() {
    }

    public void release() {
    }

    public void onSurfaceDestroyed() {
    }
}
