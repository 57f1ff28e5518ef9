/*
 * Binds the alarm map screen's title bar, map view and parent linear layout. It clears all three
 * references on unbind.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

public class AlarmMapActivity_ViewBinding implements Unbinder {
  private AlarmMapActivity target;

  @UiThread
  public AlarmMapActivity_ViewBinding(AlarmMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmMapActivity_ViewBinding(AlarmMapActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // Fails immediately if the layout lacks the parent view or it is not a LinearLayout.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlarmMapActivity target = this.target;
    // Unbinding is single-use. A repeat call throws rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.bmapView = null;
    target.layoutParent = null;
  }
}
