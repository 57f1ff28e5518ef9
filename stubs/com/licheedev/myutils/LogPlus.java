/* Replacement for licheedev myutils (not served): static logging that hands on to android.util.Log. */
package com.licheedev.myutils;

import android.util.Log;

public class LogPlus {

    private static final String TAG = "LogPlus";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
