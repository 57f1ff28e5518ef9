package com.zaltetix.jointCloud.utlis;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * A drop-down list attached below a view; the picked entry goes to the listener.
 */
public class PopupViewUtils {

    public interface OnSelectListener {
        void onSelect(int position, String text);
    }

    private static PopupViewUtils instance;

    public static synchronized PopupViewUtils getInstance() {
        if (instance == null) {
            instance = new PopupViewUtils();
        }
        return instance;
    }

    /**
     * Shows list under anchor, as wide as the anchor.
     */
    public void showAttachPopupView(Context context, List<String> list, View anchor, OnSelectListener listener) {
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            listener.onSelect(position, list.get(position));
        });
        popup.show();
    }
}
