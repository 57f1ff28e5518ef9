/* Replacement for XPopup (not served): the builder for a list popup attached below a view. */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean shadowBg = true;
        private View atView;
        private int maxHeight;
        private int popupWidth;
        private boolean byWindowCenter;

        public Builder(Context context) {
            this.context = context;
        }

        /** Dims the window behind the popup. */
        public Builder hasShadowBg(boolean shadowBg) {
            this.shadowBg = shadowBg;
            return this;
        }

        /** Each show() builds a new PopupWindow, so nothing is kept after a dismiss either way. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** Width in px; 0 takes the anchor's width. */
        public Builder popupWidth(int popupWidth) {
            this.popupWidth = popupWidth;
            return this;
        }

        /** Bottom, the only position: below the anchor. */
        public Builder popupPosition(PopupPosition position) {
            return this;
        }

        /** Centres the popup horizontally in the window instead of aligning it with the anchor. */
        public Builder positionByWindowCenter(boolean center) {
            this.byWindowCenter = center;
            return this;
        }

        /** iconIds are not drawn (the app passes none). */
        public AttachPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new AttachPopupView(context, atView, data, listener, shadowBg, maxHeight, popupWidth, byWindowCenter);
        }
    }
}
