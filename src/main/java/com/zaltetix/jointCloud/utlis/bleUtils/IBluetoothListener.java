/*
 * Callbacks through which BluetoothHelper reports received text, progress codes, and error codes
 * with messages.
 */
package com.zaltetix.jointCloud.utlis.bleUtils;

public interface IBluetoothListener {
    void onReceiveMessage(String message);

    default void onProcessStatus(int statusCode, String message) {

    }

    default void onBleErrorStatus(int errorCode, String message) {

    }
}
