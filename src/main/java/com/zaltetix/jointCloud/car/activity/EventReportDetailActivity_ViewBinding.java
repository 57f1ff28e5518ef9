/*
 * Binds the title bar, button layout and list of EventReportDetailActivity from a root view; no
 * click listeners are attached. unbind nulls those three fields and throws IllegalStateException
 * if it is called a second time.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class EventReportDetailActivity_ViewBinding implements Unbinder {
  private EventReportDetailActivity target;

  public EventReportDetailActivity_ViewBinding(EventReportDetailActivity target) {
    // Uses the activity window's decor view as the root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EventReportDetailActivity_ViewBinding(EventReportDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventReportDetailActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.layoutBtn = null;
    target.mRecyclerView = null;
  }
}
