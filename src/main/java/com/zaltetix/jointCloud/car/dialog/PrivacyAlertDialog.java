/*
 * Shows a two-button dialog with a title and a body text, for accepting or declining. Chained
 * setters fill the title, body and button texts from strings or string resource ids. show(noSure,
 * sure) displays the dialog and stores both callbacks, and the click handler runs the matching
 * callback and then dismisses. Touches outside do not close it, but the back key still cancels it,
 * and then neither callback runs.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.utils.DialogUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.activity.PrivacyActivity;
import com.zaltetix.jointCloud.car.activity.ServiceAgreementActivity;

public class PrivacyAlertDialog extends Dialog {
    /**
     * Kept for resolving string resource ids in the int setters.
     */
    private Context mContext;
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Run by the right button. It stays null if the inherited no-argument show() is used, and then
     * both buttons only close the dialog.
     */
    private OnSureListener mListener;
    private OnNoSureListener onNoSureListener;

    /**
     * Each call replaces both callbacks, so a null argument removes the earlier one.
     */
    public void show(OnNoSureListener noTimeListener,OnSureListener listener){
        super.show();
        mListener = listener;
        onNoSureListener = noTimeListener;
    }

    private void initView() {
        tvLeft.setText(mContext.getString(R.string.not_now));
        tvRight.setText(mContext.getString(R.string.agreement));
        tvTitle.setText(mContext.getString(R.string.service_agreement_privacy));
        SpannableString spannable = new SpannableString("\u611f\u8c22\u60a8\u9009\u62e9\u58c1\u7eb8\u5236\u4f5cAPP!\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u548c\u9690\u79c1\u4fdd\u62a4\u3002\u4e3a\u4e86\u66f4\u597d\u5730\u4fdd\u969c\u60a8\u7684\u4e2a\u4eba\u6743\u76ca\uff0c\u5728\u60a8\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u524d\uff0c\u8bf7\u52a1\u5fc5\u5ba1\u614e\u9605\u8bfb\u300a\u9690\u79c1\u653f\u7b56\u300b\u548c\u300a\u7528\u6237\u534f\u8bae\u300b\u5185\u7684\u6240\u6709\u6761\u6b3e\uff0c\u5c24\u5176\u662f:1.\u6211\u4eec\u5bf9\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u7684\u6536\u96c6,\u4fdd\u5b58,\u4f7f\u7528,\u5bf9\u5916\u63d0\u4f9b\u4fdd\u62a4\u7b49\u89c4\u5219\u6761\u6b3e\uff0c\u4ee5\u53ca\u60a8\u7684\u7528\u6237\u6743\u5229\u7b49\u6761\u6b3e; 2. \u7ea6\u5b9a\u6211\u4eec\u7684\u9650\u5236\u8d23\u4efb\u3001\u514d\u8d23\u6761\u6b3e; 3.\u5176\u4ed6\u4ee5\u989c\u8272\u6216\u52a0\u7c97\u8fdb\u884c\u6807\u8bc6\u7684\u91cd\u8981\u6761\u6b3e\u3002\u5982\u60a8\u5bf9\u4ee5\u4e0a\u534f\u8bae\u6709\u4efb\u4f55\u7591\u95ee\uff0c\u53ef\u901a\u8fc7\u4eba\u5de5\u5ba2\u670d\u6216\u53d1\u90ae\u4ef6\u81f3support@mail.example\u4e0e\u6211\u4eec\u8054\u7cfb\u3002\u60a8\u70b9\u51fb\"\u540c\u610f\"\u7684\u884c\u4e3a\u5373\u8868\u793a\u60a8\u5df2\u9605\u8bfb\u5b8c\u6bd5\u5e76\u540c\u610f\u4ee5\u4e0a\u534f\u8bae\u7684\u5168\u90e8\u5185\u5bb9\u3002\u5982\u60a8\u540c\u610f\u4ee5\u4e0a\u534f\u8bae\u5185\u5bb9\uff0c\u8bf7\u70b9\u51fb\"\u540c\u610f\"\uff0c\u5f00\u59cb\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u548c\u670d\u52a1!");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3F51B5"));
        // 《隐私政策》 link
        spannable.setSpan(colorSpan, 63, 69, 33);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, PrivacyActivity.class);
                mContext.startActivity(intent);
            }
        }, 63, 69, 33);
        tvValue.setMovementMethod(LinkMovementMethod.getInstance());
        tvValue.setText(spannable);
        // 《用户协议》 link
        spannable.setSpan(colorSpan, 70, 76, 33);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                mContext.startActivity(intent);
            }
        }, 70, 76, 33);
        tvValue.setMovementMethod(LinkMovementMethod.getInstance());
        tvValue.setText(spannable);
    }

    public PrivacyAlertDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_privacy_alert);
        // Views are bound here, so every setter below may be called before the dialog is shown.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        DialogUtil.adjustDialogLayout(this, true, true);
    }

    /**
     * Resolves the string resource id through the dialog's context, then delegates to the String
     * overload; the other int setters work the same way.
     */
    public PrivacyAlertDialog setTitleValue(int Vlaue) {
        return setTitleValue(mContext.getResources().getString(Vlaue));
    }
    public PrivacyAlertDialog setTitleValue(String vlaue) {
        tvTitle.setText(vlaue);
        return this;
    }

    public PrivacyAlertDialog setTvVlaue(int Vlaue) {
        return setTvVlaue(mContext.getResources().getString(Vlaue));
    }
    /**
     * Sets plain text, which replaces any styled or clickable spans the body had before.
     */
    public PrivacyAlertDialog setTvVlaue(String vlaue) {
        tvValue.setText(vlaue);
        return this;
    }

    /**
     * Left runs onNoSure and right runs onSure; either way the dialog closes afterwards, also when
     * that callback is unset.
     */
    @OnClick(value = {R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (onNoSureListener!=null) {
                    onNoSureListener.onNoSure();
                }
                dismiss();
                break;
            case R.id.tv_right:
                if (mListener!=null) mListener.onSure();
                dismiss();
                break;
        }
    }

    public PrivacyAlertDialog setLeftValue(int Vlaue) {
        return setLeftValue(mContext.getResources().getString(Vlaue));
    }

    public PrivacyAlertDialog setLeftValue(String vlaue) {
        tvLeft.setText(vlaue);
        return this;
    }
    public PrivacyAlertDialog setRightValue(int Vlaue) {
        return setRightValue(mContext.getResources().getString(Vlaue));
    }

    public PrivacyAlertDialog setRightValue(String vlaue) {
        tvRight.setText(vlaue);
        return this;
    }

    public interface OnSureListener {
        void onSure();
    }
    public interface OnNoSureListener {
        void onNoSure();
    }
}
