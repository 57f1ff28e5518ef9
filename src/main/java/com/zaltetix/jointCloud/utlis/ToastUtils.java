/*
 * Builds short toasts on the application context. The Safe variants check the current looper and,
 * when called off the main thread, post the toast to a main-looper handler.
 */
package com.zaltetix.jointCloud.utlis;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zaltetix.jointCloud.MyApplication;

/**
 * Short toasts on the application context. The "Safe" variants may be called from any thread.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread whichever thread posted
     * them.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(MyApplication.getInstance().getString(resId));
    }

    public static void showShortSafe(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            sHandler.post(() -> show(msg));
        }
    }

    /**
     * The string is resolved on the calling thread, then the text goes through the same thread
     * check.
     */
    public static void showShortSafe(int resId) {
        showShortSafe(MyApplication.getInstance().getString(resId));
    }
}
