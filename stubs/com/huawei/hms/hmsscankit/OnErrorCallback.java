/* Stand-in for HUAWEI HMS Scan Kit (camera and HMS Core decoders, not here): a RemoteView's camera failed. */
package com.huawei.hms.hmsscankit;

public interface OnErrorCallback {
    void onError(int errorCode);
}
