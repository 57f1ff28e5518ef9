/*
 * Binds the activity's titlebar and mapView fields to the views with ids titlebar and bmapView,
 * and clears them on unbind; a second unbind throws because target is already null.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

public class EventDetailMapActivity_ViewBinding implements Unbinder {
  private EventDetailMapActivity target;

  public EventDetailMapActivity_ViewBinding(EventDetailMapActivity target) {
    // Searches the whole window, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailMapActivity_ViewBinding(EventDetailMapActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    EventDetailMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mapView = null;
  }
}
