/*
 * Assigns CarDetailGoogleMapActivity's title bar, map view, status frame, list and parent layout
 * from the window and clears them on unbind; it registers no click handlers.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

public class CarDetailGoogleMapActivity_ViewBinding implements Unbinder {
  private CarDetailGoogleMapActivity target;

  public CarDetailGoogleMapActivity_ViewBinding(CarDetailGoogleMapActivity target) {
    // The decor view is the search root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailGoogleMapActivity_ViewBinding(CarDetailGoogleMapActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // bmapView is checked against the Baidu MapView type, so the layout's bmapView element must be
    // that class or the lookup throws.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.layoutStatue = Utils.findRequiredViewAsType(source, R.id.layout_statue, "field 'layoutStatue'", FrameLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarDetailGoogleMapActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.bmapView = null;
    target.layoutStatue = null;
    target.rvList = null;
    target.layoutParent = null;
  }
}
