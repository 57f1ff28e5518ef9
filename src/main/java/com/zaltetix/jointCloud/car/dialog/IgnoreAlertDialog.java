/*
 * Shows a confirm dialog with a title, a message and left and right buttons. The right button
 * calls onSure and then closes. The left button only closes. The setters return this so calls can
 * be chained before show(listener).
 */
package com.zaltetix.jointCloud.car.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.utils.DialogUtil;

import com.zaltetix.jointCloud.R;

public class IgnoreAlertDialog extends Dialog {


    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Context mContext;
    /**
     * Set only by show(listener). While it is null, the right button just closes the dialog.
     */
    private OnSureListener mListener;

    public IgnoreAlertDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_ignore_alert);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        DialogUtil.adjustDialogLayout(this, true, true);
    }


    /**
     * Resolves the string resource and then delegates to the String overload.
     */
    public IgnoreAlertDialog setTitleValue(int resId) {
        return setTitleValue(mContext.getResources().getString(resId));
    }


    public IgnoreAlertDialog setTitleValue(String title) {
        tvTitle.setText(title);
        return this;
    }

    public IgnoreAlertDialog setTvVlaue(int resId) {
        return setTvVlaue(mContext.getResources().getString(resId));
    }


    public IgnoreAlertDialog setTvVlaue(String value) {
        tvValue.setText(value);
        return this;
    }

    /**
     * The listener is stored after the dialog is already shown.
     */
    public void show(OnSureListener listener) {
        super.show();
        this.mListener = listener;
    }


    public interface OnSureListener {
        void onSure();
    }


    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids other than the two buttons are ignored.
        if (id != R.id.tv_left) {
            if (id == R.id.tv_right) {
                if (mListener != null) {
                    mListener.onSure();
                }
                dismiss();
            }
        } else {
            dismiss();
        }
    }

}
