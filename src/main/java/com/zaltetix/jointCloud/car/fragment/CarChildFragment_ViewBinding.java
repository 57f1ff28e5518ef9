/*
 * Looks up the fragment's list, refresh layout and empty layout by id in the inflated view and
 * assigns them to its fields, failing if a view is missing or has another type; unbind clears the
 * three fields again.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.utils.rv_tool.MyEmptyRecyclerView;

import com.zaltetix.jointCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarChildFragment_ViewBinding implements Unbinder {
  private CarChildFragment target;

  public CarChildFragment_ViewBinding(CarChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyEmptyRecyclerView.class);
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SmartRefreshLayout.class);
    target.emptyLy = Utils.findRequiredViewAsType(source, R.id.empty_ly, "field 'emptyLy'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CarChildFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smLayout = null;
    target.emptyLy = null;
  }
}
