/* Replacement for SmartRefreshLayout 1.x (not served): called when the user pulls to refresh. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
