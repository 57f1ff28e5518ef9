/*
 * Modal progress dialog for an OTA upgrade: showLoading opens it with an animated GIF and the
 * default waiting text, setProgress then swaps the GIF for a circular bar with a numeric label,
 * and showStatus reports the outcome and closes it. The dialog uses the WaitingDialog style and
 * cannot be dismissed by touching outside it.
 */
package com.zaltetix.jointCloud.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.lilingke.commonlibrary.utils.glide.GlideUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.view.CircleProgressBar;
import com.zaltetix.jointCloud.utlis.ToastUtils;

public class OTAUpdateDialog extends Dialog {

    private TextView mTvMessage;
    private ImageView ivLoading;
    private CircleProgressBar pb;
    private Context context;


    public OTAUpdateDialog(Context context) {
        super(context, R.style.WaitingDialog);
        this.context = context;
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.dialog_ota_update);
        setCanceledOnTouchOutside(false);

        mTvMessage = findViewById(R.id.tv_message);
        ivLoading = findViewById(R.id.iv_loading);
        pb = findViewById(R.id.pb);
    }

    public static OTAUpdateDialog newDialog(Context context) {
        return new OTAUpdateDialog(context);
    }

    public void showLoading() {
        pb.setVisibility(View.GONE);
        ivLoading.setVisibility(View.VISIBLE);
        setMsg(context.getString(R.string.waiting_dialog_default_message));
        GlideUtil.loadGif(context,R.drawable.gif_loading,ivLoading);
        show();
    }


    /**
     * Status 0 means success and any other value means failure; the text is set just before
     * dismiss(), so the toast is what stays visible.
     */
    public void showStatus(int status){
        mTvMessage.setText(status == 0 ? R.string.Commend_Upgrade_Success : R.string.Commend_Upgrade_Failed);
        ToastUtils.show(status == 0 ? R.string.Commend_Upgrade_Success : R.string.Commend_Upgrade_Failed);
        dismiss();
    }

    /**
     * Does not call show(), so it only has an effect on screen after showLoading has opened the
     * dialog; the label truncates, so 42.7 shows as 42.
     */
    public void setProgress(float progress) {
        ivLoading.setVisibility(View.GONE);
        setMsg(context.getString(R.string.Ota_Upgrade_Loading));
        pb.setVisibility(View.VISIBLE);
        pb.setProgress(progress);
        pb.setText((int)progress+"");
    }

    public void setMsg(String msg) {
        mTvMessage.setText(msg);
    }

    public OTAUpdateDialog setMessage(@StringRes int resId) {
        mTvMessage.setText(resId);
        return this;
    }

    public OTAUpdateDialog setMessage(CharSequence message) {
        mTvMessage.setText(message);
        return this;
    }


}
