/* Replacement for cn.lilingke.commonlibrary (not served): the waiting dialog (spinner and optional message) that the base activity and fragment show, built in code. */
package cn.lilingke.commonlibrary.ui;

import android.app.ProgressDialog;
import android.content.Context;

@SuppressWarnings("deprecation")
public class WaitingDialog {

    private final Context mContext;
    private ProgressDialog mDialog;

    public WaitingDialog(Context context) {
        mContext = context;
    }

    /** Shows the dialog, or updates it when it is already showing. */
    public void show(CharSequence message, boolean cancelable) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(message);
        mDialog.setCancelable(cancelable);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
