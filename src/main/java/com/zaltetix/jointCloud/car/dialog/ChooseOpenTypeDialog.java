/*
 * Shows a full-width bottom dialog with up to three unlock choices. setSupperType hides the first
 * or middle choice. A click passes 1, 2 or 3 for the first, middle or last item to the listener
 * and closes the dialog.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltetix.jointCloud.R;

public class ChooseOpenTypeDialog extends Dialog {


    @BindView(R.id.frist_item)
    TextView fristItem;
    @BindView(R.id.middle_item)
    TextView middleItem;
    @BindView(R.id.last_item)
    TextView lastItem;

    @BindView(R.id.view)
    View view;


    public interface DialogOnListener {
        void onItemClick(int type);
    }

    /**
     * May be null; it is set by show(listener) or setDialogOnListener.
     */
    DialogOnListener dialogOnListener;


    public ChooseOpenTypeDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_choose_open_type);
        ButterKnife.bind(this);
    }


    /**
     * The window attributes are applied after super.show.
     */
    public void show(DialogOnListener listener) {
        super.show();
        this.dialogOnListener = listener;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Removing the decor padding lets MATCH_PARENT span the full screen width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }


    /**
     * Only the value 1 shows an item, and the divider appears only when both are shown. The last
     * item is never hidden. Example: setSupperType(1, 0) leaves the middle and last items and
     * hides the divider.
     */
    public void setSupperType(int middle,int frist) {
        if (middle == 1) {
            middleItem.setVisibility(View.VISIBLE);
        } else {
            middleItem.setVisibility(View.GONE);
        }

        if (frist == 1) {
            fristItem.setVisibility(View.VISIBLE);
        }else{
            fristItem.setVisibility(View.GONE);
        }

        if (middle == 1 && frist == 1){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }

    }


    public void setDialogOnListener(DialogOnListener dialogOnListener) {
        this.dialogOnListener = dialogOnListener;
    }

    @OnClick({R.id.frist_item, R.id.middle_item, R.id.last_item})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Clicks from ids other than the three items do nothing and leave the dialog open.
        if (id != R.id.frist_item) {
            if (id != R.id.last_item) {
                if (id == R.id.middle_item) {
                    if (dialogOnListener != null)
                        dialogOnListener.onItemClick(2);
                    dismiss();
                }
            } else {
                if (dialogOnListener != null)
                    dialogOnListener.onItemClick(3);
                dismiss();
            }
        } else {
            if (dialogOnListener != null)
                dialogOnListener.onItemClick(1);
            dismiss();
        }
    }
}
