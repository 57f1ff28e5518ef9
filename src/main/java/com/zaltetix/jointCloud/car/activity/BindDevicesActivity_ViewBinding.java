/*
 * Attaches BindDevicesActivity's title bar and text views and sends clicks on the device, bind and
 * unbind views to its onViewClicked; unbind clears the fields and listeners and may run only once.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class BindDevicesActivity_ViewBinding implements Unbinder {
  private BindDevicesActivity target;

  private View devicesView;
  private View bindView;
  private View unbindView;

  public BindDevicesActivity_ViewBinding(BindDevicesActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindDevicesActivity_ViewBinding(final BindDevicesActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    // The device field is both a bound view and a click target, so it is looked up once and then
    // cast; a missing id or wrong type throws instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_devices, "field 'tvDevices' and method 'onViewClicked'");
    target.tvDevices = Utils.castView(view, R.id.tv_devices, "field 'tvDevices'", TextView.class);
    devicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    bindView = view;
    // Debouncing drops a click that comes before the previous one's reset, which keeps a quick
    // double tap from opening two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindDevicesActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvCar = null;
    target.tvDevices = null;
    target.tvBind = null;
    target.tvUnbind = null;

    // Detaching the listeners drops their references to the activity.
    devicesView.setOnClickListener(null);
    devicesView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
  }
}
