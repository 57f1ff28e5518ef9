/*
 * Attaches the alarm-detail map screen to its title bar and map view. Unbinding clears both
 * references and can run only once per binding.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

public class AlarmDetailMapActivity_ViewBinding implements Unbinder {
  private AlarmDetailMapActivity target;

  @UiThread
  public AlarmDetailMapActivity_ViewBinding(AlarmDetailMapActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDetailMapActivity_ViewBinding(AlarmDetailMapActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    AlarmDetailMapActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again, because the
    // target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mapView = null;
  }
}
