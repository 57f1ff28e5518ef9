/*
 * Butter Knife binder for LockReportDetailActivity. It finds the title bar and the list in the
 * given root and assigns them to the activity. unbind nulls both fields and throws if called a
 * second time. No click listeners are bound here.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class LockReportDetailActivity_ViewBinding implements Unbinder {
  private LockReportDetailActivity target;

  public LockReportDetailActivity_ViewBinding(LockReportDetailActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public LockReportDetailActivity_ViewBinding(LockReportDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LockReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecyclerView = null;
  }
}
