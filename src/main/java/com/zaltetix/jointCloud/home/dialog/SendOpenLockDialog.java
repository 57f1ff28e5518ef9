package com.zaltetix.jointCloud.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lilingke.commonlibrary.utils.glide.GlideUtil;

import com.zaltetix.jointCloud.R;

/**
 * "Sending the unlock order" indicator: an animation shown while a remote open command for a child
 * lock is on its way. The caller closes it.
 */
public class SendOpenLockDialog extends Dialog {

    @BindView(R.id.img_show)
    ImageView imgShow;

    private final Context mContext;

    public SendOpenLockDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_send_open_lock);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        GlideUtil.loadGif(mContext, R.drawable.gif_unlock_loading, imgShow);
    }
}
