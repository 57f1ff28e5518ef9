/* Replacement for SmartRefreshLayout 1.x (not served): the layout's refresh state. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing
}
