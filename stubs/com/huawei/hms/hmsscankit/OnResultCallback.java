/* Stand-in for HUAWEI HMS Scan Kit (camera and HMS Core decoders, not here): codes found by a RemoteView. */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
