/*
 * Butter Knife binding for SafetyDetailMapActivity: the constructor finds the title bar and the
 * Baidu MapView by ID and assigns them to the activity's fields. unbind clears both fields.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

public class SafetyDetailMapActivity_ViewBinding implements Unbinder {
  private SafetyDetailMapActivity target;

  public SafetyDetailMapActivity_ViewBinding(SafetyDetailMapActivity target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyDetailMapActivity_ViewBinding(SafetyDetailMapActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    SafetyDetailMapActivity target = this.target;
    // The target is nulled on the first unbind, so a second unbind fails here instead of silently
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mapView = null;
  }
}
