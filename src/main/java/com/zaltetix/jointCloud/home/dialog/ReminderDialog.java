package com.zaltetix.jointCloud.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltetix.jointCloud.R;

/**
 * Question with cancel and confirm. Cancel closes it; confirm runs the listener given to show,
 * which closes the dialog itself when done (or closes it when there is no listener).
 */
public class ReminderDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private OnSureListener mListener;

    public ReminderDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_reminder);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    public ReminderDialog setTvVlaue(String value) {
        tvValue.setText(value);
        return this;
    }

    public void show(OnSureListener listener) {
        mListener = listener;
        super.show();
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_right && mListener != null) {
            mListener.onSure();
        } else {
            dismiss();
        }
    }

    public interface OnSureListener {
        void onSure();
    }
}
