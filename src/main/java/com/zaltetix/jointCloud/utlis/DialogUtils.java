package com.zaltetix.jointCloud.utlis;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaltetix.jointCloud.R;

/**
 * The app's confirm dialogs (plain AlertDialogs) and the camera-control dialog of live video.
 */
public class DialogUtils {

    private static DialogUtils instance;

    public static synchronized DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * Title (may be null), message and OK/cancel texts (null gives the platform's OK/Cancel).
     * OK calls listener.onOk, cancel or back calls listener.onCancel.
     */
    public void showConfirmDialog(Activity activity, String title, String message, String okText, String cancelText,
                                  DialogConfirmListener listener) {
        showConfirmDialog(activity, title, message, okText, cancelText, true, true, listener);
    }

    /**
     * cancelable false leaves out the cancel button and ignores back and outside taps (a forced
     * prompt). dismissOnOk false keeps the dialog open after OK.
     */
    public void showConfirmDialog(Activity activity, String title, String message, String okText, String cancelText,
                                  boolean cancelable, boolean dismissOnOk, DialogConfirmListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText != null ? okText : activity.getString(android.R.string.ok), null);
        if (cancelable) {
            builder.setNegativeButton(cancelText != null ? cancelText : activity.getString(android.R.string.cancel),
                    (d, which) -> listener.onCancel());
            builder.setOnCancelListener(d -> listener.onCancel());
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (dismissOnOk) {
                dialog.dismiss();
            }
            listener.onOk();
        });
    }

    /**
     * Asks to switch fuel and power to the state opposite to fc (0 = currently on).
     */
    public void showFuelDialog(Activity activity, int fc, DialogConfirmListener listener) {
        showConfirmDialog(activity, null,
                activity.getString(fc == 0 ? R.string.oil_and_power_off : R.string.oil_and_power_on),
                null, null, listener);
    }

    /**
     * Camera control k (0 rotate, 1 focus, 2 aperture, 3 wiper, 4 fill light, 5 zoom). Each
     * button sends listener.onResult at once and the dialog stays open: rotation sends direction
     * (0 stop, 1 up, 2 down, 3 left, 4 right) and speed; the others send extendData (focus,
     * aperture, zoom: 0 larger, 1 smaller; wiper, fill light: 1 on, 0 off). type 1 adds a speed
     * bar (0-255). OK closes it with onOk, cancel with onCancel.
     */
    public void showVideoDialog(Activity activity, int k, String title, int type, DialogConfirmListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int pad = ScreenUtil.dp2px(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, 0);
        LinearLayout buttons = new LinearLayout(activity);
        root.addView(buttons);

        SeekBar speedBar = new SeekBar(activity);
        speedBar.setMax(255);
        speedBar.setProgress(128);
        if (type == 1) {
            TextView label = new TextView(activity);
            label.setText(R.string.speed);
            label.setPadding(0, pad, 0, 0);
            root.addView(label);
            root.addView(speedBar);
        }

        String[] labels;
        int[] values;
        if (k == 0) {
            labels = new String[]{"\u2191", "\u2193", "\u2190", "\u2192", "\u25A0"};
            values = new int[]{1, 2, 3, 4, 0};
        } else if (k == 3 || k == 4) {
            labels = new String[]{activity.getString(R.string.video_control_on), activity.getString(R.string.video_control_off)};
            values = new int[]{1, 0};
        } else {
            labels = new String[]{"+", "\u2212"};
            values = new int[]{0, 1};
        }
        for (int i = 0; i < labels.length; i++) {
            int value = values[i];
            Button button = new Button(activity);
            button.setText(labels[i]);
            button.setOnClickListener(v -> {
                String speed = type == 1 ? String.valueOf(speedBar.getProgress()) : null;
                if (k == 0) {
                    listener.onResult(String.valueOf(value), speed, null);
                } else {
                    listener.onResult(null, speed, value);
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(root)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk())
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }
}
