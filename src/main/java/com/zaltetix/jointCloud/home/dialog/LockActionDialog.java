package com.zaltetix.jointCloud.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltetix.jointCloud.R;

/**
 * Progress of a lock operation (sync, configuration, dynamic password): an icon and a message the
 * caller sets before show and again for the result, then dismissDely leaves the result up for 1 s.
 */
public class LockActionDialog extends Dialog {

    private final ImageView imgStatue;
    private final TextView tvValue;
    private final Runnable mDismiss = this::dismiss;

    public LockActionDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_lock_action);
        imgStatue = findViewById(R.id.img_show);
        tvValue = findViewById(R.id.tv_value);
        setCanceledOnTouchOutside(false);
    }

    public void setTexValue(int resId) {
        tvValue.setText(resId);
    }

    public void setStatueBg(int resId) {
        imgStatue.setImageResource(resId);
    }

    /**
     * A close still pending from the last result must not close this new operation.
     */
    @Override
    public void show() {
        tvValue.removeCallbacks(mDismiss);
        super.show();
    }

    public void dismissDely() {
        tvValue.removeCallbacks(mDismiss);
        tvValue.postDelayed(mDismiss, 1000);
    }
}
