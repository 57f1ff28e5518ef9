/* Replacement for XPopup (not served): receives the picked row of an attach list. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
