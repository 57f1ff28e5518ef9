/*
 * Connects MonitoringFragment's four view fields to views found by id in the source view; a
 * missing or wrongly typed view fails with the quoted field name. unbind clears those fields again
 * and may be called only once.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.NoScrollViewPager;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MonitoringFragment_ViewBinding implements Unbinder {
  private MonitoringFragment target;

  public MonitoringFragment_ViewBinding(MonitoringFragment target, View source) {
    this.target = target;

    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_map_type, "field 'img_type'", ImageView.class);
  }

  @Override
  public void unbind() {
    MonitoringFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicindicator = null;
    target.viewPager = null;
    target.bmapView = null;
    target.img_type = null;
  }
}
