/*
 * Shows a modal dialog that asks for a six-character entry in one text field and passes it to a
 * caller-supplied listener. The constructor inflates and binds the views, and show(listener)
 * stores the callback and empties the field. The click handler either closes the dialog (left
 * button) or checks the text and reports it (right button). Back key and outside touches cannot
 * close it.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltetix.jointCloud.R;

public class InputPosswordDialog extends Dialog{
    private Context mContext;
    /**
     * Callback for a confirmed entry; while it is null the right button neither checks the text
     * nor closes the dialog.
     */
    private DialogOnListener mListener;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_value)
    EditText etValue;

    // 点击对话框上面
    @OnClick(value = {R.id.tv_left,R.id.tv_right})
    public void onViewClicked(View view){
        // Right button with "12345": the length is 5, so a toast appears and the dialog stays
        // open. With "123456" the listener gets (1, "123456") and the dialog closes.
        switch (view.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                if (mListener != null){
                    String str = etValue.getText().toString();
                    if (TextUtils.isEmpty(str) || str.length() != 6){
                        Toast.makeText(mContext, mContext.getString(R.string.Input_Password_Error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mListener.onItemClick(1, str);
                    dismiss();
                }
                break;
        }
    }

    public InputPosswordDialog(Context context) {
        super(context, R.style.MyDialog);
        mContext = context;

        setContentView(R.layout.dialog_input_possword);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Binding must come after setContentView because it looks the bound views up in the window
        // content.
        ButterKnife.bind(this);
    }

    public void show(DialogOnListener listener){
        mListener = listener;
        // Empties any text left from an earlier showing of the same instance.
        etValue.setText("");
        super.show();
    }

    /**
     * Sets the callback without emptying the field, for callers that use the plain show().
     */
    public void setDialogOnListener(DialogOnListener listener) {
        mListener = listener;
    }

    public interface DialogOnListener {
        void onItemClick(int viewId, String value);

        default void dismiss(){
        }
    }
}
