/* Replacement for XPopup (not served): a PopupWindow with a text list below an anchor view; a tapped row closes it and goes to the listener. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Each show() builds a new focusable PopupWindow sized to popupWidth (or the anchor's width) and
 * at most maxHeight (or the root view's height). Here show() returns nothing, unlike XPopup, whose
 * show() returns the popup view.
 */
public class AttachPopupView {

    private final Context context;
    private final View anchor;
    private final String[] data;
    private final OnSelectListener listener;
    private final boolean shadowBg;
    private final int maxHeight;
    private final int popupWidth;
    private final boolean byWindowCenter;

    public AttachPopupView(Context context, View anchor, String[] data, OnSelectListener listener,
                           boolean shadowBg, int maxHeight, int popupWidth, boolean byWindowCenter) {
        this.context = context;
        this.anchor = anchor;
        this.data = data;
        this.listener = listener;
        this.shadowBg = shadowBg;
        this.maxHeight = maxHeight;
        this.popupWidth = popupWidth;
        this.byWindowCenter = byWindowCenter;
    }

    public void show() {
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        int width = popupWidth > 0 ? popupWidth : anchor.getWidth();
        int height = maxHeight > 0 ? maxHeight : anchor.getRootView().getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        PopupWindow window = new PopupWindow(list, width, list.getMeasuredHeight(), true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setElevation(8 * context.getResources().getDisplayMetrics().density);
        list.setOnItemClickListener((parent, view, position, id) -> {
            window.dismiss();
            if (listener != null) listener.onSelect(position, data[position]);
        });
        if (byWindowCenter) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int x = (anchor.getRootView().getWidth() - width) / 2;
            window.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, location[1] + anchor.getHeight());
        } else {
            window.showAsDropDown(anchor);
        }
        if (shadowBg) {
            View root = window.getContentView().getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
        }
    }
}
