/*
 * Attaches LockDetailMapActivity's title bar and Baidu MapView fields to views found in its
 * layout. Both lookups are required, so construction fails if either id is missing. unbind clears
 * both fields once and throws on a second call.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

public class LockDetailMapActivity_ViewBinding implements Unbinder {
  private LockDetailMapActivity target;

  public LockDetailMapActivity_ViewBinding(LockDetailMapActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public LockDetailMapActivity_ViewBinding(LockDetailMapActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    LockDetailMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mapView = null;
  }
}
