/*
 * Shows a bottom-sheet style chooser with four text items. Picking an item reports a fixed number
 * to the listener and closes the dialog. show(listener) stores the callback and, once shown, pins
 * the window to the bottom edge at full width.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltetix.jointCloud.R;

public class SuggestionDialog extends Dialog {
    /**
     * Replaced by both show(listener) and setDialogOnListener; while it is null, clicks only close
     * the dialog.
     */
    DialogOnListener dialogOnListener;


    public SuggestionDialog(Context context) {
        super(context,R.style.MyDialog);
        setContentView(R.layout.dialog_choose_suggestion);
        ButterKnife.bind(this);
    }

    /**
     * Each call replaces the callback, so passing null removes the previous one.
     */
    public void show(DialogOnListener listener){
        super.show();
        dialogOnListener = listener;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;//设置在底部
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);//设置边距为0，才能真正让宽度充满全屏
        getWindow().setAttributes(lp);
    }

    /**
     * Items map to values as frist_item 1, middle_item 2, last_item 3 and bottom_item 4. A click
     * closes the dialog even when no listener is set.
     */
    @OnClick({R.id.frist_item,R.id.bottom_item,R.id.last_item,R.id.middle_item})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.frist_item:
                if (dialogOnListener !=null) dialogOnListener.onItemClick(1);
                dismiss();
                break;
            case R.id.middle_item:
                if (dialogOnListener !=null) dialogOnListener.onItemClick(2);
                dismiss();
                break;
            case R.id.last_item:
                if (dialogOnListener !=null) dialogOnListener.onItemClick(3);

                dismiss();
                break;
            case R.id.bottom_item:
                if (dialogOnListener !=null) dialogOnListener.onItemClick(4);

                dismiss();
                break;
        }
    }

    @BindView(R.id.frist_item)
    TextView fristItem;
    @BindView(R.id.middle_item)
    TextView middleItem;
    @BindView(R.id.last_item)
    TextView lastItem;
    @BindView(R.id.bottom_item)
    TextView bottomItem;
    @BindView(R.id.view)
    View view;
    /**
     * For callers that use the plain show(), which leaves the window at its default placement
     * instead of the bottom, full-width layout.
     */
    public void setDialogOnListener(DialogOnListener listener){
        dialogOnListener = listener;
    }
    public interface DialogOnListener{
        void onItemClick(int value);
    }
}
