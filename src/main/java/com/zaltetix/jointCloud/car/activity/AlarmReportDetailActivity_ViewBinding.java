/*
 * Connects AlarmReportDetailActivity's title bar, button layout and list to layout views by id; no
 * click handlers are bound. Each lookup is required, and unbind clears the three fields and may
 * run only once.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class AlarmReportDetailActivity_ViewBinding implements Unbinder {
  private AlarmReportDetailActivity target;

  public AlarmReportDetailActivity_ViewBinding(AlarmReportDetailActivity target) {
    // The decor view of the activity's window is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmReportDetailActivity_ViewBinding(AlarmReportDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmReportDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.layoutBtn = null;
    target.mRecyclerView = null;
  }
}
