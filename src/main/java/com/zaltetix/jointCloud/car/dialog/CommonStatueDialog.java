package com.zaltetix.jointCloud.car.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltetix.jointCloud.R;

/**
 * Short notice: an icon and a message. setOpenStatue shows it, and it closes itself after 1.5 s
 * or on a touch outside. A new message restarts the 1.5 s.
 */
public class CommonStatueDialog extends Dialog {

    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.tv_value)
    TextView tvValue;

    private final Runnable mDismiss = this::dismiss;

    public CommonStatueDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_common_statue);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    public void setOpenStatue(String msg, int iconRes) {
        imgShow.setImageResource(iconRes);
        tvValue.setText(msg);
        show();
        tvValue.removeCallbacks(mDismiss);
        tvValue.postDelayed(mDismiss, 1500);
    }
}
