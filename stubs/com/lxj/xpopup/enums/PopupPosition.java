/* Replacement for XPopup (not served): where an attached popup goes; only below its anchor is used. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
