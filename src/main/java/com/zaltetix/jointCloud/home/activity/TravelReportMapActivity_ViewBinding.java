/*
 * Binds the activity's title bar and Baidu MapView fields to views found by id, and clears both
 * fields again on unbind.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

public class TravelReportMapActivity_ViewBinding implements Unbinder {
  private TravelReportMapActivity target;

  public TravelReportMapActivity_ViewBinding(TravelReportMapActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TravelReportMapActivity_ViewBinding(TravelReportMapActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    TravelReportMapActivity target = this.target;
    // Because the first unbind clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mapView = null;
  }
}
