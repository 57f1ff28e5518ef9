/*
 * Binds the title bar, button frame and list of the copy report activity from their resource ids,
 * and clears them on unbind. Each lookup throws if the view is missing or has the wrong type, and
 * the list goes into rvList.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class SafetyReportDetail_copy_Activity_ViewBinding implements Unbinder {
  private SafetyReportDetail_copy_Activity target;

  public SafetyReportDetail_copy_Activity_ViewBinding(SafetyReportDetail_copy_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafetyReportDetail_copy_Activity_ViewBinding(SafetyReportDetail_copy_Activity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", FrameLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SafetyReportDetail_copy_Activity target = this.target;
    // A second unbind throws because the first one nulled target; target is nulled before the
    // fields are, so the check only lets one call through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.layoutBtn = null;
    target.rvList = null;
  }
}
