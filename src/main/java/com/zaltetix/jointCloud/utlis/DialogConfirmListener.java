package com.zaltetix.jointCloud.utlis;

/**
 * Answers from the DialogUtils dialogs. Only onOk must be written, so a lambda can stand for it.
 */
public interface DialogConfirmListener {

    void onOk();

    default void onCancel() {
    }

    /**
     * A camera-control dialog's command: direction and speed for rotation, extendData (0 or 1)
     * for the other controls.
     */
    default void onResult(String direction, String speed, Integer extendData) {
    }
}
