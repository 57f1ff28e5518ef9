/*
 * Stand-in for HUAWEI HMS Scan Kit (needs a camera and HMS Core; no machine here has either): a
 * plain black view with the scanner's lifecycle. Its "camera" is scanned(code): while the view is
 * started and continuous scanning is not paused, the code is reported to the result callback on
 * the main looper, as a camera frame holding that code would be.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Rect boundingBox;
    private final int[] formats;
    private OnResultCallback onResult;
    private OnErrorCallback onError;
    private boolean started;
    private boolean scanPaused;
    private boolean light;

    private RemoteView(Activity activity, Rect boundingBox, int[] formats) {
        super(activity);
        this.boundingBox = boundingBox;
        this.formats = formats;
        setBackgroundColor(Color.BLACK);
    }

    public static class Builder {

        private Activity activity;
        private Rect boundingBox;
        private int[] formats = {HmsScan.ALL_SCAN_TYPE};

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            formats = new int[moreFormats.length + 1];
            formats[0] = format;
            System.arraycopy(moreFormats, 0, formats, 1, moreFormats.length);
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, formats);
        }
    }

    /** A code in front of the camera. Returns false when the view is not scanning (it is then dropped). */
    public boolean scanned(String code) {
        if (!started || scanPaused || onResult == null) return false;
        HmsScan[] result = {new HmsScan(code, HmsScan.QRCODE_SCAN_TYPE)};
        main.post(() -> {
            if (started && !scanPaused && onResult != null) onResult.onResult(result);
        });
        return true;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        onResult = callback;
    }

    /** Kept: the stand-in camera does not fail. */
    public void setOnErrorCallback(OnErrorCallback callback) {
        onError = callback;
    }

    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        light = !light;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The camera runs from onStart to onStop. */
    public void onStart() {
        started = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        started = false;
        light = false;
    }

    public void onDestroy() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }
}
