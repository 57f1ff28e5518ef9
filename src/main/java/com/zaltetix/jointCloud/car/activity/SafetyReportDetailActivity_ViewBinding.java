/*
 * Connects the views of a safety report detail screen to its activity's fields and releases them
 * later. Each lookup finds the title bar, button frame or list by resource id and throws if the
 * view is missing or has another type; unbind clears all three once and refuses a second call.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class SafetyReportDetailActivity_ViewBinding implements Unbinder {
    private SafetyReportDetailActivity target;

    public SafetyReportDetailActivity_ViewBinding(SafetyReportDetailActivity target) {
        // With no root view given, lookups search the whole window's decor view, so the layout
        // must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public SafetyReportDetailActivity_ViewBinding(SafetyReportDetailActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SafetyReportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.layoutBtn = null;
        target.mRecyclerView = null;
    }
}
