/*
 * Shows unlock progress as a loading GIF and text. setOpenStatue then swaps in a success or
 * failure image and text and closes the dialog after 1 s. show cancels any pending close timer, so
 * a dialog shown again is not closed by an earlier result's timer.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lilingke.commonlibrary.utils.DialogUtil;
import cn.lilingke.commonlibrary.utils.glide.GlideUtil;

import com.zaltetix.jointCloud.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BleOpenStatueDialog extends Dialog{

    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.tv_unlock)
    TextView tvUnlock;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context mContext;
    private Disposable mCloseTimer;

    public BleOpenStatueDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_open_statue);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        DialogUtil.adjustDialogLayout(this, true, true);
    }



    @Override
    public void show() {
        // Disposes the previous result's auto-close timer before showing again.
        if (mCloseTimer != null)
            mCloseTimer.dispose();
        super.show();
        GlideUtil.loadGif(mContext,R.drawable.gif_unlock_loading,imgShow);
        tvUnlock.setText(mContext.getString(R.string.Unlock_Loading));
        ivClose.setOnClickListener(v -> {
            if (isShowing())
                dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOpenStatue(int statue) {
        // Only statue 1 counts as success; every other value shows failure.
        imgShow.setImageResource(statue == 1 ? R.mipmap.ic_unlock_success : R.mipmap.ic_unlock_fail);
        tvUnlock.setText(mContext.getString(statue == 1 ? R.string.Unlock_Success : R.string.Unlock_Failed));
        // Closes the dialog 1000 ms after the result is shown, unless it has already been closed.
        mCloseTimer = Flowable.timer(1000, TimeUnit.MILLISECONDS).subscribe(aLong -> {
            if (isShowing())
                dismiss();
        });
    }
}
