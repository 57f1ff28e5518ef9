/* Replacement for cn.lilingke.commonlibrary (not served): short toasts; showOne replaces the toast it showed last. */
package cn.lilingke.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast sOneToast;

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showOne(Context context, String msg) {
        if (sOneToast != null) {
            sOneToast.cancel();
        }
        sOneToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sOneToast.show();
    }
}
