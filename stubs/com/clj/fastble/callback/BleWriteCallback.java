/* Stand-in for FastBle (needs a real BLE radio and lock): outcome of a characteristic write, on the main thread. */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** current/total: packet number and count (one packet when not split). */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
