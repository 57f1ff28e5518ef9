/* Replacement for SmartRefreshLayout 1.x (not served): pull-to-refresh on androidx SwipeRefreshLayout, with the 1.x method names the app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends SwipeRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A pull by the user calls the listener with this layout (named in full: SwipeRefreshLayout's own OnRefreshListener would be meant otherwise). */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    /** Shows the refreshing spinner without calling the listener. */
    public void autoRefreshAnimationOnly() {
        setRefreshing(true);
    }

    public RefreshState getState() {
        return isRefreshing() ? RefreshState.Refreshing : RefreshState.None;
    }

    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }
}
